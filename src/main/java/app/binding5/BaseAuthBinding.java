package app.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base for authentication bindings; adds nothing beyond the data binding base class.
 */
public abstract class BaseAuthBinding extends ViewDataBinding {
    protected BaseAuthBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
