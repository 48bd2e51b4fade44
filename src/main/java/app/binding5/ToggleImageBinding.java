/*
 * Binds the dynamic_lead_carousel_locked_badge layout, which holds one image view and a bindable
 * boolean. The image view is fixed in the constructor. Changing the boolean is left to a subclass
 * through setChecked, and getChecked reads it back. The inflate overloads chain down to
 * inflateInternal, and the one-argument form inflates detached.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dynamic_lead_carousel_locked_badge layout: lock badge of a lead carousel item, shown while checked.
 */
public abstract class ToggleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lockImage;

    /**
     * A primitive boolean, so getChecked returns false until a subclass sets it.
     */
    @Bindable
    protected boolean checked;

    protected ToggleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView lockImage
    ) {
        // The local field count passes through unchanged and sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.lockImage = lockImage;
    }

    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return checked;
    }

    @NonNull
    public static ToggleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the deprecated overload that takes
        // an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToggleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToggleImageBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_carousel_locked_badge, root, attachToRoot, component);
    }

    @NonNull
    public static ToggleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller attaches the root
        // view.
        return inflate(inflater, null, false);
    }

    public static ToggleImageBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of this layout.
        return (ToggleImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_carousel_locked_badge);
    }
}
