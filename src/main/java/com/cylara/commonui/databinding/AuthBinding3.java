/*
 * Gives typed access to the auth_success_fragment layout: the two views it holds as final fields,
 * and three boolean flags the layout can observe through data binding. Instances come only from
 * the static inflate and bind methods, which hand this layout's id to the data binding library.
 * The flag setters are abstract, so a concrete subclass supplies them, while the getters just
 * return the protected fields.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the auth_success_fragment layout: the sign-in/sign-up success screen, its start-watching button and the Peacock success panel.
 */
public abstract class AuthBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton startWatchingButton;

    @NonNull
    public final LinearLayout peacockSuccessView;

    @Bindable
    protected boolean mShowPassword;

    @Bindable
    protected boolean mChecked;

    @Bindable
    protected boolean mShowLoading;

    protected AuthBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton startWatchingButton
        , LinearLayout peacockSuccessView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startWatchingButton = startWatchingButton;
        this.peacockSuccessView = peacockSuccessView;
    }

    /**
     * getShowPassword reads mShowPassword directly, so it sees a new value only if the
     * implementation writes that field; until then it is false.
     */
    public abstract void setShowPassword(boolean showPassword);

    @Nullable
    public boolean getShowPassword() {
        return mShowPassword;
    }

    public abstract void setChecked(boolean checked);

    @Nullable
    public boolean getChecked() {
        return mChecked;
    }

    public abstract void setShowLoading(boolean showLoading);

    @Nullable
    public boolean getShowLoading() {
        return mShowLoading;
    }

    @NonNull
    public static AuthBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is the one that names the layout, and the other two inflate methods end here.
     */
    @NonNull
    @Deprecated
    public static AuthBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthBinding3>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.auth_success_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AuthBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthBinding3 bind(@NonNull View view) {
        return (AuthBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.auth_success_fragment);
    }
}
