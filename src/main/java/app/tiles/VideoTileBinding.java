/*
 * Binds one video tile. A VideoItem supplies the texts, badges, brand logo, progress and
 * accessibility label, a BffImage supplies the thumbnail, and a watched flag toggles one
 * container's visibility. Five included layouts (progress, overlay, dim overlay, lock, logo) are
 * held as child bindings; values are pushed into them, and their own bindings run at the end of
 * executeBindings. Setters and child changes set dirty bits, invalidateAll sets bit 0x10, and
 * executeBindings reads the bits to pick which groups of views to update. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to every child.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoTileBinding extends ViewAllBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 16 binding slots: 0 to 10 are views of this layout and 11 to 15 the included
    // layouts. Each setIncludes call names the parent slot, then the slot and layout id of the
    // child it contains; for example, slot 0 contains view_progress_watched at slot 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"view_progress_watched"},
        new int[] {11},
        new int[] {LayoutIds.view_progress_watched});
    sIncludes.setIncludes(2, 
        new String[] {"view_video_tile_overlay"},
        new int[] {12},
        new int[] {app.resources21.LayoutIds.view_video_tile_overlay});
    sIncludes.setIncludes(3, 
        new String[] {"brand_in_package_dim_overlay"},
        new int[] {13},
        new int[] {app.resources21.LayoutIds.brand_in_package_dim_overlay});
    sIncludes.setIncludes(5, 
        new String[] {"video_lock_view"},
        new int[] {14},
        new int[] {app.resources21.LayoutIds.video_lock_view});
    sIncludes.setIncludes(10, 
        new String[] {"brand_tile_logo"},
        new int[] {15},
        new int[] {app.resources21.LayoutIds.brand_tile_logo});
    sViewsWithIds = null;
  }
  @Nullable
  private final ActiveStateBinding mboundView1;
  @Nullable
  private final VideoTileOverlayBinding mboundView12;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final FrameLayout lockContainer;
  @NonNull
  private final FrameLayout mboundView5;
  @Nullable
  private final LockBinding mboundView14;
  @Nullable
  private final LogoBinding mboundView15;
    /**
     * Counts as pending if this binding has dirty bits or any of the five children has pending
     * work, since the children's updates run from this binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (progressWatched.hasPendingBindings()) {
          return true;
      }
      if (mboundView12.hasPendingBindings()) {
          return true;
      }
      if (mboundView1.hasPendingBindings()) {
          return true;
      }
      if (mboundView14.hasPendingBindings()) {
          return true;
      }
      if (mboundView15.hasPendingBindings()) {
          return true;
      }
      return false;
    }
    /**
     * Sets only bit 0x10, which is in all three masks (0x12, 0x14, 0x18), and invalidates each
     * child, so the next pass rebuilds the whole tile.
     */
    @Override
    public void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 16;
      }
      progressWatched.invalidateAll();
      mboundView12.invalidateAll();
      mboundView1.invalidateAll();
      mboundView14.invalidateAll();
      mboundView15.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // BR.active is routed to setWatched. A mismatched type throws ClassCastException, and a
        // null value for setWatched throws NullPointerException when it is unboxed to boolean.
        if (BR.itemUi == variableId) {
            setItemUi((BffImage) variable);
        }
        else if (BR.active == variableId) {
            setWatched((Boolean) variable);
        }
        else if (BR.videoTile == variableId) {
            setVideoTile((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Each child binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressWatched.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 holds progressWatched, the single local field reserved by the constructor.
        switch (localFieldId) {
            case 0 :
                return onProgressWatchedChanged((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressWatchedChanged(VisibilityBinding progressWatched, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is in none of the masks in executeBindings, so it only marks this binding as
            // pending. The next pass reruns the children through executeBindingsOn without
            // touching this layout's own views.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        boolean notWatched = false;
        String videoTileLabelBadge = null;
        float watchedTimeRatio = 0.0f;
        boolean shouldShowBrandLogo = false;
        BffImage itemUi = mProgressTile;
        String videoTileSecondaryTitle = null;
        String videoTileAriaLabel = null;
        VideoTile videoTile = null;
        boolean videoTileDurationBadgeBoolean = false;
        String videoTileDurationBadge = null;
        String videoTileTitle = null;
        String videoTileWhiteBrandLogo = null;
        String videoTileTertiaryTitle = null;
        boolean videoTileLabelBadgeBoolean = false;
        boolean videoTileShouldShowProgress = false;
        String videoTileBrand = null;
        boolean isWatched = mIsWatched;
        VideoItem videoItem = mVideoTile;

        // 0x14 is the watched bit 0x4 or invalidateAll, 0x18 the videoTile bit 0x8 or
        // invalidateAll, and 0x12 the image bit 0x2 or invalidateAll. Example: after only
        // setWatched, dirtyFlags is 0x4, so only the visibility driven by notWatched is reapplied.
        if ((dirtyFlags & 0x14L) != 0) {
                // read !isWatched
                notWatched = !isWatched;
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // A null VideoItem or a null inner VideoTile leaves every string null, the ratio 0
                // and every flag false. The badges are then hidden, the texts cleared and the
                // progress hidden. Each badge TextView is shown whenever its text is non-null.
                if (videoItem != null) {
                    videoTile = videoItem.getVideoTile();
                }


                if (videoTile != null) {
                    // read videoTile.labelBadge
                    videoTileLabelBadge = videoTile.getLabelBadge();
                    // read videoTile.ariaLabel
                    videoTileAriaLabel = videoTile.getAriaLabel();
                    // read videoTile.percentViewed
                    watchedTimeRatio = videoTile.getPercentViewed();
                    // read videoTile.secondaryTitle
                    videoTileSecondaryTitle = videoTile.getSecondaryTitle();
                    // read videoTile.title
                    videoTileTitle = videoTile.getTitle();
                    // read videoTile.durationBadge
                    videoTileDurationBadge = videoTile.getDurationBadge();
                    // read videoTile.whiteBrandLogo
                    videoTileWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                    // read videoTile.shouldShowBrandLogo
                    shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    // read videoTile.brand
                    videoTileBrand = videoTile.getBrand();
                    // read videoTile.shouldShowProgress
                    videoTileShouldShowProgress = videoTile.shouldShowProgress();
                    // read videoTile.tertiaryTitle
                    videoTileTertiaryTitle = videoTile.getTertiaryTitle();
                }


                // read !(videoTile.labelBadge == null)
                videoTileLabelBadgeBoolean = !(videoTileLabelBadge == null);


                // read !(videoTile.durationBadge == null)
                videoTileDurationBadgeBoolean = !(videoTileDurationBadge == null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The field root is the ConstraintLayout from slot 3, while slot 0 is
                // overlayContainer; it is shown only while the tile is not watched.
                ViewBindingAdapterKt.setVisible(root, notWatched);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // titleView shows the duration badge and ratingView the title. The logo child gets
                // shouldShowBrandLogo, the brand and the white logo URL, and the overlay and lock
                // children get the whole VideoItem.
                TextViewBindingAdapter.setText(titleView, videoTileDurationBadge);
                ViewBindingAdapterKt.setVisible(titleView, videoTileDurationBadgeBoolean);
                mboundView15.setWhiteLogo(shouldShowBrandLogo);
                mboundView15.setBrandName(videoTileBrand);
                mboundView15.setLogoUrl(videoTileWhiteBrandLogo);
                mboundView12.setVideoTile(videoItem);
                TextViewBindingAdapter.setText(mboundView4, videoTileLabelBadge);
                ViewBindingAdapterKt.setVisible(mboundView4, videoTileLabelBadgeBoolean);
                mboundView14.setVideoTile(videoItem);
                TextViewBindingAdapter.setText(secondaryTitleView, videoTileSecondaryTitle);
                TextViewBindingAdapter.setText(tertiaryTitleView, videoTileTertiaryTitle);
                TextViewBindingAdapter.setText(ratingView, videoTileTitle);
                // percentViewed goes to the progress child's setAlpha, and shouldShowProgress to
                // its setVisible.
                progressWatched.setAlpha(watchedTimeRatio);
                progressWatched.setVisible(videoTileShouldShowProgress);
            // Guarded at platform level 4; the aria label is set as the description of
            // overlayContainer.
            if(getBuildSdkInt() >= 4) {
                overlayContainer.setContentDescription(videoTileAriaLabel);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    // Only an image change (bit 0x2) or invalidateAll reloads the thumbnail, at
                    // ImageDimension.SMALL_MEDIUM.
                    ImageBindingAdapters.bindVideoImage(thumbnailView, itemUi, ImageDimension.SMALL_MEDIUM);
        }
        // The children bind last, so the values passed to them above are applied in this same
        // pass.
        executeBindingsOn(progressWatched);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
  public void setItemUi(@Nullable BffImage itemUi) {
      this.mProgressTile = itemUi;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.itemUi);
      super.requestRebind();
  }
  /**
   * Notifies BR.active, the same id that setVariable routes to this setter.
   */
  public void setWatched(boolean watched) {
      this.mIsWatched = watched;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.active);
      super.requestRebind();
  }
  public void setVideoTile(@Nullable VideoItem videoTile) {
      this.mVideoTile = videoTile;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.videoTile);
      super.requestRebind();
  }
  /**
   * -1 marks everything as pending until the constructor's invalidateAll sets the value to 16.
   */
  private long mDirtyFlags = -1L;
  public VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private VideoTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 1 reserves the slot used for progressWatched. The ViewAllBinding fields
      // come from slots 3, 10, 6, 1, 8, 9, 7, 11 and 0, in constructor parameter order.
      super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (VisibilityBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing these tags removes the markers that mapBindings used to locate the views.
        this.root.setTag(null);
        this.progressContainer.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        // setContainedBinding links each included binding to this one as its parent.
        this.mboundView15 = (LogoBinding) bindings[15];
            this.setContainedBinding(this.mboundView15);
        this.lockContainer = (android.widget.FrameLayout) bindings[2];
        this.lockContainer.setTag(null);
        this.mboundView12 = (VideoTileOverlayBinding) bindings[12];
            this.setContainedBinding(this.mboundView12);
        this.mboundView1 = (ActiveStateBinding) bindings[13];
            this.setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView14 = (LockBinding) bindings[14];
            this.setContainedBinding(this.mboundView14);
        this.secondaryTitleView.setTag(null);
        this.tertiaryTitleView.setTag(null);
        this.ratingView.setTag(null);
            this.setContainedBinding(this.progressWatched);
        this.overlayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
