/*
 * Feeds all eight inputs of a video preview into one call,
 * GardatixBindingAdapter.bindGardatixPreview, together with the video view and the root layout.
 * Each setter stores its value, sets its own dirty bit from 0x1 to 0x80, notifies listeners under
 * its own id and requests a rebind; invalidateAll sets 0x100. executeBindings takes and clears the
 * flags under a lock. Because its mask 0x1ff covers all nine bits, any change re-runs the adapter
 * call with every current value. No input is observed, so only the setters and invalidateAll
 * trigger a pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;
import binding4.GardatixBindingAdapter;

public class VideoPlayerBindingImpl extends VideoPlayerBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No views are looked up by id; the two slots, 0 for the root and 1 for the video view, are
    // filled without this map.
    sViewsWithIds = null;
  }

  public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots: none of the inputs registers for change notifications, which is why
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[1]
        );
    this.root.setTag(null);
    this.videoView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x100, which lies inside 0x1ff, so the first pass
    // calls the adapter with every input at its default value of false or null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are matched as plain numbers; an unmatched id returns false and changes nothing.
    if (156 == variableId) {
      setAutoPlay((boolean) variable);
    }
    else if (361 == variableId) {
      setHasAds((boolean) variable);
    }
    else if (360 == variableId) {
      setMediaInfo((Coordinator) variable);
    }
    else if (362 == variableId) {
      setStreamInfo((CarouselState2) variable);
    }
    else if (359 == variableId) {
      setItem((com.cylara.data.model.api.bff.Item) variable);
    }
    else if (358 == variableId) {
      setAdMetadata((VideoPreviewAnalytics) variable);
    }
    else if (159 == variableId) {
      setLive((boolean) variable);
    }
    else if (166 == variableId) {
      setMuted((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter below follows the same steps, and only the field, the dirty bit and the notified
   * id differ, here 0x20 and 358.
   */
  @Override
  public void setAdMetadata(@Nullable VideoPreviewAnalytics AdMetadata) {
    this.mAdMetadata = AdMetadata;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(358);
    super.requestRebind();
  }
  @Override
  public void setAutoPlay(boolean AutoPlay) {
    this.mAutoPlay = AutoPlay;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  @Override
  public void setHasAds(boolean HasAds) {
    this.mHasAds = HasAds;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(361);
    super.requestRebind();
  }
  @Override
  public void setLive(boolean Live) {
    this.mIsLive = Live;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  @Override
  public void setMuted(boolean Muted) {
    this.mIsMuted = Muted;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.cylara.data.model.api.bff.Item Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }
  @Override
  public void setMediaInfo(@Nullable Coordinator MediaInfo) {
    this.mMediaInfo = MediaInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(360);
    super.requestRebind();
  }
  @Override
  public void setStreamInfo(@Nullable CarouselState2 StreamInfo) {
    this.mStreamInfo = StreamInfo;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(362);
    super.requestRebind();
  }

  /**
   * Always returns false, since no fields are observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All fields are copied to locals first, so the adapter receives one set of values read at a
    // single point in the pass.
    boolean autoPlay = mAutoPlay;
    boolean hasAds = mHasAds;
    Coordinator mediaInfo = mMediaInfo;
    CarouselState2 streamInfo = mStreamInfo;
    com.cylara.data.model.api.bff.Item item = mItem;
    VideoPreviewAnalytics adMetadata = mAdMetadata;
    boolean isLive = mIsLive;
    boolean isMuted = mIsMuted;

    // Example: setMuted(true) sets 0x80, and 0x80 & 0x1ff is non-zero, so the adapter is called
    // again with isMuted true and the other seven inputs unchanged.
    if ((dirtyFlags & 0x1ffL) != 0) {
        GardatixBindingAdapter.bindGardatixPreview(this.videoView, hasAds, mediaInfo, streamInfo, item, autoPlay, isLive, isMuted, this.root, adMetadata);
    }
  }
  // bits of the bindings that still have to run
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
