/*
 * Abstract binding for the mobile_dynamic_lead_item_fer layout, with no view fields. The three
 * inflate overloads chain to the four-argument one, and bind attaches a binding to a view already
 * inflated from this layout.
 */
package app.ui.leaditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the mobile_dynamic_lead_item_fer layout: a full-episode lead item.
 */
public abstract class SydaRoItemFerBinding extends ViewDataBinding {
    protected SydaRoItemFerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SydaRoItemFerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SydaRoItemFerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout parameters.
        return ViewDataBinding.<SydaRoItemFerBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_fer, root, attachToRoot, component);
    }

    @NonNull
    public static SydaRoItemFerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static SydaRoItemFerBinding bind(@NonNull View view) {
        // Fails the cast unless the view came from this layout.
        return (SydaRoItemFerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_fer);
    }
}
