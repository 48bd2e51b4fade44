/*
 * Abstract ViewDataBinding base holding one bindable title string; a concrete subclass supplies
 * the binding logic.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionTitleBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    protected SectionTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
