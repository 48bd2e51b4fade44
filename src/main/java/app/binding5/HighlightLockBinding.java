/*
 * Abstract data binding exposing the lockImage view and two bindable flags, locked and
 * highlighted, whose setters are left for subclasses to implement.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HighlightLockBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lockImage;
    /**
     * Both flags are protected so a subclass setter can store the value before marking its own
     * binding dirty.
     */
    @Bindable
    protected boolean locked;
    @Bindable
    protected boolean highlighted;

    protected HighlightLockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView lockImage) {
        super(
                _bindingComponent, _root, _localFieldCount);
        this.lockImage = lockImage;
    }

    public abstract void setLocked(boolean locked);

    public abstract void setHighlighted(boolean highlighted);
}
