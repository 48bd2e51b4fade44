/*
 * A minimal binding with one bindable enabled flag, false by default, no view fields, and a
 * constructor that only forwards to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    @Bindable
    protected boolean enabled;

    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
