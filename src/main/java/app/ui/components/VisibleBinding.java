/*
 * Abstract data-binding base for a layout driven by one boolean; implementations keep the bindable
 * field and must update it through setFlag.
 */
package app.ui.components;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VisibleBinding extends ViewDataBinding {
    @Bindable
    protected boolean flag;

    protected VisibleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(boolean flag);
}
