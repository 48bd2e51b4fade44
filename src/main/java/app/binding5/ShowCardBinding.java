/*
 * Declares the views of a show card (container, title, image, overlay, info row, subtitle, label
 * and an included visibility layout) and its bindable slots. The slots hold a detail image, the
 * video item, a scale, an event handler typed on video items and a focus flag. A concrete subclass
 * finds the views in the inflated layout and passes them to the constructor.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

import app.ui.components.VisibilityBinding;
import events.EventHandler;

public abstract class ShowCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RelativeLayout overlay;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final VisibilityBinding includedBinding;
  @Bindable
  protected BffImage mDetail;
  @Bindable
  protected VideoItem mItem;
  @Bindable
  protected float mScale;
  @Bindable
  protected EventHandler<VideoItem> mItemList;
  @Bindable
  protected boolean mFocused;

  protected ShowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView imageView, RelativeLayout overlay,
      LinearLayout infoLayout, TextView subtitleView, TextView labelView,
      VisibilityBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.overlay = overlay;
    this.infoLayout = infoLayout;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.includedBinding = includedBinding;
  }
}
