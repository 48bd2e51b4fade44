/*
 * Abstract binding for a sport video lead item that exposes no views and no variables. Its
 * constructor only passes the binding component, root and observed field count to ViewDataBinding.
 * The inflate overloads create the view together with its binding, while bind wraps a view that
 * already exists.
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
 * Binding for the mobile_dynamic_lead_item_sport_video layout: a sport video lead item.
 */
public abstract class LeadItemSportVideoBinding extends ViewDataBinding {
    protected LeadItemSportVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LeadItemSportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeadItemSportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true; the component
        // may be null.
        return ViewDataBinding.<LeadItemSportVideoBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_sport_video, root, attachToRoot, component);
    }

    @NonNull
    public static LeadItemSportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static LeadItemSportVideoBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout.
        return (LeadItemSportVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_item_sport_video);
    }
}
