/*
 * Abstract data-binding base that holds only a bindable title string and maps no views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding
        extends ViewDataBinding {
    @Bindable
    protected String title;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
