/*
 * Abstract binding for one view-all list row: it holds the row's item and the event handler for it
 * as bindable fields, and subclasses implement both setters, which accept null.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;

import com.cylara.data.model.api.bff.items.ViewAllItem;

public abstract class ItemListBinding extends ViewDataBinding {
  @Bindable
  protected ViewAllItem mItem;

  @Bindable
  protected EventHandler<ViewAllItem> mItems;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItems(@Nullable EventHandler<ViewAllItem> items);

  public abstract void setItem(@Nullable ViewAllItem item);
}
