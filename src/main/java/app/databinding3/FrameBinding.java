/*
 * Declares a binding for a layout that is a single FrameLayout, exposed as frame; it has no
 * bindable variables, so subclasses only pass the resolved view to the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  protected FrameBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
