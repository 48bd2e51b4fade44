/*
 * Abstract binding for a search list header with no view fields and one bindable input, a
 * SearchViewModel held in mViewModel; subclasses must implement setViewModel, whose argument is
 * declared nullable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class ViewSearchDefaultListHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SearchViewModel mViewModel;

  protected ViewSearchDefaultListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchViewModel modelData);
}
