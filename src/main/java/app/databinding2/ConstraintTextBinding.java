package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base exposing a ConstraintLayout container and its title TextView, with a
 * bindable selected state for a subclass to apply.
 */
public abstract class ConstraintTextBinding extends ViewDataBinding {
    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContainer = constraintContainer;
        this.titleText = titleText;
    }

    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final TextView titleText;
    /**
     * A primitive, so it stays false until a subclass sets it.
     */
    @Bindable
    protected boolean selected;
}
