/*
 * Base type for the overlay drawn over a video tile, holding a label badge view and a nested
 * progress binding. setVideoTile is abstract so VideoTileBindingImpl can push the item into any
 * implementation. VideoTileOverlayBindingImpl derives the badge and progress state from that item.
 */
package app.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

import app.ui.components.VisibilityBinding;

public abstract class VideoTileOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final VisibilityBinding progressWatched;

  @Bindable
  protected VideoItem videoTile;

  protected VideoTileOverlayBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView labelBadge,
      final VisibilityBinding progressWatched) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBadge = labelBadge;
    this.progressWatched = progressWatched;
  }

  public abstract void setVideoTile(@Nullable VideoItem videoTile);
}
