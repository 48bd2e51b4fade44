/*
 * Abstract ViewDataBinding base with a single bindable title string, leaving the rebinding itself
 * to a concrete subclass.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    protected SubtitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
