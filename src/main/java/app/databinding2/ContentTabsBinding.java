/*
 * Declares the abstract base for a tab layout binding. It holds final references to a horizontal
 * recycler, title and message texts, a custom tab layout and the constraint root, plus three
 * bindable variables for a view model, a links section and a tab model. Subclasses pass the
 * resolved views to the constructor, which hands the component, root and local field count to
 * ViewDataBinding and then stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import gardatix.coordinator.Coordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class ContentTabsBinding extends ViewDataBinding {
    
    @NonNull
    public final HorizontalRecyclerView recyclerView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final CustomTabLayout tabLayout;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final TextView messageView;
    
    @Bindable
    protected BffViewModel bffViewModel;
    
    @Bindable
    protected LinksSection item;
    
    @Bindable
    protected Coordinator tabModel;
    
    protected ContentTabsBinding(final Object bindingComponent, final View root, final int localFieldCount, final HorizontalRecyclerView recyclerView, final TextView titleView, final CustomTabLayout tabLayout, final ConstraintLayout rootLayout, final TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }
}
