/*
 * Declares the abstract binding for a toolbar layout. Six views passed to the constructor are kept
 * in public final fields, and screenTitle is a protected @Bindable string. setTitle is left for a
 * concrete binding to implement.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String screenTitle;

  /**
   * The parameter order differs from the field order, so callers must pass the views in exactly
   * this sequence after the binding component, root and local field count.
   */
  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, FrameLayout contentContainer, ConstraintLayout rootLayout,
      ImageView menuImage, Toolbar toolbar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentContainer = contentContainer;
    this.rootLayout = rootLayout;
    this.menuImage = menuImage;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  /**
   * A concrete binding supplies the body; the annotation allows null as an argument.
   */
  public abstract void setTitle(@Nullable String title);
}
