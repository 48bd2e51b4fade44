/*
 * Declares the layout contract for an action button bound to an ErrorViewModel. Subclasses receive
 * the button view through the constructor, and setButtonText must store the model and refresh the
 * bound views from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.ErrorViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @Bindable
    protected ErrorViewModel buttonText;

    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setButtonText(@Nullable ErrorViewModel buttonText);
}
