/*
 * Declares the splash screen's views: a frame, a three-dot loading indicator, a retry button and a
 * video view. It also holds a nullable Boolean loading input, which SplashBindingImpl turns into
 * the visibility of the frame and the indicator.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final VideoView splashVideo;

  /**
   * A boxed Boolean, so it can be null. SplashBindingImpl unboxes null as false.
   */
  @Bindable
  protected Boolean mLoading;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ThreeDotLoadingView loadingView, AppCompatButton retryButton,
      VideoView splashVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
    this.splashVideo = splashVideo;
  }
}
