/*
 * Declares a binding with no view references and a single bindable settings item, left for a
 * concrete subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.SettingsItem;

public abstract class SettingsItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SettingsItem mSettingsItem;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
