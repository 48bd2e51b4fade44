/*
 * Draws a video tile's overlay from one video item: a label badge whose colors follow the live
 * flag, a watched marker and a nested progress view. setVideoTile stores the item, sets bit 0x2
 * and requests a rebind. invalidateAll sets 0x4 and also invalidates the progress binding, while a
 * whole-object change on the progress binding sets 0x1. executeBindings reads the item's inner
 * tile once, writes every overlay view whenever 0x2 or 0x4 is dirty, and then flushes the progress
 * binding's own pending work.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

import app.ui.components.VisibilityBinding;
import app.resources3.BR;
import resources.R;

public class VideoTileOverlayBindingImpl extends VideoTileOverlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
      4);

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  static {
    // The progress layout is included under slot 0, and its binding lands in slot 3.
    INCLUDES.setIncludes(0, new String[] {"view_progress_watched"},
        new int[] {3}, new int[] {R.layout.view_progress_watched});
  }

  @NonNull
  private final TextView labelBadgeView;
  @NonNull
  private final RelativeLayout container;

  private long dirtyFlags = -1L;

  public VideoTileOverlayBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private VideoTileOverlayBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 2 becomes labelBadge and slot 1 the separate labelBadgeView, whose visibility follows
    // the watched state rather than the badge text.
    super(bindingComponent, root, 1, (TextView) bindings[2], (VisibilityBinding) bindings[3]);
    this.labelBadge.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.labelBadgeView = (TextView) bindings[1];
    this.labelBadgeView.setTag(null);
    setContainedBinding(this.progressWatched);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x4 makes the 0x6 mask in executeBindings match on the first pass.
      dirtyFlags = 0x4L;
    }
    progressWatched.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (progressWatched.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (BR.videoTile == variableId) {
      setVideoTile((VideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.progressWatched.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProgressWatchedChange((VisibilityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onProgressWatchedChange(VisibilityBinding ProgressWatched, int fieldId) {
    // Only BR._all marks 0x1. That bit alone rewrites no view in executeBindings, because 0x1
    // misses the 0x6 mask, but it keeps hasPendingBindings true until the next pass.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVideoTile(@Nullable final VideoItem videoTile) {
    this.videoTile = videoTile;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.videoTile);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VideoItem videoTile = this.videoTile;
    String labelBadgeText = null;
    int backgroundColor = 0;
    float percentViewed = 0.0F;
    boolean hasLabelBadge = false;
    boolean shouldShowProgress = false;
    boolean inWatchedState = false;
    int textColor = 0;

    // With no item or no inner tile, every value keeps its default. The badge text is null and
    // hidden, the watched marker is hidden, progress is hidden with alpha 0, and the non-live
    // colors are black on white.
    if ((dirtyFlags & 0x6L) != 0) {
      VideoTile videoTileVideoTile = null;
      if (videoTile != null) {
        videoTileVideoTile = videoTile.getVideoTile();
      }
      boolean liveFlag = false;
      if (videoTileVideoTile != null) {
        shouldShowProgress = videoTileVideoTile.shouldShowProgress();
        labelBadgeText = videoTileVideoTile.getLabelBadge();
        inWatchedState = videoTileVideoTile.isInWatchedState();
        percentViewed = videoTileVideoTile.getPercentViewed();
        liveFlag = videoTileVideoTile.isLiveFlag();
      }
      if (liveFlag) {
        dirtyFlags |= 0x10L | 0x40L;
      } else {
        dirtyFlags |= 0x8L | 0x20L;
      }
      // The badge shows for any non-null text.
      hasLabelBadge = labelBadgeText != null;
      // live badges use white text on the selected color, others black text on white
      textColor = ViewDataBinding.getColorFromResource(this.labelBadge,
          liveFlag ? R.color.white : R.color.black);
      backgroundColor = ViewDataBinding.getColorFromResource(this.labelBadge,
          liveFlag ? R.color.colorSelected : R.color.white);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // The color is converted to a drawable and set as the background of the same view that gets
      // the badge text and text color.
      ViewBindingAdapter.setBackground(this.labelBadge, Converters.convertColorToDrawable(backgroundColor));
      TextViewBindingAdapter.setText(this.labelBadge, labelBadgeText);
      this.labelBadge.setTextColor(textColor);
      ViewBindingAdapterKt.setVisible(this.labelBadge, hasLabelBadge);
      ViewBindingAdapterKt.setVisible(this.labelBadgeView, inWatchedState);
      // percentViewed goes to the progress binding's setAlpha and shouldShowProgress to its
      // setVisible, independently of each other.
      this.progressWatched.setAlpha(percentViewed);
      this.progressWatched.setVisible(shouldShowProgress);
    }
    // Runs last so the progress binding applies the alpha and visibility set above in the same
    // pass.
    executeBindingsOn(progressWatched);
  }
}
