/*
 * Declares a social-buttons binding that has only a view-model property and no view fields. All
 * three inflate overloads end in inflateInternal with the auth_social_buttons layout, and bind
 * wraps a view that is already inflated, using the default component. The concrete class comes
 * from the data-binding framework, so callers use these factories instead of a constructor.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Binding for the auth_social_buttons layout: the social sign-in buttons row included in the sign-in and sign-up forms.
 */
public abstract class AuthSocialButtonsBinding extends ViewDataBinding {
    @Bindable
    protected AuthViewModel mViewModel;

    protected AuthSocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AuthSocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this call matches the deprecated overload called with
        // getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthSocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthSocialButtonsBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.auth_social_buttons, root, attachToRoot, component);
    }

    @NonNull
    public static AuthSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, which the caller must add
        // to a parent itself.
        return inflate(inflater, null, false);
    }

    public static AuthSocialButtonsBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from auth_social_buttons.
        return (AuthSocialButtonsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.auth_social_buttons);
    }
}
