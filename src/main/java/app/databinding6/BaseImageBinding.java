/*
 * Base binding that holds two image views and a bindable PlayerMessageViewModel. A subclass
 * supplies both views to the constructor and implements setModel to store the model.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.PlayerMessageViewModel;

public abstract class BaseImageBinding extends ViewDataBinding {

  // variables
  @NonNull
  public final ImageView imageStart;
  @NonNull
  public final ImageView imageEnd;
  /**
   * Subclass bindings read this field on every pass of executeBindings and handle null.
   */
  @Bindable
  protected PlayerMessageViewModel model;

  // init
  protected BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageStart, ImageView imageEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
  }

  // abstract
  public abstract void setModel(@Nullable PlayerMessageViewModel model);
}
