/*
 * Abstract data-binding base for a row layout. It declares four bindable variables (a placeholder
 * section, a shelf section, a coordinator and a view model) for a concrete subclass to store and
 * read when it binds. It also holds six row views, which the constructor assigns once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

import gardatix.coordinator.Coordinator;

public abstract class BffRowBinding extends ViewDataBinding {
    @Bindable
    protected PlaceholderSection rowData;

    @Bindable
    protected ShelfSection rowItem;

    @Bindable
    protected Coordinator clickHandler;

    @Bindable
    protected BffViewModel viewModel;


    @NonNull
    public final HorizontalRecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView artworkView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * A subclass passes views in this parameter order, which differs from the field order because
     * the title view comes second. Two views of the same type given in swapped slots would compile
     * but bind the wrong view. localFieldCount tells the base class how many observable
     * registrations the subclass will use.
     */
    protected BffRowBinding(Object bindingComponent, View root, int localFieldCount,
                            HorizontalRecyclerView recyclerView,
                            TextView titleView,
                            FrameLayout contentFrame,
                            ImageView artworkView,
                            ImageView badgeView,
                            TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.artworkView = artworkView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
    }

}
