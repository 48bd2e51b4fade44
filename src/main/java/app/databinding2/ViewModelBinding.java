/*
 * Abstract data-binding base with no views of its own. It holds bindable ErrorState and
 * selected-index state plus enabled and expanded flags, and leaves the setters for the ErrorState
 * and the selected index to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.retry.ErrorState;

public abstract class ViewModelBinding extends ViewDataBinding {
    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectedIndex(int SelectedIndex);

    public abstract void setViewModel(@Nullable ErrorState viewModel);
    @Bindable
    protected ErrorState mViewModel;
    @Bindable
    protected int mSelectedIndex;
    @Bindable
    protected int selectedIndex;
    @Bindable
    protected ErrorState viewModel;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean expanded;
}
