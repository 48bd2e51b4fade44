/*
 * Adds no fields or behaviour; its constructor only passes the component, root and
 * observable-field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class BaseViewBinding extends ViewDataBinding {
    protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
