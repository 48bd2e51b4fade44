/*
 * Holds two buttons, a title and a message view, together with one bindable dialog model that a
 * concrete subclass binds to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    // variables
    @Bindable
    protected com.cylara.logic.model.DialogModel mOption;

    /**
     * Views are assigned by position, so a subclass must pass primaryButton, secondaryButton,
     * title and message in this order.
     */
    protected ChoiceButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleText;
        this.messageView = messageText;
    }

}
