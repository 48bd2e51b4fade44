package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a lock image whose state comes from bindable locked and highlighted flags,
 * which subclasses apply.
 */
public abstract class HighlightLockBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lockImage;
    @Bindable
    protected boolean locked;
    @Bindable
    protected boolean highlighted;

    protected HighlightLockBinding(Object object, View view, int n, ImageView imageView) {
        super(
                object, view, n);
        this.lockImage = imageView;
    }

    public abstract void setLocked(boolean locked);

    public abstract void setHighlighted(boolean highlighted);
}
