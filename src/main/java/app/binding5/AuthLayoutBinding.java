/*
 * Declares the binding contract for an authentication screen layout. It holds final references to
 * the layout's thirteen views, which callers use to reach them directly. It also holds three
 * bindable variables for a concrete subclass to read when it binds the layout. The views are
 * supplied once by the constructor and cannot change afterwards; the variables change only through
 * code that assigns them, starting with the abstract setters.
 */
package app.binding5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

public abstract class AuthLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AgreementSpannableTextView agreementText;

    @NonNull
    public final CheckBox agreeCheckBox;

    /**
     * Nothing in this class assigns the bindable variables, so each stays null until a subclass's
     * setter stores a value.
     */
    @Bindable
    protected AuthAction actionHandler;

    @Bindable
    protected AuthViewModel viewModel;

    @Bindable
    protected String errorMessage;

    /**
     * The first three arguments go straight to ViewDataBinding, and the rest must be the inflated
     * views in this order. Three of them are stored under different names: container as
     * contentLayout, termsAndConditionTextView as agreementText and checkBoxAgree as
     * agreeCheckBox.
     */
    protected AuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            TextView subtitleText,
            TextView termsText,
            LinearLayout buttonContainer,
            ConstraintLayout container,
            TextView errorText,
            TextView messageText,
            AppCompatButton primaryButton,
            MaterialButton secondaryButton,
            LinearLayout footerLayout,
            TextView hintText,
            AgreementSpannableTextView termsAndConditionTextView,
            CheckBox checkBoxAgree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.termsText = termsText;
        this.buttonContainer = buttonContainer;
        this.contentLayout = container;
        this.errorText = errorText;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.agreementText = termsAndConditionTextView;
        this.agreeCheckBox = checkBoxAgree;
    }

    /**
     * The concrete binding supplies both setters, and null is allowed for either argument.
     */
    public abstract void setAction(@Nullable AuthAction action);
    public abstract void setQuery(@Nullable String query);
}
