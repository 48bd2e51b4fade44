/*
 * Binds the view_auth_tab layout, which shows two text views and holds a bindable
 * AuthProviderModel. The abstract class exposes the two views as final fields, set once in the
 * constructor. Writing the model is left to a subclass through setModel. The static inflate
 * overloads all end in inflateInternal, and bind looks up an already inflated view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.AuthProviderModel;

/**
 * Binding for the view_auth_tab layout: one sign-in step tab: its label and its number.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Stays null until a subclass writes it, and getModel returns whatever is stored here at the
     * time.
     */
    @Bindable
    @Nullable
    protected AuthProviderModel model;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
    ) {
        // _localFieldCount goes to the base class unchanged and sizes its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable AuthProviderModel model);

    @Nullable
    public AuthProviderModel getModel() {
        return model;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and passes it to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null. It is handed to inflateInternal as given.
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_auth_tab, root, attachToRoot, component);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static TextPairBinding bind(@NonNull View view) {
        // The view must be the root of a view_auth_tab inflation for the cast to hold.
        return (TextPairBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_auth_tab);
    }
}
