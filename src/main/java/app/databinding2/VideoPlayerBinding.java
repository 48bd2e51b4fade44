/*
 * Abstract binding for a video preview layout: a ConstraintLayout root and a video view, fixed by
 * the subclass constructor, plus eight bindable inputs: ad metadata, auto-play, has-ads, live and
 * muted flags, an item, media info and stream info. Each input has an abstract setter for the
 * subclass to implement. Item and media info also have getters that return the stored field
 * directly, which is null until a setter stores a value.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.Item;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ExoPlayerVideoView videoView;

  @Bindable
  protected VideoPreviewAnalytics mAdMetadata;

  /**
   * The primitive flags default to false until their setters are called.
   */
  @Bindable
  protected boolean mAutoPlay;

  @Bindable
  protected boolean mHasAds;

  @Bindable
  protected boolean mIsLive;

  @Bindable
  protected boolean mIsMuted;

  @Bindable
  protected Item mItem;

  @Bindable
  protected Coordinator mMediaInfo;

  @Bindable
  protected CarouselState2 mStreamInfo;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ExoPlayerVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.videoView = videoView;
  }

  public abstract void setAdMetadata(@Nullable VideoPreviewAnalytics modelData);

  public abstract void setAutoPlay(boolean modelData);

  public abstract void setHasAds(boolean modelData);

  /**
   * Stores into mIsLive; the setter name drops the is prefix that the field carries, and setMuted
   * does the same for mIsMuted.
   */
  public abstract void setLive(boolean modelData);

  public abstract void setMuted(boolean modelData);

  public abstract void setItem(@Nullable Item modelData);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setMediaInfo(@Nullable Coordinator modelData);

  @Nullable
  public Coordinator getMediaInfo() {
    return mMediaInfo;
  }

  public abstract void setStreamInfo(@Nullable CarouselState2 modelData);
}
