/*
 * Declares a binding with no view references, only two bindable variables, a ShowSection and a
 * BffViewModel. The constructor passes its three arguments to ViewDataBinding unchanged.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.ShowSection;

public abstract class ShowsTabFragmentBinding extends ViewDataBinding {

  @Bindable
  protected ShowSection bffItem;

  @Bindable
  protected BffViewModel viewModel;

  protected ShowsTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
