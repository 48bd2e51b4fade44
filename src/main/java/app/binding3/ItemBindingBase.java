/*
 * Abstract data binding holding the four bindable values (an ErrorState item, selected, index,
 * enabled) that ItemBinding reads in executeBindings; the subclass decides how each setter marks
 * them dirty.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.retry.ErrorState;

public abstract class ItemBindingBase extends ViewDataBinding {

    protected ItemBindingBase(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    /** Bindable **/
    @Bindable
    protected ErrorState item;

    /** Bindable **/
    @Bindable
    protected boolean selected;

    /** Bindable **/
    @Bindable
    protected int index;

    /** Bindable **/
    @Bindable
    protected boolean enabled;

    /**
     * Only item and index have abstract setters here; ItemBinding adds setSelected and setEnabled
     * itself.
     */
    public abstract void setItem(@Nullable ErrorState item);

    public abstract void setIndex(int index);
}
