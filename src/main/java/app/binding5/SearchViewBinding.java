/*
 * Abstract binding base that holds a bindable SearchViewModel for subclasses and forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class SearchViewBinding extends ViewDataBinding {

    @Bindable
    protected SearchViewModel viewModel;

    protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
