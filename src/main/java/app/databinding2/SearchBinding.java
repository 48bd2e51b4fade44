/*
 * Binding for a search screen with no view fields of its own, only a protected SearchViewModel
 * variable for subclasses to assign.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

  @Bindable
  protected SearchViewModel mViewModel;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
