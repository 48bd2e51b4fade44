/*
 * Binds a video tile layout with one title, a subtitle, a live badge and a label badge to boolean
 * flags for upcoming, visible and live, a gradient event, and a VideoItem whose VideoTile supplies
 * texts, brand logo data and gradient colours. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, updates only the views whose inputs changed, then runs the four included child
 * bindings. Invalidation, pending-binding checks and the lifecycle owner are passed on to the
 * brand logo, tile overlay, dim overlay and lock view bindings.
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

import app.resources3.BR;
import app.res4.ColorRes;
import app.res4.LayoutResources;

import com.cylara.app.feature.adapters.ui.VideoItemLayout;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

/**
 * View fields such as titleView, subtitleView, liveBadge and brandLogo come from the superclass;
 * the fields below hold the views and child bindings that only this class reaches.
 */
public class VideoTileSecondaryBindingImpl extends VideoTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table of 13 binding slots; each setIncludes call names the slot that hosts an included
        // layout and the slot that receives its binding, e.g. the view in slot 5 holds the lock
        // view include bound into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"brand_tile_logo_tv"},
            new int[] {12},
            new int[] {LayoutResources.brand_tile_logo_tv});
        sIncludes.setIncludes(2, 
            new String[] {"view_video_tile_overlay_tv"},
            new int[] {9},
            new int[] {LayoutResources.view_video_tile_overlay_tv});
        sIncludes.setIncludes(3, 
            new String[] {"brand_in_package_dim_overlay_tv"},
            new int[] {10},
            new int[] {LayoutResources.brand_in_package_dim_overlay_tv});
        sIncludes.setIncludes(5, 
            new String[] {"video_lock_view_tv"},
            new int[] {11},
            new int[] {LayoutResources.video_lock_view_tv});
        // No extra id-only views are registered, so every slot is filled from the tagged views and
        // the include table above.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final TileInfoBinding overlayTileBinding;
    @Nullable
    private final BooleanBinding dimOverlayBinding;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final FrameLayout lockContainer;
    @Nullable
    private final LockableTileBinding videoLockBinding;

    /**
     * mapBindings walks the root view and fills 13 slots, which the private constructor casts into
     * typed fields.
     */
    public VideoTileSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoTileSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included brand logo
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (LogoBinding) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (VideoItemLayout) bindings[0]
            , (GardatixPreviewView) bindings[1]
            );
        // Once slots are mapped, each mapped view's tag is reset to null and every included
        // binding is linked to this parent through setContainedBinding.
        this.root.setTag(null);
        setContainedBinding(this.brandLogo);
        this.titleView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[2];
        this.rootFrame.setTag(null);
        this.overlayTileBinding = (TileInfoBinding) bindings[9];
        setContainedBinding(this.overlayTileBinding);
        this.dimOverlayBinding = (BooleanBinding) bindings[10];
        setContainedBinding(this.dimOverlayBinding);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.lockContainer = (FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.videoLockBinding = (LockableTileBinding) bindings[11];
        setContainedBinding(this.videoLockBinding);
        this.subtitleView.setTag(null);
        this.liveBadge.setTag(null);
        this.videoItem.setTag(null);
        this.previewView.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x80 invalidate-all bit; every mask tested in executeBindings (0xd4, 0x84,
     * 0xc0, 0x88, 0xa0) includes 0x80, so this single bit forces every view update. Child bindings
     * are invalidated before one rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        overlayTileBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        videoLockBinding.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or any of the four child bindings still has dirty bits; the own
     * flags are read under the lock the setters write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlayTileBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic BR variable id to its typed setter and returns false for unknown ids; a
     * null passed for upcoming, visible or live fails on unboxing with a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((BffImage) variable);
        }
        else if (BR.upcoming == variableId) {
            setUpcoming((Boolean) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.gradientEvent == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        else if (BR.live == variableId) {
            setLive((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the image without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setImage(@Nullable BffImage Image) {
        this.image = Image;
    }
    /**
     * Stores the value, sets bit 0x4, notifies observers and requests a rebind; the other setters
     * below do the same with their own bits.
     */
    @Override
    public void setUpcoming(boolean Upcoming) {
        this.upcoming = Upcoming;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.upcoming);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.gradientEvent);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.live = Live;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable VideoItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four child bindings as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayTileBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the brand logo binding, is observed; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBrandLogo((LogoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification from the brand logo binding sets bit 0x1 and counts as a change.
     */
    private boolean onChangeIncludedBrandLogo(LogoBinding IncludedBrandLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so setter calls made during the pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean upcoming = this.upcoming;
        boolean visible = this.visible;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        boolean live = this.live;
        VideoItem item = this.item;
        String videoTileLabelBadge = null;
        int subtitleTextColor;
        int titleTextColor;
        int titleVisibility;
        int liveBadgeTextColor;
        boolean videoTileShouldShowBrandLogo;
        String videoTileBrand;
        int startColor;
        int endColor;
        String videoTileSecondaryTitle;
        String videoTileDescription;
        boolean videoTileHasLabelBadge;
        String videoTileTitle;
        String videoTileWhiteBrandLogo;

        // 0xd4 is upcoming (0x4), gradientEvent (0x10), item (0x40) and invalidate-all (0x80);
        // when none of these is dirty, all derived locals keep defaults and those views are left
        // alone.
        if ((dirtyFlags & 0xd4L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                // Records in high bits which side of the upcoming-dependent choices was taken.
                if (upcoming) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, upcoming ? ColorRes.white : ColorRes.white70);
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleView, upcoming ? ColorRes.white : ColorRes.white70);
                // When upcoming is true titleView is visible (0 is View.VISIBLE) and the three
                // texts use ColorRes.white; otherwise titleView is INVISIBLE, keeping its space,
                // and the texts use white70.
                titleVisibility = upcoming ? 0 : View.INVISIBLE;
                liveBadgeTextColor = ViewDataBinding.getColorFromResource(this.liveBadge, upcoming ? ColorRes.white : ColorRes.white70);
            } else {
                titleTextColor = 0;
                titleVisibility = 0;
                subtitleTextColor = 0;
                liveBadgeTextColor = 0;
            }
            VideoTile videoTile = null;
            if (item != null) {
                videoTile = item.getVideoTile();
            }
            GradientColor gradientStart = null;
            GradientColor gradientEnd = null;
            if (videoTile != null) {
                gradientStart = videoTile.getGradientStart();
                gradientEnd = videoTile.getGradientEnd();
            }
            // Gradient colours are read for any of the four inputs, since bindGradientBackground
            // needs them whenever upcoming or the gradient event changes too; a missing tile or
            // gradient end gives 0.
            startColor = gradientStart != null ? gradientStart.getColor() : 0;
            endColor = gradientEnd != null ? gradientEnd.getColor() : 0;
            long itemFlags = dirtyFlags & 0xc0L;
            // Texts are read only when item or invalidate-all is dirty and a tile exists; a null
            // item or tile leaves every text null and hides nothing by itself beyond what false
            // flags do.
            if (itemFlags != 0 && videoTile != null) {
                videoTileSecondaryTitle = videoTile.getSecondaryTitle();
                videoTileDescription = videoTile.getDescription();
                videoTileTitle = videoTile.getTitle();
                videoTileWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                videoTileShouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                videoTileBrand = videoTile.getBrand();
            } else {
                videoTileBrand = null;
                videoTileSecondaryTitle = null;
                videoTileDescription = null;
                videoTileTitle = null;
                videoTileWhiteBrandLogo = null;
                videoTileShouldShowBrandLogo = false;
            }
            if (itemFlags != 0) {
                VideoTile badgeVideoTile = null;
                if (item != null) {
                    badgeVideoTile = item.getVideoTile();
                }
                if (badgeVideoTile != null) {
                    videoTileLabelBadge = badgeVideoTile.getLabelBadge();
                }
                // Only null counts as no badge, so an empty label badge string is still treated as
                // present.
                videoTileHasLabelBadge = videoTileLabelBadge != null;
            } else {
                videoTileLabelBadge = null;
                videoTileHasLabelBadge = false;
            }
        } else {
            videoTileBrand = null;
            videoTileWhiteBrandLogo = null;
            videoTileDescription = null;
            videoTileLabelBadge = null;
            videoTileSecondaryTitle = null;
            videoTileTitle = null;
            titleTextColor = 0;
            titleVisibility = 0;
            subtitleTextColor = 0;
            liveBadgeTextColor = 0;
            videoTileShouldShowBrandLogo = false;
            startColor = 0;
            endColor = 0;
            videoTileHasLabelBadge = false;
        }
        // visible affects only the preview view (0x88 = visible | invalidate-all), live only the
        // root visibility (0xa0 = live | invalidate-all).
        long visibleFlags = dirtyFlags & 0x88L;
        long liveFlags = dirtyFlags & 0xa0L;
        // The root is shown only when the tile isn't live.
        boolean notLive = liveFlags != 0 ? !live : false;
        if (liveFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.root, notLive);
        }
        // Text colours, titleView visibility and brandLogo.setShowLogo all follow upcoming and are
        // applied only when upcoming or invalidate-all is dirty.
        if ((dirtyFlags & 0x84L) != 0) {
            this.brandLogo.setShowLogo(upcoming);
            this.titleView.setTextColor(titleTextColor);
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setTextColor(subtitleTextColor);
            this.liveBadge.setTextColor(liveBadgeTextColor);
        }
        // Item-derived texts go to views only when item or invalidate-all is dirty; the same item
        // is handed to the overlay and lock child bindings, whose own pass runs at the end of this
        // method.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.brandLogo.setShowTitle(videoTileShouldShowBrandLogo);
            this.brandLogo.setLogoAltText(videoTileBrand);
            this.brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.titleView, videoTileDescription);
            this.overlayTileBinding.setVideoItem(item);
            TextViewBindingAdapter.setText(this.badgeText, videoTileLabelBadge);
            ViewBindingAdapterKt.setVisible(this.badgeText, videoTileHasLabelBadge);
            this.videoLockBinding.setVideoItem(item);
            TextViewBindingAdapter.setText(this.subtitleView, videoTileSecondaryTitle);
            TextViewBindingAdapter.setText(this.liveBadge, videoTileTitle);
        }
        // The gradient background is rebound when upcoming, the gradient event, the item or a full
        // invalidate changed.
        if ((dirtyFlags & 0xd4L) != 0) {
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.videoItem, gradientEvent, upcoming, startColor, endColor);
        }
        // Turns the preview view on or off to match visible.
        if (visibleFlags != 0) {
            this.previewView.setGardatixEnabled(visible);
        }
        // Child bindings run last, so they apply the item passed to them earlier in this same
        // pass.
        executeBindingsOn(overlayTileBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(videoLockBinding);
        executeBindingsOn(brandLogo);
    }
    /* dirty flags:
        0x1L: brandLogo
        0x4L: upcoming
        0x8L: visible
        0x10L: gradientEvent
        0x20L: live
        0x40L: item
        0x80L: invalidate all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
