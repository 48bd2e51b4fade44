/*
 * Base binding for a layout whose root is a FrameLayout and whose only bindable input is a
 * possibly null ViewAllItem. Subclasses implement setItem to store the item and schedule a rebind.
 */
package app.tiles;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.items.ViewAllItem;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull public final FrameLayout root;
  @Bindable protected ViewAllItem mItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable ViewAllItem item);
}
