/*
 * Base for the video tile binding. It holds the tile's views and the included progressWatched
 * binding as public final fields, set once by the constructor, plus three bindable inputs (a
 * watched flag, a VideoItem and a BffImage) that subclasses store and bind. The constructor
 * forwards its first three arguments to ViewDataBinding and assigns the rest to fields in order.
 */
package app.tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class ViewAllBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final FrameLayout progressContainer;
  @NonNull public final TextView titleView;
  @NonNull public final ImageView thumbnailView;
  @NonNull public final TextView secondaryTitleView;
  @NonNull public final TextView tertiaryTitleView;
  @NonNull public final TextView ratingView;
  @Bindable protected boolean mIsWatched;
  @Bindable protected VideoItem mVideoTile;
  @NonNull public final VisibilityBinding progressWatched;
  @NonNull public final ConstraintLayout overlayContainer;
  /**
   * mProgressTile holds a BffImage. In VideoTileBinding, setItemUi writes it and executeBindings
   * uses it for the thumbnail.
   */
  @Bindable protected BffImage mProgressTile;

  protected ViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout progressContainer, TextView titleView,
      ImageView thumbnailView, TextView secondaryTitleView, TextView tertiaryTitleView,
      TextView ratingView, VisibilityBinding progressWatched, ConstraintLayout overlayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressContainer = progressContainer;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.secondaryTitleView = secondaryTitleView;
    this.tertiaryTitleView = tertiaryTitleView;
    this.ratingView = ratingView;
    this.progressWatched = progressWatched;
    this.overlayContainer = overlayContainer;
  }
}
