/*
 * Wraps the settings divider layout in a binding type with no views, variables or observable
 * fields, leaving only inflate and bind factories. The three-argument inflate supplies the default
 * binding component, the one-argument form inflates with no parent and no attachment, and bind
 * wraps an existing view of that layout.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the list_divider_settings layout: a divider between settings rows, with no views or
 * variables of its own.
 */
public abstract class ListDividerSettingsBinding extends ViewDataBinding {
    /**
     * Nothing beyond the root is captured, so the constructor only passes its arguments through to
     * the base class.
     */
    protected ListDividerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListDividerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDividerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListDividerSettingsBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.list_divider_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ListDividerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back unattached and must be added by the caller.
        return inflate(inflater, null, false);
    }

    public static ListDividerSettingsBinding bind(@NonNull View view) {
        return (ListDividerSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.list_divider_settings);
    }
}
