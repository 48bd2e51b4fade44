/*
 * Abstract binding base with no views of its own that holds a bindable SettingsColorViewModel.
 * Subclasses implement setViewModel, which must accept a model or null.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

    @Bindable
    protected com.cylara.commonui.viewmodel.SettingsColorViewModel viewModel;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.cylara.commonui.viewmodel.SettingsColorViewModel ViewModel);
}
