/*
 * Abstract data binding for a force-update dialog layout. It keeps the dialog's button and two
 * text views, and declares bindable slots for a model, a click listener and an EnvConfig. Concrete
 * subclasses implement the setters. The static inflate factories build an instance from the
 * dialog_force_update layout through ViewDataBinding.inflateInternal.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config2.EnvConfig;
import app.resources3.ResourceIds2;
import com.cylara.logic.model.ForceUpdateModel;

public abstract class DialogForceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton okButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected ForceUpdateModel model;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    /**
     * itemViewModel has no setter declared in this class, so only a subclass or generated code can
     * assign it.
     */
    @Bindable
    protected EnvConfig itemViewModel;

    /**
     * Passes the binding component, root and observed-field count straight to ViewDataBinding and
     * stores views that the caller has already located.
     */
    protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton okButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setModel(@Nullable ForceUpdateModel model);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root (attaching only if attachToRoot) and
        // returns the binding, typed by the explicit type argument.
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, ResourceIds2.dialog_force_update, root, attachToRoot, component);
    }
}
