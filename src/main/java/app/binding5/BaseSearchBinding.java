/*
 * Abstract data binding base for a search layout: it declares the bindable SearchViewModel field
 * and the abstract setViewModel that concrete subclasses implement. The constructor only forwards
 * the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class BaseSearchBinding extends ViewDataBinding {

    @Bindable
    protected SearchViewModel viewModel;

    protected BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SearchViewModel viewmodel);
}
