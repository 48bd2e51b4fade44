/*
 * Declares an abstract data-binding class for an authentication form. Its title, message, login
 * container, footer, sign-in and sign-up buttons are public final view references, assigned once
 * in the constructor. Subclasses implement the setters for the visible, loading and enabled flags.
 * The view model field is also bindable but has no abstract setter here.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public abstract class AuthFormBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final AppCompatButton signInButton;
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean loading;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected AuthViewModel viewModel;
    @NonNull
    public final AppCompatButton signUpButton;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in a different order from the field declarations and are assigned by name,
     * so a subclass must pass them in this parameter order. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected AuthFormBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout loginContainer
            , TextView titleText
            , AppCompatButton signInButton
            , TextView messageText
            , LinearLayout footerLayout
            , AppCompatButton signUpButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.loginContainer = loginContainer;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.titleText = titleText;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setLoading(boolean loading);

    public abstract void setEnabled(boolean enabled);
}
