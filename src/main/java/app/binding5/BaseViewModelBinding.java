/*
 * Abstract binding base that carries a bindable SettingsColorViewModel and leaves setViewModel to
 * its subclasses. Its constructor passes the binding component, root view and local field count
 * straight to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    @Bindable
    protected SettingsColorViewModel viewModel;

    protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SettingsColorViewModel viewmodel);
}
