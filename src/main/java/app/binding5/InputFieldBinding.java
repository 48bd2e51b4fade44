/*
 * Abstract data-binding base for a text input row. It keeps a ConstraintLayout container, a
 * Material TextInputLayout with its TextInputEditText, and a bindable InputFieldConfig. Subclasses
 * implement setConfig to apply that configuration to these views.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;

public abstract class InputFieldBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    @Bindable
    protected InputFieldConfig config;

    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText inputEditText
        , TextInputLayout inputLayout
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.container = container;
    }
    /**
     * Implementations receive the config that drives the input views; the parameter is nullable,
     * so they must cope with a null config.
     */
    public abstract void setConfig(@Nullable InputFieldConfig Config);
}
