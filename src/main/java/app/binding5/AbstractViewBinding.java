/*
 * Abstract data-binding base that only forwards the component, root view and observed-field count
 * to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {

    protected AbstractViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
