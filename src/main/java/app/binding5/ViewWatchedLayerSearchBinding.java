/*
 * Abstract binding with no view references, only a bindable visible flag that subclasses set
 * through setVisible.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWatchedLayerSearchBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected boolean visible;

    protected ViewWatchedLayerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVisible(boolean Visible);
}
