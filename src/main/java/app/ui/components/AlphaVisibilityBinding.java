/*
 * Abstract data-binding base for a layout driven by a visibility flag and an alpha value;
 * subclasses keep both bindable fields and must route every change through the two setters.
 */
package app.ui.components;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlphaVisibilityBinding extends ViewDataBinding {
    @Bindable
    protected boolean visible;
    @Bindable
    protected float alpha;

    protected AlphaVisibilityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVisible(boolean visible);

    public abstract void setAlpha(float alpha);
}
