/*
 * Declares the data-binding base for a screen layout, exposing its constraint container, its frame
 * and an included toolbar binding as public final fields set once by the constructor.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarBindingBase toolbar;

  /**
   * Subclasses pass the views found by their binding map; the toolbar arrives as a nested binding,
   * not a plain view.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout frame, ToolbarBindingBase toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frame = frame;
    this.toolbar = toolbar;
  }

}
