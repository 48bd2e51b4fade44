/*
 * Abstract binding base for a horizontal shelf layout, exposing its seven views as final fields
 * and one bindable ShelfSection that a generated subclass applies through setShelfItem.
 */
package app.databinding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

abstract public class HorizontalShelfBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HorizontalRecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final ImageView sponsorLogo;
    @NonNull
    public final TextView sponsorNameView;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.ShelfSection mShelfItem;

    /**
     * A generated subclass resolves each view from the inflated layout and passes it here; the
     * base only stores the references, so they stay fixed for the binding's life.
     */
    protected HorizontalShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HorizontalRecyclerView recyclerView
        , ConstraintLayout container
        , TextView titleView
        , FrameLayout listContainer
        , ImageView titleImage
        , ImageView sponsorLogo
        , TextView sponsorNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.titleImage = titleImage;
        this.sponsorLogo = sponsorLogo;
        this.sponsorNameView = sponsorNameView;
    }
    /**
     * ShelfTitleBinding implements this by storing the section, ORing in a dirty bit and
     * requesting a rebind; the annotation allows a null section, which leaves the header views
     * without data.
     */
    public abstract void setShelfItem(@Nullable com.cylara.data.model.api.bff.ShelfSection shelfItem);
}
