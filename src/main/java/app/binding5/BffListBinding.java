/*
 * Abstract base for a shelf-list layout binding. It keeps a RecyclerView, header text and image
 * views and a ShimmerView, all handed in through the constructor, plus three bindable variables.
 * It reads no variables and sets no views itself.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.shimmer.ShimmerView;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.ShelfSection;

public abstract class BffListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ShimmerView shimmerView;

    /**
     * The view model, the shelf section and the placeholder section are separate layout variables;
     * this class only holds them and defines no setters.
     */
    @Bindable
    protected BffViewModel viewModel;

    @Bindable
    protected ShelfSection item;

    @Bindable
    protected PlaceholderSection slideItem;


    /**
     * localFieldCount is passed to ViewDataBinding unchanged, and the view references are stored
     * as given.
     */
    protected BffListBinding(Object bindingComponent, View root, int localFieldCount,
                             RecyclerView recyclerView, TextView titleView, FrameLayout frameContainer,
                             ImageView primaryImage, ImageView secondaryImage, TextView subtitleView,
                             ShimmerView shimmerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.frameContainer = frameContainer;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.subtitleView = subtitleView;
        this.shimmerView = shimmerView;
    }

}
