/*
 * Binds a video item, an image URL and a hidden flag onto a video tile and drives four nested
 * bindings: a brand logo, a badge and progress overlay, a dim overlay and a lock view. The setters
 * set dirty bits (0x2 image URL, 0x4 hidden, 0x8 video item, 0x10 full refresh, 0x1 a reported
 * brand logo change) and request a rebind. executeBindings pushes derived values into the views
 * and child bindings, then runs each child's pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the four children, so the tile and its
 * parts refresh together.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import resources.R;

public class VideoTileBindingImpl extends ContinueVideoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
      11);

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  static {
    // Each include names the parent slot whose layout hosts it and the slot its binding occupies:
    // the logo goes in slot 10 under slot 0, the overlay in 7 under 2, the dim overlay in 8 under
    // 3 and the lock view in 9 under 4.
    INCLUDES.setIncludes(0, new String[] {"brand_tile_logo"},
        new int[] {10}, new int[] {R.layout.brand_tile_logo});
    INCLUDES.setIncludes(2, new String[] {"view_video_tile_overlay"},
        new int[] {7}, new int[] {R.layout.view_video_tile_overlay});
    INCLUDES.setIncludes(3, new String[] {"brand_in_package_dim_overlay"},
        new int[] {8}, new int[] {R.layout.brand_in_package_dim_overlay});
    INCLUDES.setIncludes(4, new String[] {"video_lock_view"},
        new int[] {9}, new int[] {R.layout.video_lock_view});
  }

  @NonNull
  private final FrameLayout overlayContainer;

  @Nullable
  private final VideoTileOverlayBinding videoTileOverlay;
  @Nullable
  private final ActiveStateBinding dimOverlay;
  @NonNull
  private final FrameLayout lockContainer;
  @Nullable
  private final LockBinding lockView;
  
  private long dirtyFlags = -1L;

  public VideoTileBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // VIEW_IDS is null, so only tagged views and includes fill the eleven slots, which matches the
    // IncludedLayouts size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
  }

  private VideoTileBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // A localFieldCount of 1 reserves field 0, which onFieldChange maps to the brand logo binding.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (LogoBinding) bindings[10],
        (AppCompatImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
        (ConstraintLayout) bindings[0]);
    this.container.setTag(null);
    // Registers the included logo binding as a child of this one; the other three children are
    // registered the same way below.
    setContainedBinding(this.brandLogo);
    this.image.setTag(null);
    this.overlayContainer = (FrameLayout) bindings[2];
    this.overlayContainer.setTag(null);
    this.videoTileOverlay = (VideoTileOverlayBinding) bindings[7];
    setContainedBinding(this.videoTileOverlay);
    this.dimOverlay = (ActiveStateBinding) bindings[8];
    setContainedBinding(this.dimOverlay);
    this.lockContainer = (FrameLayout) bindings[4];
    this.lockContainer.setTag(null);
    this.lockView = (LockBinding) bindings[9];
    setContainedBinding(this.lockView);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The children are invalidated before this binding requests its rebind, so the following
      // pass has pending work in all of them.
      dirtyFlags = 0x10L;
    }
    videoTileOverlay.invalidateAll();
    dimOverlay.invalidateAll();
    lockView.invalidateAll();
    brandLogo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks run in order: this binding, then the overlay, the dim overlay, the lock view and the
    // logo. The first one with pending work answers true.
    if (videoTileOverlay.hasPendingBindings()) {
      return true;
    }
    if (dimOverlay.hasPendingBindings()) {
      return true;
    }
    if (lockView.hasPendingBindings()) {
      return true;
    }
    if (brandLogo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (BR.hidden == variableId) {
      // The value must be a non-null Boolean, because the cast unboxes it.
      setHidden((boolean) variable);
    }
    else if (BR.videoTile == variableId) {
      setVideoTile((VideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(@Nullable final String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }
  public void setHidden(final boolean hidden) {
    this.hidden = hidden;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hidden);
    super.requestRebind();
  }
  public void setVideoTile(@Nullable final VideoItem videoTile) {
    this.videoTile = videoTile;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.videoTile);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.videoTileOverlay.setLifecycleOwner(lifecycleOwner);
    this.dimOverlay.setLifecycleOwner(lifecycleOwner);
    this.lockView.setLifecycleOwner(lifecycleOwner);
    this.brandLogo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBrandLogoChange((LogoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onBrandLogoChange(LogoBinding BrandLogo, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1. Any other field id on the logo is
    // reported as not handled.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String imageUrl = this.imageUrl;
    boolean hidden = this.hidden;
    VideoItem videoTile = this.videoTile;
    boolean notHidden = false;
    String brand = null;
    String ariaLabel = null;
    String secondaryTitle = null;
    String tileTitle = null;
    String whiteBrandLogo = null;
    boolean shouldShowBrandLogo = false;

    // 0x14 matches a hidden change or a full refresh. The container is visible exactly when hidden
    // is false.
    if ((dirtyFlags & 0x14L) != 0) {
      notHidden = !hidden;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null item or a null inner tile leaves every text and the logo URL null and the logo flag
      // false. These defaults are still pushed to the views and children below.
      VideoTile videoTileVideoTile = null;
      if (videoTile != null) {
        videoTileVideoTile = videoTile.getVideoTile();
      }
      if (videoTileVideoTile != null) {
        brand = videoTileVideoTile.getBrand();
        ariaLabel = videoTileVideoTile.getAriaLabel();
        secondaryTitle = videoTileVideoTile.getSecondaryTitle();
        tileTitle = videoTileVideoTile.getTitle();
        whiteBrandLogo = videoTileVideoTile.getWhiteBrandLogo();
        shouldShowBrandLogo = videoTileVideoTile.shouldShowBrandLogo();
      }
    }

    if ((dirtyFlags & 0x14L) != 0) {
      ViewBindingAdapterKt.setVisible(this.container, notHidden);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // shouldShowBrandLogo is passed as the logo's white-logo flag. The same video item then goes
      // to both the overlay and the lock view, so they refresh with the tile.
      this.brandLogo.setWhiteLogo(shouldShowBrandLogo);
      this.brandLogo.setBrandName(brand);
      this.brandLogo.setLogoUrl(whiteBrandLogo);
      this.videoTileOverlay.setVideoTile(videoTile);
      this.lockView.setVideoTile(videoTile);
      // The title view shows the secondary title, and the subtitle view shows the main title.
      TextViewBindingAdapter.setText(this.title, secondaryTitle);
      TextViewBindingAdapter.setText(this.subtitle, tileTitle);
      // The aria label becomes the content layout's accessibility description, applied only when
      // the build SDK is 4 or higher.
      if(getBuildSdkInt() >= 4) {
        this.contentLayout.setContentDescription(ariaLabel);
      }
    }
    // The image reloads only on an image URL change or a full refresh, at
    // ImageDimension.SMALL_MEDIUM; a new video item alone leaves the image as it is.
    if ((dirtyFlags & 0x12L) != 0) {
      ImageBindingAdapters.bindImage(this.image, imageUrl, ImageDimension.SMALL_MEDIUM);
    }
    // Runs after the setters above, so each child applies the values given in this pass.
    // dimOverlay receives no variables here and only flushes its own pending work.
    executeBindingsOn(videoTileOverlay);
    executeBindingsOn(dimOverlay);
    executeBindingsOn(lockView);
    executeBindingsOn(brandLogo);
  }
}
