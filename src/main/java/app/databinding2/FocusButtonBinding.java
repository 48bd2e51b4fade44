/*
 * Abstract data-binding base for a focusable button row. It holds the button, its container and a
 * text label, and leaves binding of the click subject, the focus listener and the enabled and
 * selected flags to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import subjects.ClickEventSubject;

public abstract class FocusButtonBinding
        extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @Bindable
    protected ClickEventSubject<View> clickHandler;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected View.OnFocusChangeListener focusListener;
    @NonNull
    public final TextView label;
    @Bindable
    protected boolean selected;

    /**
     * Stores the three views mapped by the subclass; the bindable fields stay null or false until
     * a subclass sets them.
     */
    protected FocusButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.label = label;
    }
}
