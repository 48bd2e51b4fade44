/*
 * Abstract binding that keeps a RecyclerView and a bindable NetworksViewModel for a subclass to
 * bind. The constructor forwards binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel;

public abstract class NetworksListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected NetworksViewModel viewModel;

    protected NetworksListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
