/*
 * Abstract data-binding base for a layout with two text rows bound to a MessageSection item. The
 * two TextViews are exposed as public fields. TextRowsBindingImpl implements setItem and fills
 * both rows from the item's data.
 */
package ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.MessageSection;

public abstract class TextRowsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textRow2View;

  @NonNull
  public final TextView textRow1View;

  @Bindable
  protected MessageSection mItem;

  /**
   * TextRowsBindingImpl passes bindings[2] as row 2 and bindings[1] as row 1, so the argument
   * order matters.
   */
  protected TextRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textRow2View, TextView textRow1View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRow2View = textRow2View;
    this.textRow1View = textRow1View;
  }

  public abstract void setItem(@Nullable MessageSection item);
}
