/*
 * Abstract binding base for a settings row selector layout. It keeps a SettingsColorViewModel in a
 * bindable field and leaves setViewModel for a subclass to implement.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public abstract class SettingsCcRowSelectorBinding extends ViewDataBinding {

    @Bindable
    protected SettingsColorViewModel viewModel;

    protected SettingsCcRowSelectorBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SettingsColorViewModel viewModel);
}
