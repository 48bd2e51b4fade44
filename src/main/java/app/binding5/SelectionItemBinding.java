/*
 * Abstract binding base with two bindable values, an ErrorState selection and a selected flag,
 * each set through an abstract setter that a concrete binding implements; it declares no views.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.retry.ErrorState;

public abstract class SelectionItemBinding extends ViewDataBinding {
    @Bindable
    protected ErrorState mSelection;

    @Bindable
    protected boolean mSelected;

    protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelection(@Nullable ErrorState selection);

    public abstract void setSelected(boolean selected);

}
