/*
 * Abstract data-binding base that holds one bindable boolean, enabled, which subclasses such as
 * EnabledViewBinding set and apply to their views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanBinding extends ViewDataBinding {

    @Bindable
    protected boolean enabled;

    protected BooleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
