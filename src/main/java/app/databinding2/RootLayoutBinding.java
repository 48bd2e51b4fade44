/*
 * Holds the RelativeLayout root of a layout bound to a SignOutViewModel. The constructor stores
 * that view, and the abstract setViewModel leaves storing and applying the view model to the
 * concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.viewmodel.SignOutViewModel;

public abstract class RootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected SignOutViewModel viewModel;
    protected RootLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Sets the reference to the ViewModel.
     */
    public abstract void setViewModel(@Nullable SignOutViewModel viewModel);
}
