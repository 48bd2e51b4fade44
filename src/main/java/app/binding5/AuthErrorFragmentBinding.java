/*
 * Holds typed references to the six views of an authentication error screen, handed in by a
 * concrete subclass, plus two bindable variables for the message and the view model that the
 * subclass reads when it binds. Only the message has a declared setter here.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.logic.model.AuthMessage;

public abstract class AuthErrorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @Bindable
    protected AuthMessage authMessage;
    @Bindable
    protected AuthViewModel authViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
     * variables the subclass registers.
     */
    protected AuthErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton primaryButton, ImageView logoImage, AppCompatButton secondaryButton
        , TextView titleText, TextView messageText, AppCompatButton tertiaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * Implemented by the concrete binding; the parameter may be null.
     */
    public abstract void setAuthMessage(@Nullable AuthMessage AuthMessage);
}
