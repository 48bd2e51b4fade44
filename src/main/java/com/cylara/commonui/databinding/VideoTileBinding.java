/*
 * Binds a video tile: a VideoItem and several flags drive text, colors, visibility and included
 * sub-layouts such as progress, watched layer, lock view and brand logo. A click on the tile emits
 * the item to an adapter. Setters set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears them, updates the views whose bits are set, then runs each included binding.
 * Bits used are 0x1 progress-state binding, 0x2 badge, 0x4 progress, 0x8 adapter, 0x20 visible,
 * 0x80 enabled, 0x100 item and 0x200 full invalidation.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoTileBinding extends CardTileBinding implements app.clicks.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots, matching the size given to mapBindings. Each setIncludes call names the
    // parent slot, the included layout and the slot its binding lands in. For example, the
    // progress layout inside slot 0 lands at slot 10 and is handed to the superclass as the
    // progress-state binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[]{"view_progress_watched"},
        new int[]{10},
        new int[]{com.cylara.commonui.LayoutResources.view_progress_watched});
    sIncludes.setIncludes(2, 
        new String[]{"view_watched_layer_bff"},
        new int[]{11},
        new int[]{com.cylara.commonui.LayoutResources.view_watched_layer_bff});
    sIncludes.setIncludes(3, 
        new String[]{"bff_brand_in_package_dim_overlay"},
        new int[]{12},
        new int[]{com.cylara.commonui.LayoutResources.bff_brand_in_package_dim_overlay});
    sIncludes.setIncludes(5, 
        new String[]{"bff_video_lock_view"},
        new int[]{13},
        new int[]{com.cylara.commonui.LayoutResources.bff_video_lock_view});
    sIncludes.setIncludes(9, 
        new String[]{"brand_tile_logo_view"},
        new int[]{14},
        new int[]{com.cylara.commonui.LayoutResources.brand_tile_logo_view});
    sViewsWithIds = new SparseIntArray();
    // The clip badge view is found by id and placed at slot 15, the plain View handed to the
    // superclass.
    sViewsWithIds.put(com.cylara.commonui.ViewIds.clip_badge_rectangle, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
  /**
   * Slot 2, the parent into which the watched-layer layout is included.
   */
  @NonNull
  private final android.widget.FrameLayout progressContainer;
  @Nullable
  private final com.cylara.commonui.databinding.WatchedLayerBinding mboundView0;
  @Nullable
  private final com.cylara.commonui.databinding.DimOverlayBinding mboundView2;
  @NonNull
  private final android.widget.TextView labelBadgeView;
  @NonNull
  private final android.widget.FrameLayout clipFrame;
  @Nullable
  private final com.cylara.commonui.databinding.VideoLockViewBinding mboundView3;
  @Nullable
  private final com.cylara.commonui.databinding.BrandLogoBinding mboundView5;
  /**
   * The one click listener for the tile root, created in the constructor.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * All bits are set at first. The constructor's invalidateAll then replaces this with 0x200,
   * which every update mask below includes.
   */
  private long mDirtyFlags = -1L;

  public VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the sixteen-slot array from binding tags, sIncludes and sViewsWithIds
    // before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private VideoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: field 0 is the progress-state binding handled in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (com.cylara.commonui.databinding.ProgressStateBinding) bindings[10]
        );
    // Views found by binding tag have their tags cleared after being taken from the bindings
    // array.
    this.rootLayout.setTag(null);
    this.frameView.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.progressContainer = (android.widget.FrameLayout) bindings[2];
    this.progressContainer.setTag(null);
    this.mboundView0 = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[11];
    // Each included binding is registered as contained, so its rebind requests are forwarded to
    // this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView2 = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[12];
    setContainedBinding(this.mboundView2);
    this.labelBadgeView = (android.widget.TextView) bindings[4];
    this.labelBadgeView.setTag(null);
    this.clipFrame = (android.widget.FrameLayout) bindings[5];
    this.clipFrame.setTag(null);
    this.mboundView3 = (com.cylara.commonui.databinding.VideoLockViewBinding) bindings[13];
    setContainedBinding(this.mboundView3);
    this.mboundView5 = (com.cylara.commonui.databinding.BrandLogoBinding) bindings[14];
    setContainedBinding(this.mboundView5);
    this.durationView.setTag(null);
    setContainedBinding(this.includedHeader);
    setRootTag(root);
    // Built with this binding as the ClickHandler and source id 1; handleClick does not look at
    // the id.
    mCallback1 = new app.clicks.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR. The included bindings are invalidated too because their dirty flags
        // are separate from this one's.
        mDirtyFlags = 0x200L;
    }
    includedHeader.invalidateAll();
    mboundView0.invalidateAll();
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed to every included binding so their LiveData observers follow the same
    // lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    includedHeader.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // After its own flags, each included binding is asked, so a pending change in any child keeps
    // the tile pending.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each known variable id is routed to its setter; unknown ids return false.
    if (com.cylara.commonui.CommonUiIds.badge == variableId) {
      setBadge((com.cylara.data.model.api.bff.BffImage) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.progress == variableId) {
      setProgress((java.lang.Float) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.adapter == variableId) {
      setAdapter((com.cylara.commonui.components.base.adapter.AdapterEvents<com.cylara.data.model.api.bff.VideoItem>) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.expanded == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.visible == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.selected == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.enabled == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (com.cylara.commonui.CommonUiIds.item == variableId) {
      setItem((com.cylara.data.model.api.bff.VideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBadge(@Nullable com.cylara.data.model.api.bff.BffImage Badge) {
    this.mBadge = Badge;
    synchronized(this) {
        // Each setter that schedules work ORs in its own bit, notifies observers of that property
        // id, then requests a rebind.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.badge);
    super.requestRebind();
  }
  @Override
  public void setProgress(float Progress) {
    // Bit 0x4, together with 0x200, gates the alpha update of the three text views.
    this.mProgress = Progress;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.progress);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable com.cylara.commonui.components.base.adapter.AdapterEvents<com.cylara.data.model.api.bff.VideoItem> Adapter) {
    // The adapter is read only in handleClick, at click time, so no view update depends on it.
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.adapter);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
  }
  @Override
  public void setVisible(boolean Visible) {
    // Bit 0x20 gates the visibility of rootLayout2.
    this.mVisible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.visible);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
  }
  @Override
  public void setEnabled(boolean Enabled) {
    // Bit 0x80 gates the inverse visibility of rootLayout.
    this.mEnabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.enabled);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.cylara.data.model.api.bff.VideoItem Item) {
    // Bit 0x100 reruns the whole item block, including every value passed to the included
    // bindings.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the progress-state binding; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onProgressStateChanged((com.cylara.commonui.databinding.ProgressStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onProgressStateChanged(com.cylara.commonui.databinding.ProgressStateBinding ProgressState, int fieldId) {
    // Changes of the included progress-state binding count only when fieldId is _all; they set bit
    // 0x1 and return true.
    if (fieldId == com.cylara.commonui.CommonUiIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets changes made during this pass set new bits for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // badge
    com.cylara.data.model.api.bff.BffImage badge = mBadge;
    // progress
    float progress = mProgress;
    // item.videoTile.percentViewed
    float itemVideoTilePercentViewed = 0f;
    // visible
    boolean visible = mVisible;
    // enabled
    boolean enabled = mEnabled;
    // item
    com.cylara.data.model.api.bff.VideoItem item = mItem;
    // item.videoTile.labelBadge != null
    boolean itemVideoTileLabelBadgeJavaLangObjectNull = false;
    // item.videoTile.isLiveFlag() ? @color/colorSelected : @color/white
    int itemLiveflagGetColorAndroidColorColorSelectedItemLiveflagGetColorAndroidColorWhite1 = 0;
    // !enabled
    boolean enabledInverse = false;
    // item.videoTile.labelBadge
    java.lang.String itemVideoTileLabelBadge = null;
    // item.videoTile.secondaryTitle
    java.lang.String itemVideoTileSecondaryTitle = null;
    // item.videoTile.title
    java.lang.String itemVideoTileTitle = null;
    // item.videoTile.whiteBrandLogo
    java.lang.String itemVideoTileWhiteBrandLogo = null;
    // item.videoTile.brand
    java.lang.String itemVideoTileBrand = null;
    // item.videoTile.rating
    java.lang.String itemVideoTileRating = null;
    // item.videoTile.gradientStart.color
    int itemVideoTileGradientStartColor = 0;
    // item.videoTile
    com.cylara.data.model.api.bff.VideoTile itemVideoTile = null;
    // item.videoTile.shouldShowBrandLogo()
    boolean itemVideoTileShouldShowBrandLogo = false;
    // item.videoTile.shouldShowProgress()
    boolean itemVideoTileShouldShowProgress = false;
    // item.videoTile.isLiveFlag() ? @color/white : @color/black
    int itemLiveflagGetColorAndroidColorWhiteItemLiveflagGetColorAndroidColorBlack = 0;

    // 0x280 means enabled changed or a full invalidation.
    if ((dirtyFlags & 0x280L) != 0) {
            // read !enabled
            enabledInverse = !enabled;
    }
    // 0x300 means item changed or a full invalidation. Every tile field is read here with null
    // guards, so a null item or null videoTile leaves the defaults: null strings, a 0 color, 0
    // progress and false flags.
    if ((dirtyFlags & 0x300L) != 0) {
            // item.videoTile
            com.cylara.data.model.api.bff.VideoTile itemVideoTile1 = null;
            if (item != null) {
                // read item.videoTile
                itemVideoTile1 = item.getVideoTile();
                // read item.videoTile
                itemVideoTile = item.getVideoTile();
            }
            // item.videoTile.gradientStart
            com.cylara.data.model.api.bff.BffColor itemVideoTileGradientStart = null;
            if (itemVideoTile1 != null) {
                // read item.videoTile.gradientStart
                itemVideoTileGradientStart = itemVideoTile1.getGradientStart();
                // read item.videoTile.secondaryTitle
                itemVideoTileSecondaryTitle = itemVideoTile1.getSecondaryTitle();
                // read item.videoTile.title
                itemVideoTileTitle = itemVideoTile1.getTitle();
                // read item.videoTile.whiteBrandLogo
                itemVideoTileWhiteBrandLogo = itemVideoTile1.getWhiteBrandLogo();
                // read item.videoTile.shouldShowBrandLogo()
                itemVideoTileShouldShowBrandLogo = itemVideoTile1.shouldShowBrandLogo();
                // read item.videoTile.brand
                itemVideoTileBrand = itemVideoTile1.getBrand();
                // read item.videoTile.rating
                itemVideoTileRating = itemVideoTile1.getRating();
            }
            // isLiveFlag
            boolean isLiveFlag = false;
            if (itemVideoTile != null) {
                // read item.videoTile.labelBadge
                itemVideoTileLabelBadge = itemVideoTile.getLabelBadge();
                // read item.videoTile.percentViewed
                itemVideoTilePercentViewed = itemVideoTile.getPercentViewed();
                // read item.videoTile.shouldShowProgress()
                itemVideoTileShouldShowProgress = itemVideoTile.shouldShowProgress();
                // read item.videoTile.isLiveFlag()
                isLiveFlag = itemVideoTile.isLiveFlag();
            }
            if ((dirtyFlags & 0x300L) != 0) {
                // The live flag picks the label badge colors: live gives a colorSelected
                // background with white text, otherwise a white background with black text.
                if (isLiveFlag) {
                    dirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
            }
            // A missing gradient start leaves the color at 0 for the ripple on iconView.
            if (itemVideoTileGradientStart != null) {
                // read item.videoTile.gradientStart.color
                itemVideoTileGradientStartColor = itemVideoTileGradientStart.getColor();
            }
            // read item.videoTile.labelBadge != null
            itemVideoTileLabelBadgeJavaLangObjectNull = (itemVideoTileLabelBadge) != (null);
            // read item.videoTile.isLiveFlag() ? @color/white : @color/black
            itemLiveflagGetColorAndroidColorWhiteItemLiveflagGetColorAndroidColorBlack = getColorFromResource(labelBadgeView, (isLiveFlag) ? (com.cylara.commonui.ColorResources.white) : (com.cylara.commonui.ColorResources.black));
            // read item.videoTile.isLiveFlag() ? @color/colorSelected : @color/white
            itemLiveflagGetColorAndroidColorColorSelectedItemLiveflagGetColorAndroidColorWhite1 = getColorFromResource(labelBadgeView, (isLiveFlag) ? (com.cylara.commonui.ColorResources.colorSelected) : (com.cylara.commonui.ColorResources.white));
    }
        if ((dirtyFlags & 0x280L) != 0) {
            // Receives the inverse of enabled: a disabled tile passes true and an enabled tile
            // passes false.
            this.rootLayout.setVisibility(com.cylara.commonui.bindinghelpers.VisibilityConverter.visibilityFromBoolean(enabledInverse));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // setAlpha exists only from API 11, so the progress value is applied as alpha to the
            // three text views only on such builds.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.titleView.setAlpha(progress);
                    this.subtitleView.setAlpha(progress);
                    this.durationView.setAlpha(progress);
            }
        }
        // Example: setItem alone gives dirtyFlags 0x100. This block runs, while the 0x280, 0x204,
        // 0x202, 0x200 and 0x220 blocks are skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemVideoTileRating);
            com.cylara.commonui.bindinghelpers.RippleBindingAdapters.setRippleColorImage(this.iconView, itemVideoTileGradientStartColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemVideoTileSecondaryTitle);
            this.mboundView0.setVideoTile(itemVideoTile);
            // The background color is wrapped in a drawable before being set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelBadgeView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLiveflagGetColorAndroidColorColorSelectedItemLiveflagGetColorAndroidColorWhite1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBadgeView, itemVideoTileLabelBadge);
            this.labelBadgeView.setTextColor(itemLiveflagGetColorAndroidColorWhiteItemLiveflagGetColorAndroidColorBlack);
            this.labelBadgeView.setVisibility(com.cylara.commonui.bindinghelpers.VisibilityConverter.visibilityFromBoolean(itemVideoTileLabelBadgeJavaLangObjectNull));
            // The lock view receives the whole item rather than single fields.
            this.mboundView3.setItem(item);
            // The show-logo flag, brand title and white logo URL are all taken from the tile.
            this.mboundView5.setShowLogo(itemVideoTileShouldShowBrandLogo);
            this.mboundView5.setBrandTitle(itemVideoTileBrand);
            this.mboundView5.setLogoUrl(itemVideoTileWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, itemVideoTileTitle);
            // Watched percentage and whether progress shows go to the included progress binding,
            // which applies them when it is executed below.
            this.includedHeader.setPercentViewed(itemVideoTilePercentViewed);
            this.includedHeader.setShowProgress(itemVideoTileShouldShowProgress);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // 0x202 means the badge changed or a full invalidation; the badge image loads into
            // iconView at SMALL_MEDIUM size.
            com.cylara.commonui.components.base.bindingadapter.ImageBindingAdapters.setBffImage(this.iconView, badge, com.cylara.commonui.components.loader.ImageSize.SMALL_MEDIUM);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener is attached only on a full invalidation, since the listener
            // object never changes.
            this.rootLayout2.setOnClickListener(mCallback1);
        }
        // 0x220 means visible changed or a full invalidation; rootLayout2 visibility follows
        // visible.
        if ((dirtyFlags & 0x220L) != 0) {
            this.rootLayout2.setVisibility(com.cylara.commonui.bindinghelpers.VisibilityConverter.visibilityFromBoolean(visible));
        }
    // Included bindings run after this binding's views are set, so values passed to them above
    // take effect in the same pass.
    executeBindingsOn(includedHeader);
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView5);
  }

  /**
   * Reads the current item and adapter at click time. With no adapter the click is ignored, while
   * a null item is still emitted.
   */
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.cylara.data.model.api.bff.VideoItem item = mItem;
    // adapter
    com.cylara.commonui.components.base.adapter.AdapterEvents<com.cylara.data.model.api.bff.VideoItem> adapter = mAdapter;
    // adapter != null
    boolean adapterJavaLangObjectNull = false;



    adapterJavaLangObjectNull = (adapter) != (null);
    if (adapterJavaLangObjectNull) {

        adapter.emitSelection(item);
    }
  }
}
