/*
 * Holds the typed references a concrete binding subclass hands in once through the protected
 * constructor: one bindable view-model field and seven views. The binding logic and the dirty
 * tracking live in that subclass; this base only stores what it receives.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public abstract class AuthFragmentBinding extends ViewDataBinding {
    /**
     * Bindable so data binding can route change notifications for it, and protected so only a
     * subclass setter writes it. It stays null until set.
     */
    @Bindable
    protected AuthViewModel authViewModel;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final LinearLayout socialLoginContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;

    protected AuthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView errorText, LinearLayout socialLoginContainer, ConstraintLayout rootLayout, TextView subtitleText,
                                  LinearLayout buttonContainer, MaterialButton primaryButton, AppCompatButton secondaryButton) {
        // The superclass is built first. The view fields below are final and set exactly once
        // here, so they stay the same for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.socialLoginContainer = socialLoginContainer;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
