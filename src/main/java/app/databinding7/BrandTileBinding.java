/*
 * Binds a replay tile to a TV card layout. setItem and setActive record what changed as bits in
 * dirtyFlags and request a rebind. executeBindings then reads the tile's fields and writes only
 * the views covered by those bits. Two nested bindings, a brand logo and a lock overlay, are
 * driven from the same pass and executed at its end. Bit 0x10 marks a full refresh, which touches
 * every view. dirtyFlags is shared under the object's monitor, so setters on one thread and the
 * binding pass on another see a consistent set of bits.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.res4.LayoutResources;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import replay.ReplayItem;
import replay.ReplayTile;

public class BrandTileBinding extends SectionReplayItemTvBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray includedViewIds;

  static {
    // Ten slots hold the eight mapped views plus the two included layouts. The root, index 0,
    // includes the logo layout into slot 8, and the frame container, index 7, includes the lock
    // layout into slot 9. The constructor's casts depend on these indexes.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    includedLayouts.setIncludes(0, new String[] {"brand_tile_logo_tv"}, new int[] {8}, new int[] {LayoutResources.brand_tile_logo_tv});
    includedLayouts.setIncludes(7, new String[] {"video_lock_view_tv"}, new int[] {9}, new int[] {LayoutResources.video_lock_view_tv});
    includedViewIds = null;
  }

  @NonNull
  private final FrameLayout frameContainer;

  @NonNull
  private final TextView badgeView;

  @NonNull
  private final TextView primaryLabel;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the
   * full-refresh bit 0x10. Bit 2 is item, bit 4 is active, and bit 1 is a logo-binding change.
   */
  private long dirtyFlags = -1;

  public BrandTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the ten-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, includedViewIds));
  }

  /**
   * Only a whole-object change (BR._all) from the observed logo binding marks bit 1 and reports
   * the change as handled; any other field id returns false.
   */
  private boolean updateLockedFlag(LogoBinding BrandLogo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ReplayItem item) {
    this.mItem = item;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.tile);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock before any view work. A setter called during the
    // pass then sets fresh bits for the next pass instead of being wiped. For example, setItem
    // followed by setActive leaves 0x6, which runs the 0x12 and 0x14 blocks but skips the
    // 0x10-only block.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ReplayItem item = this.mItem;
    Boolean TileTileLocked = null;
    boolean TileTileLockedSafeUnbox = false;
    String itemTitle = null;
    BffImage TileTileBrandLogo = null;
    String TileTileBrandLogoImageUrl = null;
    boolean TileTileWatchedState = false;
    boolean TileTileLabelBadgeVisible = false;
    String TileTileLabelBadge = null;
    String stringUtilsCombineEpisodeNumberAndTitle = null;
    String TileTileTertiaryTitle = null;
    BffImage TileTileImage = null;
    String TileTileImageImageUrl = null;
    String TileTileSecondaryTitle = null;
    String TileTileAriaLabel = null;
    Boolean activeJavaLangObjectNull = this.mActive;
    float activeViewViewUtilsGetJavaLangObjectBooleanTrue107JavaLangObjectBooleanTrue040 = 0f;
    ReplayTile tile1 = null;

    // Runs when the item changed or on a full refresh. With a null item or null tile, every local
    // value keeps its default, so the views are cleared, hidden or unlocked instead of left stale.
    if ((dirtyFlags & 0x12L) != 0) {



        if (item != null) {
          // read item.tile
          tile1 = item.getTile();
        }


        if (tile1 != null) {
          // read tile.locked
          TileTileLocked = tile1.getLocked();
          // read tile.title
          itemTitle = tile1.getTitle();
          // read tile.whiteBrandLogo
          TileTileBrandLogo = tile1.getWhiteBrandLogo();
          // read tile.brandDisplayTitle
          stringUtilsCombineEpisodeNumberAndTitle = tile1.getBrandDisplayTitle();
          // read tile.ariaLabel
          TileTileAriaLabel = tile1.getAriaLabel();
          // read tile.inWatchedState
          TileTileWatchedState = tile1.isInWatchedState();
          // read tile.labelBadge
          TileTileLabelBadge = tile1.getLabelBadge();
          // read tile.tertiaryTitle
          TileTileTertiaryTitle = tile1.getTertiaryTitle();
          // read tile.image
          TileTileImage = tile1.getImage();
          // read tile.secondaryTitle
          TileTileSecondaryTitle = tile1.getSecondaryTitle();
        }



      // A null locked value unboxes to false, so a tile without a lock flag shows as unlocked.
      TileTileLockedSafeUnbox = ViewDataBinding.safeUnbox(TileTileLocked);
      // read tile.labelBadge != null
      TileTileLabelBadgeVisible = TileTileLabelBadge != null;


      if (TileTileBrandLogo != null) {
        // read tile.whiteBrandLogo.imageUrl
        TileTileBrandLogoImageUrl = TileTileBrandLogo.getImageUrl();
      }


      if (TileTileImage != null) {
        // read tile.image.imageUrl
        TileTileImageImageUrl = TileTileImage.getImageUrl();
      }
    }
    // Runs when active changed or on a full refresh. A null active counts as false here.
    if ((dirtyFlags & 0x14L) != 0) {

        // read active.booleanValue()
        boolean activeSafeUnbox = ViewDataBinding.safeUnbox(activeJavaLangObjectNull);
        if ((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= activeSafeUnbox ? 0x40L : 0x20L;
        }

        // Worked values: active TRUE gives alpha 1.0, and active FALSE or null gives 0.7, dimming
        // the image.
        activeViewViewUtilsGetJavaLangObjectBooleanTrue107JavaLangObjectBooleanTrue040 = activeSafeUnbox ? 1.0f : 0.7f;
    }
    if ((dirtyFlags & 0x12L) != 0) {

      ViewBindingAdapterKt.setVisible(primaryLabel, TileTileWatchedState);
      TextViewBindingAdapter.setText(badgeView, TileTileLabelBadge);
            ViewBindingAdapterKt.setVisible(this.badgeView, TileTileLabelBadgeVisible);
            this.brandTileLogo.setLocked(TileTileLockedSafeUnbox);
            TextViewBindingAdapter.setText(this.secondaryTitleView, TileTileSecondaryTitle);
            TextViewBindingAdapter.setText(this.tertiaryTitleView, TileTileTertiaryTitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
      // The content description is set only on API level 4 and above, where the call exists.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.itemContainer.setContentDescription(TileTileAriaLabel);
      }
    }
    // The logo title flag is constant, so it is written only on a full refresh and never again.
    if ((dirtyFlags & 0x10L) != 0) {

      this.brandLogoBinding.setShowTitle(Boolean.TRUE);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // Passes the boxed value, so the logo binding receives null rather than false when active is
      // unset.
      this.brandLogoBinding.setShowLogo(activeJavaLangObjectNull);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                imageView.setAlpha(activeViewViewUtilsGetJavaLangObjectBooleanTrue107JavaLangObjectBooleanTrue040);
            }
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.brandLogoBinding.setLogoAltText(stringUtilsCombineEpisodeNumberAndTitle);
            this.brandLogoBinding.setLogoUrl(TileTileBrandLogoImageUrl);
            // The main image uses the medium size bucket; a null URL comes from a missing tile
            // image.
            ImageBindingAdapters.bindOptimizedImage(this.imageView, TileTileImageImageUrl, ImageDimension.MEDIUM);
    }
    // Nested bindings run last so the values just pushed into them are applied in this same pass.
    ViewDataBinding.executeBindingsOn(brandLogoBinding);
    ViewDataBinding.executeBindingsOn(this.brandTileLogo);
  }

  public void setBrandTitle(@Nullable String brandTitle) {
    this.mBrandTitle = brandTitle;
  }

  public void setActive(@Nullable Boolean active) {
    // Sets bit 4, which the 0x14 masks use for logo visibility and image alpha.
    this.mActive = active;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.highlighted);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either nested binding counts, as well as this binding's own flags.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (brandLogoBinding.hasPendingBindings()) {
      return true;
    }
    if (brandTileLogo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone satisfies every mask in executeBindings.
        // Both nested bindings are also invalidated.
        dirtyFlags = 0x10L;
    }
    brandLogoBinding.invalidateAll();
    brandTileLogo.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the logo binding registered by setContainedBinding; other ids are not
    // observed.
    switch (localFieldId) {
      case 0 :
        return updateLockedFlag(((LogoBinding) object), fieldId);
    }
    return false;
  }

    @Nullable
    private final LockableTileBinding brandTileLogo;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    brandTileLogo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.tile == variableId) {
      setItem((ReplayItem) variable);
    }
    else if (BR.highlighted == variableId) {
      setActive((Boolean) variable);
    }
    else if (BR.brandTitle == variableId) {
      setBrandTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private BrandTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the logo binding from slot 8, the image view, three text views
        // and the root container, in the order its constructor expects.
        super(bindingComponent, root, 1, (LogoBinding) bindings[8]
            ,(OptimizedImageView) bindings[1]
            ,(TextView) bindings[5]
            ,(TextView) bindings[6]
            ,(TextView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            );
    // Attaches the nested logo binding to this one, which lets its changes arrive through
    // onFieldChange as local field 0.
    setContainedBinding(this.brandLogoBinding);
    this.imageView.setTag(null);
    this.primaryLabel = (TextView) bindings[2];
    this.primaryLabel.setTag(null);
    this.badgeView = (TextView) bindings[3];
    this.badgeView.setTag(null);
    this.frameContainer = (FrameLayout) bindings[7];
    this.frameContainer.setTag(null);
    this.brandTileLogo = (LockableTileBinding) bindings[9];
    setContainedBinding(this.brandTileLogo);
    this.secondaryTitleView.setTag(null);
    this.tertiaryTitleView.setTag(null);
    this.titleView.setTag(null);
    this.itemContainer.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind every view from whatever values have been set.
    invalidateAll();

  }

}
