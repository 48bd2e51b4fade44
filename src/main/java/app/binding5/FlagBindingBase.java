/*
 * Abstract data-binding base with one @Bindable boolean flag; its constructor only forwards its
 * arguments to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBindingBase extends ViewDataBinding {
    @Bindable
    protected boolean flag;

    protected FlagBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
