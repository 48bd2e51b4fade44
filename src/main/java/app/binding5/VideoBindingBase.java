/*
 * Declares the abstract binding for a video item layout. It keeps ten references passed in by a
 * subclass constructor: nine views and the nested VisibilityBinding progressBinding. Two protected
 * @Bindable values, a Video and an EventHandler<Video>, are left for a concrete binding to set and
 * bind.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import app.ui.components.VisibilityBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final VisibilityBinding progressBinding;

  @Bindable
  protected EventHandler<Video> videoHolder;

  @Bindable
  protected Video video;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding first, then stores
   * each reference in parameter order.
   */
  protected VideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, View overlayView, FrameLayout frameLayout,
      ImageView imageView, TextView labelText, ImageView badgeImage, TextView subtitleText,
      TextView captionText, VisibilityBinding progressBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.overlayView = overlayView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.labelText = labelText;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.progressBinding = progressBinding;
  }
}
