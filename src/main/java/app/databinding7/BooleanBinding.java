/*
 * Abstract data-binding base that holds one bindable boolean, mEnabled, for a layout whose
 * generated subclass applies it to views.
 */
package app.databinding7;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class BooleanBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected boolean mEnabled;

    protected BooleanBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
