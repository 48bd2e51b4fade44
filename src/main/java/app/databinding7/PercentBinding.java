/*
 * Abstract base for a percent-bar binding: it holds the bindable fraction and leaves setPercent to
 * subclasses.
 */
package app.databinding7;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PercentBinding extends ViewDataBinding {
    @Bindable
    protected float mPercent;

    public abstract void setPercent(float percent);

    protected PercentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
