/*
 * Binds an upcoming-live item's tile onto the tile views: titles, live and upcoming badges, a
 * blurred image and a thumbnail, a brand logo and a progress indicator. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads the tile once and pushes the values to the views. The
 * two included layouts are nested bindings, and this binding forwards their invalidation, pending
 * state, lifecycle owner and execution.
 */
package app.tiles;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;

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

import app.ui.components.AlphaVisibilityBinding;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveTile;
import app.resources3.BR;
import resources.LayoutIds;
import uiresources.UiLayoutIds;

public class SelvaRoTileBindingImpl extends AbstractSelvaRoTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eleven slots. Slot 0 (the root) includes the progress layout at
        // slot 9, and slot 8 (the container) includes the brand logo layout at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
            sIncludes.setIncludes(0, 
            new String[] {"live_guide_on_now_progress"},
            new int[] {9},
            new int[] {UiLayoutIds.live_guide_on_now_progress});
        sIncludes.setIncludes(8, 
            new String[] {"brand_tile_logo"},
            new int[] {10},
            new int[] {LayoutIds.brand_tile_logo});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView upcomingBadgeView;
    /**
     * The brand logo binding comes from the included layout at slot 10 and is not exposed in the
     * base class, which exposes the brandLogo2 image view instead.
     */
    @Nullable
    private final LogoBinding brandLogo;

    /**
     * Only a whole-object change (BR._all) of the progress binding marks bit 0x1, and any other
     * field id returns false. No branch in executeBindings tests 0x1, so such a change only
     * reaches the nested runs at the end.
     */
    private boolean onProgressChanged(AlphaVisibilityBinding Progress, int Progressfield) {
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

    public SelvaRoTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelvaRoTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the progress binding, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (AlphaVisibilityBinding) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // Each bound view's tag is cleared after mapping, because the tag held only the layout's
        // binding marker.
        this.liveBadge.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.upcomingBadgeView = (TextView) bindings[3];
        this.upcomingBadgeView.setTag(null);
        this.brandLogo = (LogoBinding) bindings[10];
        setContainedBinding(this.brandLogo);
        this.brandLogo2.setTag(null);
        setContainedBinding(this.progress);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x4 alone matches both the item mask 0x6 and the
        // full-rebind mask 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too, so each one refills its own views when it is
        // executed at the end of this pass.
        progress.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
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
            setItem((UpcomingLiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UpcomingLiveItem Item) {
        // The item is stored before bit 0x2 is marked, so the pass that requestRebind triggers
        // sees the new value. Bit 0x2 falls inside mask 0x6 but not 0x4, so the fixed white-logo
        // setting is not applied again.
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
                return onProgressChanged((AlphaVisibilityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under one lock means that a setter running during this
        // pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingLiveItem item = mItem;
        // Every local starts at a default, so a null item, tile or white logo leaves null texts,
        // false flags, 0f progress and a null image.
        java.lang.String itemTileTitle = null;
        java.lang.String itemTileSecondaryTitle = null;
        java.lang.String itemTileLogoUrlTileWhiteBrandLogoImageUrl = null;
        boolean itemTileIsLive = false;
        java.lang.String itemTileUpcomingBadge = null;
        com.cylara.data.model.api.bff.BffImage itemTileImage = null;
        boolean itemTileImageNull = false;
        java.lang.String itemTileBrandDisplayTitle = null;
        boolean itemTileIsUpcoming = false;
        java.lang.String itemTileAriaLabel = null;
        float itemTileProgress = 0f;
        java.lang.String itemTileLiveBadge = null;

        // Mask 0x6 covers an item change (0x2) and a full rebind (0x4). For example, bits 0x1 give
        // 0x1 & 0x6 = 0, so the tile is not read again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.tile
                    UpcomingLiveTile itemTile = item.getTile();


                    if (itemTile != null) {
                        // read item.tile.title
                        itemTileTitle = itemTile.getTitle();
                        // read item.tile.secondaryTitle
                        itemTileSecondaryTitle = itemTile.getSecondaryTitle();
                        // read item.tile.isLive
                        itemTileIsLive = itemTile.isLive();
                        // read item.tile.upcomingBadge
                        itemTileUpcomingBadge = itemTile.getUpcomingBadge();
                        // read item.tile.whiteBrandLogo
                        com.cylara.data.model.api.bff.BffImage itemTileWhiteBrandLogo = itemTile.getWhiteBrandLogo();
                        // read item.tile.brandDisplayTitle
                        itemTileBrandDisplayTitle = itemTile.getBrandDisplayTitle();
                        // read item.tile.isUpcoming
                        itemTileIsUpcoming = itemTile.isUpcoming();
                        // read item.tile.ariaLabel
                        itemTileAriaLabel = itemTile.getAriaLabel();
                        // read item.tile.progress
                        itemTileProgress = itemTile.getProgress();
                        // read item.tile.liveBadge
                        itemTileLiveBadge = itemTile.getLiveBadge();
                        // read item.tile.image
                        itemTileImage = itemTile.getImage();


                        // Without a white logo the URL stays null, and both brandLogo and
                        // brandLogo2 receive null.
                        if (itemTileWhiteBrandLogo != null) {
                            // read item.tile.whiteBrandLogo.imageUrl
                            itemTileLogoUrlTileWhiteBrandLogoImageUrl = itemTileWhiteBrandLogo.getImageUrl();
                        }
                    }
                }


                // the small brand logo is shown only when the tile has no image
                itemTileImageNull = itemTileImage == null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The live badge and the progress indicator both follow isLive, while the upcoming
            // badge follows isUpcoming.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveBadge, itemTileLiveBadge);
            com.cylara.commonui.bindinghelpers.ViewBindingAdapters.bindVisibility(this.liveBadge, itemTileIsLive);
            // The same tile image feeds two views at different sizes: a blurred background on
            // image at SMALL and the thumbnail at SMALL_MEDIUM.
            app.animation.ImageBindingAdapters.bindBlurBackground(this.image, itemTileImage, app.images.ImageDimension.SMALL);
            app.animation.ImageBindingAdapters.bindBffImage(this.thumbnail, itemTileImage, app.images.ImageDimension.SMALL_MEDIUM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upcomingBadgeView, itemTileUpcomingBadge);
            com.cylara.commonui.bindinghelpers.ViewBindingAdapters.bindVisibility(this.upcomingBadgeView, itemTileIsUpcoming);
            this.brandLogo.setBrandName(itemTileBrandDisplayTitle);
            this.brandLogo.setLogoUrl(itemTileLogoUrlTileWhiteBrandLogoImageUrl);
            com.cylara.commonui.bindinghelpers.ViewBindingAdapters.bindVisibility(this.brandLogo2, itemTileImageNull);
            app.animation.ImageBindingAdapters.bindSmallLogoImage(this.brandLogo2, itemTileLogoUrlTileWhiteBrandLogoImageUrl);
            // The tile's progress value is passed to the included binding through setAlpha, and a
            // null tile passes 0f.
            this.progress.setAlpha(itemTileProgress);
            this.progress.setVisible(itemTileIsLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemTileSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTileTitle);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            // brandLogo2 gets the brand title and the root gets the aria label.
            if(getBuildSdkInt() >= 4) {
                this.brandLogo2.setContentDescription(itemTileBrandDisplayTitle);
                this.root.setContentDescription(itemTileAriaLabel);
            }
        }
        // This branch runs only on a full rebind, so an item change alone does not set the
        // white-logo flag again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.brandLogo.setWhiteLogo(java.lang.Boolean.TRUE);
        }
        // The nested bindings run last on every pass, so a change marked only with bit 0x1 still
        // reaches the progress views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progress);
        androidx.databinding.ViewDataBinding.executeBindingsOn(brandLogo);
    }
}
