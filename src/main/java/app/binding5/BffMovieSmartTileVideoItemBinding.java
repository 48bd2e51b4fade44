/*
 * Abstract binding for a video tile. It exposes seven views or nested bindings as final fields and
 * keeps five bindable inputs for subclasses to write into those views: the item, its image, a
 * progress value, a selection flag and an event handler. The constructor only forwards the base
 * arguments and stores each view.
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

import app.ui.components.VisibilityBinding;
import events.EventHandler;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class BffMovieSmartTileVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView subtitleView;

  /**
   * A nested binding object, not a plain view.
   */
  @NonNull
  public final VisibilityBinding loadingView;

  @Bindable
  protected VideoItem mItem;

  /**
   * The primitive inputs start at 0f and false until set, while the object inputs start as null.
   */
  @Bindable
  protected float mProgress;

  @Bindable
  protected BffImage mItemData;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected EventHandler<VideoItem> mItems;

  protected BffMovieSmartTileVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView imageView, RelativeLayout contentLayout,
      LinearLayout detailsLayout, TextView subtitleView, VisibilityBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.subtitleView = subtitleView;
    this.loadingView = loadingView;
  }
}
