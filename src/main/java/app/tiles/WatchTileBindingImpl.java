/*
 * Binds a replay item's tile onto a watch tile: titles, a video image, a watched label, a text
 * badge, a lock overlay, a brand logo and a watched-progress bar. setItem and the change callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * under the lock, reads the tile once and updates the views. The three included layouts are nested
 * bindings, and this binding forwards their invalidation, pending state, lifecycle owner and
 * execution.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.components.VisibilityBinding;
import replay.ReplayItem;
import replay.ReplayTile;
import app.resources3.BR;
import resources.LayoutIds;
import uiresources.UiLayoutIds;

public class WatchTileBindingImpl extends AbstractWatchTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. The root at 0 includes the progress layout at 9, the lock
        // container at 4 includes the lock layout at 10, and the container at 8 includes the brand
        // logo at 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
            sIncludes.setIncludes(0, 
            new String[] {"view_progress_watched"},
            new int[] {9},
            new int[] {UiLayoutIds.view_progress_watched});
        sIncludes.setIncludes(4, 
            new String[] {"video_lock_view"},
            new int[] {10},
            new int[] {LayoutIds.video_lock_view});
        sIncludes.setIncludes(8, 
            new String[] {"brand_tile_logo"},
            new int[] {11},
            new int[] {LayoutIds.brand_tile_logo});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView labelBadgeView;
    @NonNull
    private final TextView badgeView;
    @NonNull
    private final FrameLayout lockContainer;
    /**
     * The brand logo and lock bindings are kept private here. Among the nested bindings, the base
     * class exposes only progressWatched.
     */
    @Nullable
    private final LogoBinding brandLogo;
    @Nullable
    private final LockBinding videoLock;

    /**
     * Only a whole-object change of the progress binding marks bit 0x1. No branch in
     * executeBindings tests 0x1, so the change reaches only the nested runs at the end.
     */
    private boolean onProgressChanged(VisibilityBinding Progress, int Progressfield) {
        switch (Progressfield) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag: 0x1 progress binding changed, 0x2 item changed, 0x4 full rebind
    private  long mDirtyFlags = -1L;

    public WatchTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WatchTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the progress binding, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (VisibilityBinding) bindings[9]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.labelBadgeView = (TextView) bindings[2];
        this.labelBadgeView.setTag(null);
        this.badgeView = (TextView) bindings[3];
        this.badgeView.setTag(null);
        this.lockContainer = (FrameLayout) bindings[4];
        this.lockContainer.setTag(null);
        this.videoLock = (LockBinding) bindings[10];
        // The included bindings from slots 10 and 11 are registered as contained, so they are
        // driven from this binding.
        setContainedBinding(this.videoLock);
        this.brandLogo = (LogoBinding) bindings[11];
        setContainedBinding(this.brandLogo);
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.progressWatched);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4, which matches both the item mask 0x6 and the full-rebind mask
                // 0x4, so the first pass fills every view.
                mDirtyFlags = 0x4L;
        }
        progressWatched.invalidateAll();
        videoLock.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it or any of its three nested bindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressWatched.hasPendingBindings()) {
            return true;
        }
        if (videoLock.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ReplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is not an override, because the base class declares no setter. It stores the item and
     * then marks 0x2, so the next pass runs only the item branch and not the full-rebind defaults.
     */
    public void setItem(@Nullable ReplayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((VisibilityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressWatched.setLifecycleOwner(lifecycleOwner);
        videoLock.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under one lock keeps a setter that runs mid-pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // locked is a nullable Boolean. The other locals take plain defaults, so a null item or
        // tile leaves null texts and false flags.
        java.lang.Boolean itemTileLocked = null;
        replay.ReplayItem item = mItem;
        java.lang.String itemLogoUrlTileWhiteBrandLogoImageUrl = null;
        java.lang.String itemTileBrandDisplayTitle = null;
        java.lang.String itemTileTitle = null;
        java.lang.String itemTileAriaLabel = null;
        java.lang.String itemTileLabelBadge = null;
        java.lang.String itemTileTertiaryTitle = null;
        boolean itemTileShouldShowProgress = false;
        java.lang.String itemTileSecondaryTitle = null;
        boolean itemTileInWatchedState = false;
        com.cylara.data.model.api.bff.BffImage itemTileImage = null;
        boolean itemTileLockedValue = false;
        boolean itemLabelBadgePresent = false;

        // Mask 0x6 covers an item change (0x2) and a full rebind (0x4). For example, bits 0x1 give
        // 0x1 & 0x6 = 0, so the tile is not read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.tile
                    ReplayTile itemTile = item.getTile();


                    if (itemTile != null) {
                        // read item.tile.locked
                        itemTileLocked = itemTile.getLocked();
                        // read item.tile.title
                        itemTileTitle = itemTile.getTitle();
                        // read item.tile.whiteBrandLogo
                        com.cylara.data.model.api.bff.BffImage itemTileWhiteBrandLogo = itemTile.getWhiteBrandLogo();
                        // read item.tile.brandDisplayTitle
                        itemTileBrandDisplayTitle = itemTile.getBrandDisplayTitle();
                        // read item.tile.ariaLabel
                        itemTileAriaLabel = itemTile.getAriaLabel();
                        // read item.tile.inWatchedState
                        itemTileInWatchedState = itemTile.isInWatchedState();
                        // read item.tile.labelBadge
                        itemTileLabelBadge = itemTile.getLabelBadge();
                        // read item.tile.tertiaryTitle
                        itemTileTertiaryTitle = itemTile.getTertiaryTitle();
                        // read item.tile.shouldShowProgress
                        itemTileShouldShowProgress = itemTile.shouldShowProgress();
                        // read item.tile.image
                        itemTileImage = itemTile.getImage();
                        // read item.tile.secondaryTitle
                        itemTileSecondaryTitle = itemTile.getSecondaryTitle();


                        if (itemTileWhiteBrandLogo != null) {
                            // read item.tile.whiteBrandLogo.imageUrl
                            itemLogoUrlTileWhiteBrandLogoImageUrl = itemTileWhiteBrandLogo.getImageUrl();
                        }
                    }
                }


                // safeUnbox turns a null locked value into false, so a tile without the value, or
                // no tile at all, passes false to the lock binding.
                itemTileLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(itemTileLocked);
                // The badge view is shown whenever the label badge is non-null.
                itemLabelBadgePresent = itemTileLabelBadge != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.animation.ImageBindingAdapters.bindVideoImage(this.image, itemTileImage, app.images.ImageDimension.SMALL_MEDIUM);
            // The label view's visibility follows inWatchedState, while the badge view shows the
            // label badge text. The two are set independently.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.labelBadgeView, itemTileInWatchedState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, itemTileLabelBadge);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.badgeView, itemLabelBadgePresent);
            this.videoLock.setLocked(itemTileLockedValue);
            this.brandLogo.setBrandName(itemTileBrandDisplayTitle);
            this.brandLogo.setLogoUrl(itemLogoUrlTileWhiteBrandLogoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemTileSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, itemTileTertiaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTileTitle);
            // The progress bar's visibility follows shouldShowProgress on every item change, but
            // its alpha is set only on a full rebind below.
            this.progressWatched.setVisible(itemTileShouldShowProgress);
            // The content description is set only at SDK level 4 or higher, and it uses the tile's
            // aria label.
            if(getBuildSdkInt() >= 4) {
                this.root.setContentDescription((itemTileAriaLabel));
            }
        }
        // This branch runs only on a full rebind. It fixes the logo to white and the progress
        // bar's alpha to 0f, and a later setItem leaves both as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.brandLogo.setWhiteLogo(java.lang.Boolean.TRUE);
            this.progressWatched.setAlpha(0.0f);
        }
        // The nested bindings run last on every pass, after this pass has pushed their new values
        // to them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressWatched);
        androidx.databinding.ViewDataBinding.executeBindingsOn(videoLock);
        androidx.databinding.ViewDataBinding.executeBindingsOn(brandLogo);
    }
}
