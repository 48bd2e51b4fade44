/*
 * Declares an abstract data binding with two bindable variables, an enabled flag and a
 * SettingsColorViewModel, whose setters a concrete subclass must provide.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public abstract class ControlBinding extends ViewDataBinding {
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected SettingsColorViewModel mViewModel;

    /**
     * Only forwards to ViewDataBinding, with no view fields to assign.
     */
    protected ControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEnabled(boolean enabled);
    public abstract void setViewModel(@Nullable SettingsColorViewModel viewModel);
}
