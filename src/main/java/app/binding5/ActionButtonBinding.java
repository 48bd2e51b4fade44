/*
 * Abstract data-binding base for a layout with one button and three text views. It exposes those
 * views as public final fields and keeps a VodAuthPromptViewModel as its bindable state, which a
 * concrete subclass sets through setState.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.flow.VodAuthPromptViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;
    // variables
    @Bindable
    protected VodAuthPromptViewModel state;

    /**
     * Stores the views the subclass has already located. The arguments come in the order button,
     * primary, secondary, tertiary text, which differs from the order the fields are declared in.
     */
    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setState(@Nullable VodAuthPromptViewModel state);
}
