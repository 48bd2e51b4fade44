/*
 * Abstract data-binding holder for a shelf title layout. It exposes the horizontal item list, the
 * text title, its container and the title image as final view fields, and keeps the bound
 * ShelfSection in mShelf so that a subclass can render it. The concrete binding supplies the views
 * through the constructor and implements setShelf.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class ShelfTitleBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalRecyclerView categoryItemList;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final FrameLayout sectionTitleContainer;
    @NonNull
    public final ImageView sectionTitleImage;
    /**
     * The bound shelf may be null, since setShelf accepts a nullable value; subclasses must handle
     * that case when rendering.
     */
    @Bindable
    protected ShelfSection mShelf;

    protected ShelfTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HorizontalRecyclerView categoryItemList, TextView sectionTitle,
            FrameLayout sectionTitleContainer, ImageView sectionTitleImage) {
        // The binding component, root and local field count go unchanged to ViewDataBinding; the
        // view fields are set only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryItemList = categoryItemList;
        this.sectionTitle = sectionTitle;
        this.sectionTitleContainer = sectionTitleContainer;
        this.sectionTitleImage = sectionTitleImage;
    }

    public abstract void setShelf(@Nullable ShelfSection shelf);
}
