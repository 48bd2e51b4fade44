/*
 * Binds a video tile layout to boolean flags for upcoming, visible and live, a gradient event, and
 * a VideoItem. That item's VideoTile supplies the titles, badge texts, brand logo data and
 * gradient colours. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed, then runs the four included child bindings. Those children are
 * the brand logo, tile overlay, dim overlay and lock view, and invalidation, pending-binding
 * checks and the lifecycle owner are passed on to each of them.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.res4.ColorRes;
import app.res4.Dimen;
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
 * View fields such as titleView, liveBadge, upcomingBadge and brandLogo come from the superclass;
 * the fields below hold the views and child bindings that only this class reaches.
 */
public class VideoTileBindingImpl extends SelvaRoTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table of 15 binding slots; each setIncludes call says which slot hosts an included
        // layout and which slot receives its binding, e.g. the view in slot 0 holds the brand logo
        // include whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"brand_tile_logo_tv"},
            new int[] {14},
            new int[] {LayoutResources.brand_tile_logo_tv});
        sIncludes.setIncludes(2, 
            new String[] {"view_video_tile_overlay_tv"},
            new int[] {11},
            new int[] {LayoutResources.view_video_tile_overlay_tv});
        sIncludes.setIncludes(3, 
            new String[] {"brand_in_package_dim_overlay_tv"},
            new int[] {12},
            new int[] {LayoutResources.brand_in_package_dim_overlay_tv});
        sIncludes.setIncludes(5, 
            new String[] {"video_lock_view_tv"},
            new int[] {13},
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
     * mapBindings walks the root view and fills an array of 15 slots, which the private
     * constructor then casts into typed fields; a slot index that doesn't match the layout would
     * fail with a ClassCastException here.
     */
    public VideoTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VideoTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included brand logo
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (LogoBinding) bindings[14]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (VideoItemLayout) bindings[0]
            , (GardatixPreviewView) bindings[1]
            );
        // Once slots are mapped, each mapped view's tag is reset to null, and every included
        // binding is registered with setContainedBinding so it is linked to this parent binding.
        this.root.setTag(null);
        setContainedBinding(this.brandLogo);
        this.upcomingBadge.setTag(null);
        this.progressView.setTag(null);
        this.liveBadge.setTag(null);
        this.rootFrame = (FrameLayout) bindings[2];
        this.rootFrame.setTag(null);
        this.overlayTileBinding = (TileInfoBinding) bindings[11];
        setContainedBinding(this.overlayTileBinding);
        this.dimOverlayBinding = (BooleanBinding) bindings[12];
        setContainedBinding(this.dimOverlayBinding);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.lockContainer = (FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.videoLockBinding = (LockableTileBinding) bindings[13];
        setContainedBinding(this.videoLockBinding);
        this.titleView.setTag(null);
        this.secondaryTitleView.setTag(null);
        this.videoItem.setTag(null);
        this.previewView.setTag(null);
        // Tags the root with this binding so it can be found from the view, then marks everything
        // dirty so the first executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x80 invalidate-all bit; every mask tested in executeBindings (0xe2, 0x82,
     * 0xc0, 0x84, 0x88) includes 0x80, so this one bit forces every view update. Child bindings
     * are invalidated first, then a single rebind is requested.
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
     * flags are read under the same lock the setters write under.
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
     * Routes a generic BR variable id to its typed setter and returns false for ids this layout
     * doesn't declare. The Boolean casts are unboxed, so passing null for upcoming, visible or
     * live throws a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.upcoming == variableId) {
            setUpcoming((Boolean) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.live == variableId) {
            setLive((Boolean) variable);
        }
        else if (BR.image == variableId) {
            setImage((BffImage) variable);
        }
        else if (BR.gradientEvent == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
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
     * Stores the value, sets bit 0x2, notifies property observers and requests a rebind; the views
     * change only when executeBindings runs. The setters below follow the same pattern with their
     * own bits.
     */
    @Override
    public void setUpcoming(boolean Upcoming) {
        this.upcoming = Upcoming;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.upcoming);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.live = Live;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }
    /**
     * Stores the image without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setImage(@Nullable BffImage Image) {
        this.image = Image;
    }
    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.gradientEvent);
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
     * Passes the owner on to all four child bindings as well, so they observe with the same
     * lifecycle as this one.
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
     * Only local field 0, the included brand logo binding, is observed; any other id returns false
     * and is ignored.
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
     * A notification for all properties (BR._all) on the brand logo binding sets bit 0x1 and
     * reports a change; a notification for a single property returns false.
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
     * Copies and clears the dirty bits under the lock, so setter calls made while the views are
     * updated land in mDirtyFlags for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read into a local once, so the whole pass works on one snapshot even
        // if a setter runs meanwhile.
        boolean upcoming = this.upcoming;
        boolean visible = this.visible;
        boolean live = this.live;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        VideoItem item = this.item;
        String videoTileSecondaryTitle = null;
        int liveBadgeVisibility;
        int secondaryTitleTextColor;
        int titleTextColor;
        int liveBadgeTextColor;
        int upcomingBadgeTextColor;
        boolean videoTileShouldShowBrandLogo;
        float titlePaddingStart;
        String videoTileTitle;
        boolean videoTileHasLabelBadge;
        int endColor;
        int startColor;
        String videoTileSecondaryTitleTag;
        String videoTileBrand;
        String videoTileDescription;
        String videoTileLabelBadge;
        boolean videoTileHasSecondaryTitleTag;
        String videoTileWhiteBrandLogo;

        // 0xe2 is upcoming (0x2), gradientEvent (0x20), item (0x40) and invalidate-all (0x80), the
        // inputs from which colours, texts and gradient colours are derived; if none is dirty,
        // every derived local takes its default and none of those views is touched.
        if ((dirtyFlags & 0xe2L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                if (upcoming) {
                    // Records in high bits which side of the upcoming-dependent choices was taken.
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // When upcoming is true the live badge is shown (0 is View.VISIBLE) and all four
                // texts use ColorRes.white; otherwise the badge is INVISIBLE, so it keeps its
                // layout space, and the texts use white70.
                liveBadgeVisibility = upcoming ? 0 : View.INVISIBLE;
                secondaryTitleTextColor = ViewDataBinding.getColorFromResource(this.secondaryTitleView, upcoming ? ColorRes.white : ColorRes.white70);
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleView, upcoming ? ColorRes.white : ColorRes.white70);
                liveBadgeTextColor = ViewDataBinding.getColorFromResource(this.liveBadge, upcoming ? ColorRes.white : ColorRes.white70);
                upcomingBadgeTextColor = ViewDataBinding.getColorFromResource(this.upcomingBadge, upcoming ? ColorRes.white : ColorRes.white70);
            } else {
                upcomingBadgeTextColor = 0;
                secondaryTitleTextColor = 0;
                titleTextColor = 0;
                liveBadgeVisibility = 0;
                liveBadgeTextColor = 0;
            }
            // itemFlags is non-zero when item changed or everything was invalidated, since 0xc0 is
            // 0x40 | 0x80.
            long itemFlags = dirtyFlags & 0xc0L;
            if (itemFlags != 0) {
                VideoTile badgeVideoTile = null;
                if (item != null) {
                    badgeVideoTile = item.getVideoTile();
                }
                videoTileLabelBadge = null;
                if (badgeVideoTile != null) {
                    videoTileLabelBadge = badgeVideoTile.getLabelBadge();
                }
                // A null item, tile or label badge all give a null badge text and false here; an
                // empty string still counts as a badge, since only null is tested.
                videoTileHasLabelBadge = videoTileLabelBadge != null;
            } else {
                videoTileLabelBadge = null;
                videoTileHasLabelBadge = false;
            }
            // Gradient colours are read whenever 0xe2 is dirty, not only when the item changed,
            // because bindGradientBackground is called with them whenever upcoming or the gradient
            // event changes too; a missing tile or gradient end gives colour 0.
            VideoTile videoTile = null;
            if (item != null) {
                videoTile = item.getVideoTile();
            }
            GradientColor gradientEnd = null;
            GradientColor gradientStart = null;
            if (videoTile != null) {
                gradientEnd = videoTile.getGradientEnd();
                gradientStart = videoTile.getGradientStart();
            }
            endColor = gradientEnd != null ? gradientEnd.getColor() : 0;
            startColor = gradientStart != null ? gradientStart.getColor() : 0;
            if (itemFlags != 0) {
                if (videoTile != null) {
                    videoTileSecondaryTitle = videoTile.getSecondaryTitle();
                    videoTileTitle = videoTile.getTitle();
                    videoTileSecondaryTitleTag = videoTile.getSecondaryTitleTag();
                    videoTileBrand = videoTile.getBrand();
                    videoTileHasSecondaryTitleTag = videoTile.hasSecondaryTitleTag();
                    videoTileDescription = videoTile.getDescription();
                    videoTileWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                    videoTileShouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                } else {
                    videoTileTitle = null;
                    videoTileSecondaryTitleTag = null;
                    videoTileBrand = null;
                    videoTileDescription = null;
                    videoTileWhiteBrandLogo = null;
                    videoTileShouldShowBrandLogo = false;
                    videoTileHasSecondaryTitleTag = false;
                }
                if (itemFlags != 0) {
                    // Records in bit 0x200 or 0x100 whether a secondary title tag is present.
                    dirtyFlags |= videoTileHasSecondaryTitleTag ? 0x200L : 0x100L;
                }
                // the title is indented differently when a secondary title tag is shown
                titlePaddingStart = this.titleView.getResources().getDimension(videoTileHasSecondaryTitleTag ? Dimen.secondary_title_margin_start : Dimen.secondary_title_margin_start_empty_tag);
            } else {
                videoTileBrand = null;
                videoTileDescription = null;
                videoTileWhiteBrandLogo = null;
                videoTileSecondaryTitleTag = null;
                videoTileSecondaryTitle = null;
                videoTileTitle = null;
                videoTileShouldShowBrandLogo = false;
                titlePaddingStart = 0.0F;
                videoTileHasSecondaryTitleTag = false;
            }
        } else {
            videoTileBrand = null;
            videoTileDescription = null;
            videoTileWhiteBrandLogo = null;
            videoTileSecondaryTitleTag = null;
            videoTileLabelBadge = null;
            videoTileSecondaryTitle = null;
            videoTileTitle = null;
            upcomingBadgeTextColor = 0;
            secondaryTitleTextColor = 0;
            titleTextColor = 0;
            liveBadgeVisibility = 0;
            liveBadgeTextColor = 0;
            videoTileShouldShowBrandLogo = false;
            titlePaddingStart = 0.0F;
            videoTileHasLabelBadge = false;
            endColor = 0;
            startColor = 0;
            videoTileHasSecondaryTitleTag = false;
        }
        // visible affects only the preview view (0x84 = visible | invalidate-all), live only the
        // root visibility (0x88 = live | invalidate-all).
        long visibleFlags = dirtyFlags & 0x84L;
        long liveFlags = dirtyFlags & 0x88L;
        // The root is shown only when the tile isn't live; notLive stays false on the path where
        // it is not applied.
        boolean notLive = liveFlags != 0 ? !live : false;
        if (liveFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.root, notLive);
        }
        // Text colours, live badge visibility and brandLogo.setShowLogo all follow upcoming and
        // are applied only when upcoming or invalidate-all is dirty.
        if ((dirtyFlags & 0x82L) != 0) {
            this.brandLogo.setShowLogo(upcoming);
            this.upcomingBadge.setTextColor(upcomingBadgeTextColor);
            this.liveBadge.setTextColor(liveBadgeTextColor);
            this.liveBadge.setVisibility(liveBadgeVisibility);
            this.titleView.setTextColor(titleTextColor);
            this.secondaryTitleView.setTextColor(secondaryTitleTextColor);
        }
        // Item-derived values go to views only when item or invalidate-all is dirty; with a null
        // item every text becomes null and every flag false. The secondary title tag both fills
        // and shows the upcoming badge and also drives the visibility of progressView.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.brandLogo.setShowTitle(videoTileShouldShowBrandLogo);
            this.brandLogo.setLogoAltText(videoTileBrand);
            this.brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.upcomingBadge, videoTileSecondaryTitleTag);
            ViewBindingAdapterKt.setVisible(this.upcomingBadge, videoTileHasSecondaryTitleTag);
            ViewBindingAdapterKt.setVisible(this.progressView, videoTileHasSecondaryTitleTag);
            TextViewBindingAdapter.setText(this.liveBadge, videoTileDescription);
            // The same item is handed to the overlay and lock child bindings; their own
            // executeBindings runs at the end of this method.
            this.overlayTileBinding.setVideoItem(item);
            TextViewBindingAdapter.setText(this.badgeText, videoTileLabelBadge);
            ViewBindingAdapterKt.setVisible(this.badgeText, videoTileHasLabelBadge);
            this.videoLockBinding.setVideoItem(item);
            ViewBindingAdapter.setPaddingStart(this.titleView, titlePaddingStart);
            TextViewBindingAdapter.setText(this.titleView, videoTileSecondaryTitle);
            TextViewBindingAdapter.setText(this.secondaryTitleView, videoTileTitle);
        }
        // The gradient background is rebound when any of its inputs changed: upcoming, the
        // gradient event, the item's colours or a full invalidate.
        if ((dirtyFlags & 0xe2L) != 0) {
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
        0x2L: upcoming
        0x4L: visible
        0x8L: live
        0x20L: gradientEvent
        0x40L: item
        0x80L: invalidate all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
