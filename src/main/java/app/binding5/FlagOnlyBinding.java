/*
 * Abstract binding with one @Bindable boolean flag whose setter a subclass must implement; the
 * constructor only forwards to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagOnlyBinding extends ViewDataBinding {
    @Bindable
    protected boolean flag;

    public abstract void setFlag(boolean flag);

    protected FlagOnlyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
