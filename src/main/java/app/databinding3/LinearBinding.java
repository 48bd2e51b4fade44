/*
 * Declares a binding whose layout is a LinearLayout container, with four bindable values: selected
 * and focused flags, a focus listener and a ClickEventSubject of View. Subclasses receive the
 * container in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import subjects.ClickEventSubject;

public abstract class LinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected boolean selected;
  @Bindable
  protected boolean focused;
  @Bindable
  protected View.OnFocusChangeListener focusListener;
  @Bindable
  protected ClickEventSubject<View> clickHandler;

  protected LinearBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
