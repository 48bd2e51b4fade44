/*
 * Declares the data-binding contract for the alert dialog layout: the four views a subclass wires
 * in, and the Input whose strings fill them. Subclasses store the Input in data and implement
 * setData to schedule a rebind.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.lib.android.ui.dialog.AlertDialogFragment;

/**
 * Binding for the alert dialog layout. It holds the title, message and two buttons, and is bound
 * to a dialog Input.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final TextView messageView;

  @Bindable
  protected AlertDialogFragment.Input data;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatButton positiveButton, AppCompatButton negativeButton,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageView = messageView;
  }

  /**
   * Implementations store the value and trigger a rebind; getData returns whatever was stored
   * last, possibly null.
   */
  public abstract void setData(@Nullable AlertDialogFragment.Input data);

  @Nullable
  public AlertDialogFragment.Input getData() {
    return data;
  }
}
