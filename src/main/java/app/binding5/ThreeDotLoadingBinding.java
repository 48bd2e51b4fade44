/*
 * Declares the base binding for a loading overlay, exposing a container, a three-dot loading view
 * and an icon, with a bindable loading flag.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ThreeDotLoadingBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so besides true and false it may be null until set.
   */
  @Bindable
  protected Boolean isLoading;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final ImageView iconImage;

  protected ThreeDotLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ThreeDotLoadingView loadingView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.iconImage = iconImage;
  }
}
