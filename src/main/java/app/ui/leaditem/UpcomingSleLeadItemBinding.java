/*
 * Abstract binding for the mobile_dynamic_lead_item_upcoming_sle layout, with no view fields. All
 * inflate overloads reach the four-argument one, and bind wraps a view inflated from this layout;
 * UpcomingSleGuidelineLeadItemBindingImpl extends it.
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
 * Binding for the mobile_dynamic_lead_item_upcoming_sle layout: an upcoming single-live-event lead item.
 */
public abstract class UpcomingSleLeadItemBinding extends ViewDataBinding {
    protected UpcomingSleLeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UpcomingSleLeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpcomingSleLeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters; the view is not added to
        // it.
        return ViewDataBinding.<UpcomingSleLeadItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_upcoming_sle, root, attachToRoot, component);
    }

    @NonNull
    public static UpcomingSleLeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give a detached view for the caller to place.
        return inflate(inflater, null, false);
    }

    public static UpcomingSleLeadItemBinding bind(@NonNull View view) {
        // The cast works only for a view inflated from the upcoming_sle layout.
        return (UpcomingSleLeadItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_upcoming_sle);
    }
}
