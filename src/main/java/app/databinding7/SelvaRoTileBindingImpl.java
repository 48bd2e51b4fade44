/*
 * Fills a tile layout from an UpcomingLiveItem's tile, a Boolean dimmed flag and a description
 * string, and forwards some of those values to two child bindings: badgeView in slot 9 and
 * mboundView10 in slot 10. Setters record bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, derives tile values, applies only the view groups
 * whose mask matches, then runs both children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to both children so parent and
 * children stay in step.
 */
package app.databinding7;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.ui.components.AlphaVisibilityBinding;
import app.images.ImageDimension;
import app.resources3.BR;
import app.res4.LayoutResources;
import app.resources4.LayoutIds;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveTile;

/**
 * Binds one live-guide tile: it reads an UpcomingLiveItem's tile into badges, titles, images and
 * the progress bar, and it drives two included bindings, badgeView and mboundView10.
 */
public class SelvaRoTileBindingImpl extends ShelfItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final LogoBinding mboundView10;

    private long mDirtyFlags = -1L;

    static {
        // Sized to the 11 binding slots; slot 0 is the root ConstraintLayout, and the progress
        // include under it gets slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"live_guide_on_now_progress"},
            new int[] {9},
            new int[] {LayoutIds.live_guide_on_now_progress});
        // This include is nested inside the FrameLayout at slot 8 (sponsorContainer). Its binding is
        // stored in slot 10.
        sIncludes.setIncludes(8, 
            new String[] {"brand_tile_logo_tv"},
            new int[] {10},
            new int[] {LayoutResources.brand_tile_logo_tv});
        sViewsWithIds = null;
    }

    public SelvaRoTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: views in slots 0 to 8 plus the two include bindings in slots 9 and
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelvaRoTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only field 0 (badgeView) is watched,
        // matching onFieldChange.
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
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.sponsorContainer.setTag(null);
        this.thumbnailView.setTag(null);
        // Slot 3 is held privately and later receives the upcoming badge text, its visibility and
        // the dimming alpha.
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView10 = (LogoBinding) bindings[10];
        // Registers this binding as the child's container, so a rebind the child requests is
        // carried out through this binding; badgeView gets the same treatment below.
        setContainedBinding(this.mboundView10);
        this.logoView.setTag(null);
        setContainedBinding(this.badgeView);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass; invalidateAll also invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending item, dimmed and description bits, which is
                // harmless since 0x10 is in every mask checked in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so the executeBindingsOn calls at the end of the next pass
        // re-apply all of their values.
        badgeView.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child makes the whole tile pending, even when this binding's own flags are
        // clear.
        if (badgeView.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only item, dimmed and description; any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((UpcomingLiveItem) variable);
        }
        else if (BR.dimmed == variableId) {
            setDimmed((Boolean) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UpcomingLiveItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDimmed(@Nullable Boolean Dimmed) {
        // The dimmed value is kept in mIsFeatured, which executeBindings reads back as dimmed;
        // setDescription likewise keeps its value in mTitle.
        this.mIsFeatured = Dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dimmed);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mTitle = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        badgeView.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, badgeView, is observed; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOnNowProgress((AlphaVisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnNowProgress(AlphaVisibilityBinding OnNowProgress, int fieldId) {
        // Only a change to all properties (BR._all) marks bit 0x1. That bit is in none of the
        // masks in executeBindings, so a pass it triggers makes no parent view updates and only
        // reaches the child executeBindingsOn calls.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshotting and clearing in one locked step lets a setter called mid-pass set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingLiveItem item = mItem;
        Boolean dimmed = mIsFeatured;
        String description = mTitle;
        // the brand logo view is shown only when the tile has no image
        boolean imageNull = false;
        String upcomingBadge = null;
        boolean upcoming;
        String title;
        String secondaryTitle;
        String brandDisplayTitle;
        float progress;
        boolean live;
        String liveBadge;
        BffImage image;
        String logoUrl;

        // Runs for the item bit 0x2 or a full invalidate. Example: a null item, or a tile with no
        // image, leaves image null, so imageNull becomes true; a null tile also yields null texts,
        // false live and upcoming, and progress 0.
        if ((dirtyFlags & 0x12L) != 0) {
            UpcomingLiveTile tile;
            if (item != null) {
                tile = item.getTile();
            } else {
                tile = null;
            }
            BffImage whiteBrandLogo;
            if (tile != null) {
                upcoming = tile.isUpcoming();
                upcomingBadge = tile.getUpcomingBadge();
                title = tile.getTitle();
                whiteBrandLogo = tile.getWhiteBrandLogo();
                liveBadge = tile.getLiveBadge();
                brandDisplayTitle = tile.getBrandDisplayTitle();
                progress = tile.getProgress();
                live = tile.isLive();
                image = tile.getImage();
                secondaryTitle = tile.getSecondaryTitle();
            } else {
                secondaryTitle = null;
                upcomingBadge = null;
                title = null;
                whiteBrandLogo = null;
                liveBadge = null;
                brandDisplayTitle = null;
                image = null;
                upcoming = false;
                progress = 0f;
                live = false;
            }
            logoUrl = null;
            // logoUrl stays null when the tile has no white brand logo, and that null goes to both
            // the logo child and logoView.
            if (whiteBrandLogo != null) {
                logoUrl = whiteBrandLogo.getImageUrl();
            }
            if (image == null) {
                imageNull = true;
            }
        } else {
            // These defaults satisfy definite assignment; the updates that read them run under the
            // same 0x12 mask as the branch above.
            liveBadge = null;
            brandDisplayTitle = null;
            title = null;
            logoUrl = null;
            image = null;
            secondaryTitle = null;
            live = false;
            upcoming = false;
            progress = 0f;
        }
        float textAlpha;
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox maps a null dimmed to false, so null or FALSE gives textAlpha 0.7 and TRUE
            // gives 1.0.
            boolean dimmedSafeUnbox = ViewDataBinding.safeUnbox(dimmed);
            if ((dirtyFlags & 0x14L) != 0) {
                if (dimmedSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            textAlpha = dimmedSafeUnbox ? 1.0f : 0.7f;
        } else {
            textAlpha = 0f;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Every update in this block comes from tile data, so setting a new item re-applies
            // the whole block; values given to the two children here are applied by their own
            // passes at the end of this method.
            TextViewBindingAdapter.setText(this.titleView, liveBadge);
            ViewBindingAdapters.bindVisibility(this.titleView, live);
            ImageBindingAdapters.bindBlurBackground(this.imageView, image, ImageDimension.SMALL);
            ImageBindingAdapters.bindBffImage(this.thumbnailView, image, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.mboundView2, upcomingBadge);
            ViewBindingAdapters.bindVisibility(this.mboundView2, upcoming);
            this.mboundView10.setLogoAltText(brandDisplayTitle);
            this.mboundView10.setLogoUrl(logoUrl);
            // logoView and the logo child both get logoUrl, but logoView is visible only when the
            // tile has no image.
            ViewBindingAdapters.bindVisibility(this.logoView, imageNull);
            ImageBindingAdapters.bindSmallLogoImage(this.logoView, logoUrl);
            // The tile's progress value is handed to badgeView as its alpha, and the badge's
            // visibility follows live.
            this.badgeView.setAlpha(progress);
            this.badgeView.setVisible(live);
            TextViewBindingAdapter.setText(this.subtitleView, secondaryTitle);
            TextViewBindingAdapter.setText(this.durationView, title);
            // setContentDescription is only called from API 4 on.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoView.setContentDescription(brandDisplayTitle);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                // Dimming fades the upcoming badge, subtitle and duration texts together, from API
                // 11 on.
                this.mboundView2.setAlpha(textAlpha);
                this.subtitleView.setAlpha(textAlpha);
                this.durationView.setAlpha(textAlpha);
            }
            // dimmed is passed as the raw Boolean, so a null value reaches the logo child as null.
            this.mboundView10.setShowLogo(dimmed);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // showTitle is set only on a full invalidate and always to TRUE; no setter here
            // changes it.
            this.mboundView10.setShowTitle(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                // Runs for the description bit 0x8 or a full invalidate; a null description is
                // passed through.
                this.contentLayout.setContentDescription(description);
            }
        }
        // Runs after the parent has set the children's variables, so their new values are applied
        // in this same pass.
        ViewDataBinding.executeBindingsOn(badgeView);
        ViewDataBinding.executeBindingsOn(mboundView10);
    }
    /* flag mapping
        flag 0 (0x1L): badgeView
        flag 1 (0x2L): item
        flag 2 (0x4L): dimmed
        flag 3 (0x8L): description
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): dimmed.safeUnbox() is false
        flag 6 (0x40L): dimmed.safeUnbox() is true
    flag mapping end*/
}
