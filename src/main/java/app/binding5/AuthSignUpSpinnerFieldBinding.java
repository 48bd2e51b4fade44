/*
 * Abstract data-binding base that holds the four views of a sign-up input field with an
 * autocomplete dropdown and an icon, plus one bindable InputFieldConfig. A concrete binding
 * implements setConfig and decides how the config reaches the views.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;
import com.cylara.commonui.components.ui.authentication.inputfield.InstantAutoComplete;

public abstract class AuthSignUpSpinnerFieldBinding extends ViewDataBinding {

    @NonNull
    public final InstantAutoComplete autoCompleteField;

    @NonNull
    public final ImageView inputIcon;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Protected so the concrete binding can write it from setConfig; it stays null until that
     * call.
     */
    @Bindable protected InputFieldConfig config;

    /**
     * The parameter order (icon, autocomplete, layout, root) differs from the field order. Callers
     * must follow the parameter order, though the four distinct types make a swap fail to compile.
     */
    protected AuthSignUpSpinnerFieldBinding(Object bindingComponent, View root, int localFieldCount, ImageView inputIcon, InstantAutoComplete autoCompleteField, TextInputLayout inputLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputIcon = inputIcon;
        this.autoCompleteField = autoCompleteField;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;

    }

    public abstract void setConfig(@Nullable InputFieldConfig inputFieldConfig);

}
