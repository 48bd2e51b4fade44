/*
 * Abstract data-binding base for a layout with a leanback browse frame around a vertical grid;
 * subclasses supply both views and bind viewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import networks.NetworksViewModel2;

public abstract class BrowseGridBinding
        extends ViewDataBinding {
    @NonNull
    public final BrowseFrameLayout browseLayout;
    @NonNull
    public final VerticalGridView gridView;
    /**
     * Bindable view model; this class declares no setter for it, so subclasses assign and apply
     * it.
     */
    @Bindable
    protected NetworksViewModel2 viewModel;

    protected BrowseGridBinding(Object _bindingComponent, View _root, int _localFieldCount, BrowseFrameLayout browseLayout, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browseLayout = browseLayout;
        this.gridView = gridView;
    }
}
