/*
 * Abstract data-binding base for a layout that shows one message string. The message value lives
 * in mMessage, and MessageBindingImpl implements setMessage to store it and schedule a rebind.
 */
package ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {
  @Bindable
  protected String mMessage;

  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String message);
}
