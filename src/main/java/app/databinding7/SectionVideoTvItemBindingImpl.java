/*
 * Turns a VideoItem plus light-mode, gardatix, locked and gradient-event inputs into text, colors,
 * visibility, padding and a gradient background on the tile's views, and into variables of the
 * included bindings. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings takes and clears the bits, derives only the values whose
 * inputs changed, writes them, then runs the included bindings so they bind the values just passed
 * to them. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach all four
 * included bindings, keeping them in step with this one.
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
import app.res4.ColorRes2;
import app.res4.Dimen;
import app.res4.LayoutResources;

import com.cylara.app.feature.adapters.ui.VideoItemLayout;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

/**
 * Binding for the video tile layout. It owns four included layouts and pushes the tile data and the
 * light mode into them; the lock state shows or hides the dim overlay's host view. Only the
 * included logo binding is observed, as local field 0.
 */
public class SectionVideoTvItemBindingImpl extends ProgressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits: 0x1 logo binding changed, 0x2 light mode, 0x4 gardatix, 0x8 locked, 0x10 gradient
     * event, 0x20 video tile, 0x40 full rebind. The constructor's invalidateAll replaces the
     * all-ones start value with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fifteen binding slots; each setIncludes maps a parent slot (0, 2, 3, 5) to the slot that
        // receives its included binding (14, 11, 12, 13).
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
        // No view is looked up by id; every slot comes from tags or includes.
        sViewsWithIds = null;
    }
    @Nullable
    private final TileInfoBinding overlayBinding;
    @Nullable
    private final BooleanBinding dimOverlayBinding;
    @Nullable
    private final LockableTileBinding lockViewBinding;
    @NonNull
    private final FrameLayout videoTileRoot;
    @NonNull
    private final FrameLayout lockContainer;
    @NonNull
    private final TextView labelBadge;

    public SectionVideoTvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SectionVideoTvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes room for the observed logo binding; the remaining slots are
        // cast to the views the base class stores.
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
        // Each setTag(null) clears the tag mapBindings used to locate the view.
        this.constraintRoot.setTag(null);
        // setContainedBinding links an included binding to this one, so its rebind requests run
        // through this binding's pass.
        setContainedBinding(this.mboundView1);
        this.secondaryTitleTagView.setTag(null);
        this.secondaryTitleTagSpacer.setTag(null);
        this.descriptionView.setTag(null);
        this.videoTileRoot = (FrameLayout) bindings[2];
        this.videoTileRoot.setTag(null);
        this.overlayBinding = (TileInfoBinding) bindings[11];
        setContainedBinding(this.overlayBinding);
        this.dimOverlayBinding = (BooleanBinding) bindings[12];
        setContainedBinding(this.dimOverlayBinding);
        this.labelBadge = (TextView) bindings[4];
        this.labelBadge.setTag(null);
        this.lockContainer = (FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.lockViewBinding = (LockableTileBinding) bindings[13];
        setContainedBinding(this.lockViewBinding);
        this.secondaryTitleView.setTag(null);
        this.titleView.setTag(null);
        this.clickTarget.setTag(null);
        this.previewView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask executeBindings tests (0x72, 0x42, 0x60, 0x44, 0x48),
                // so the next pass rewrites every view; the included bindings are invalidated as
                // well so they also rebind fully.
                mDirtyFlags = 0x40L;
        }
        overlayBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        lockViewBinding.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since this binding's pass
        // is what runs them.
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (lockViewBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so they all share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        lockViewBinding.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.selected is routed to setLightMode, and setLightMode notifies BR.selected, so the
            // layout's selected variable and light mode are one input.
            if (BR.selected == variableId) {
                setLightMode((Boolean) variable);
            }
            else if (BR.gardatixEnabled == variableId) {
                setGardatixEnabled((Boolean) variable);
            }
            else if (BR.locked == variableId) {
                setLocked((Boolean) variable);
            }
            else if (BR.gradientEvent == variableId) {
                setGradientEvent((GradientBackgroundEvent) variable);
            }
            else if (BR.videoTile == variableId) {
                setVideoTile((VideoItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLightMode(boolean LightMode) {
        this.mLightMode = LightMode;
        synchronized(this) {
            // 0x2 drives the text colors, description visibility, logo visibility and the
            // gradient.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setGardatixEnabled(boolean GardatixEnabled) {
        this.mGardatixEnabled = GardatixEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gardatixEnabled);
        super.requestRebind();
    }
    @Override
    public void setLocked(boolean Locked) {
        this.mLocked = Locked;
        synchronized(this) {
            // 0x8 affects only constraintRoot's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
    }
    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.gradientEvent);
        super.requestRebind();
    }
    @Override
    public void setVideoTile(@Nullable VideoItem VideoTile) {
        this.mVideoTile = VideoTile;
        synchronized(this) {
            // 0x20 drives all tile text, the badge, the padding, the logo inputs, the included
            // overlay and lock bindings and the gradient colors.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoTile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the framework schedule a rebind; any field id other than 0 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onIncludedBindingChanged((LogoBinding) object
                    , fieldId);
        }
        return false;
    }
    // changes of the included logo binding are tracked in bit 0
    private boolean onIncludedBindingChanged(LogoBinding IncludedBinding
            , int fieldId) {
        // No mask in executeBindings includes 0x1, so the pass this bit triggers only reaches the
        // included bindings at the end.
        switch (fieldId) {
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
            // Takes and clears the bits atomically; a setter called during the pass sets fresh
            // bits and schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lightMode = mLightMode;
        boolean gardatixEnabled = mGardatixEnabled;
        boolean locked = mLocked;
        GradientBackgroundEvent gradientEvent = mGradientEvent;
        VideoItem videoTile = mVideoTile;
        String videoTileSecondaryTitle = null;
        int descriptionViewVisibility;
        int titleViewTextColor;
        int secondaryTitleViewTextColor;
        int descriptionViewTextColor;
        int secondaryTitleTagViewTextColor;
        boolean videoTileShouldShowBrandLogo;
        float secondaryTitleViewPaddingStart;
        String videoTileTitle;
        boolean videoTileHasLabelBadge;
        int gradientEndColor;
        int gradientStartColor;
        String videoTileSecondaryTitleTag;
        String videoTileBrand;
        String videoTileDescription;
        String videoTileLabelBadge;
        boolean videoTileHasSecondaryTitleTag;
        String videoTileWhiteBrandLogo;

        // 0x72 covers light mode, gradient event, video tile and full rebind, the inputs of the
        // gradient call and of everything derived below.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                long lightModeFlags;
                long lastLightModeFlag;
                // Light mode ORs in one set of branch bits (0x400 to 0x40000), otherwise the other
                // set (0x200 to 0x20000); the writes below test only the low bits.
                if (lightMode) {
                    lightModeFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                    lastLightModeFlag = 0x40000L;
                }
                else {
                    lightModeFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    lastLightModeFlag = 0x20000L;
                }
                dirtyFlags = lightModeFlags | lastLightModeFlag;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // In light mode the description is visible and all four text colors are white;
                // otherwise the description is INVISIBLE, keeping its space, and the colors are
                // white70.
                descriptionViewVisibility = lightMode ? View.VISIBLE : View.INVISIBLE;
                titleViewTextColor = lightMode ? getColorFromResource(titleView, ColorRes2.white) : getColorFromResource(titleView, ColorRes2.white70);
                secondaryTitleViewTextColor = getColorFromResource(secondaryTitleView, lightMode ? ColorRes2.white : ColorRes2.white70);
                descriptionViewTextColor = getColorFromResource(descriptionView, lightMode ? ColorRes2.white : ColorRes2.white70);
                secondaryTitleTagViewTextColor = lightMode ? getColorFromResource(secondaryTitleTagView, ColorRes2.white) : getColorFromResource(secondaryTitleTagView, ColorRes2.white70);
            }
            else {
                // Zeros are used only when neither light mode nor the full-rebind bit is set; the
                // color write block needs 0x42 and is skipped then, so they never reach a view.
                secondaryTitleTagViewTextColor = 0;
                titleViewTextColor = 0;
                secondaryTitleViewTextColor = 0;
                descriptionViewVisibility = 0;
                descriptionViewTextColor = 0;
            }
            // 0x60 means the tile changed or a full rebind is due.
            long videoTileFlags = dirtyFlags & 0x60L;
            if (videoTileFlags != 0) {
                VideoTile videoItemVideoTile = null;
                if (videoTile != null) {
                    videoItemVideoTile = videoTile.getVideoTile();
                }
                videoTileLabelBadge = null;
                if (videoItemVideoTile != null) {
                    videoTileLabelBadge = videoItemVideoTile.getLabelBadge();
                }
                // The badge is shown exactly when the tile's label badge is non-null; for example
                // a badge "New" sets that text and makes the view visible.
                videoTileHasLabelBadge = videoTileLabelBadge != null;
            }
            else {
                videoTileLabelBadge = null;
                videoTileHasLabelBadge = false;
            }
            // The gradient colors are read whenever any bit of 0x72 is set, not only on a tile
            // change, because bindGradientBackground also reruns on light-mode and event changes
            // and needs the current colors.
            VideoTile videoItemVideoTile = null;
            if (videoTile != null) {
                videoItemVideoTile = videoTile.getVideoTile();
            }
            GradientColor gradientEnd = null;
            GradientColor gradientStart = null;
            if (videoItemVideoTile != null) {
                gradientEnd = videoItemVideoTile.getGradientEnd();
                gradientStart = videoItemVideoTile.getGradientStart();
            }
            // A missing item, tile or gradient end leaves the color at 0, and the same holds for
            // the start color.
            gradientEndColor = 0;
            if (gradientEnd != null) {
                gradientEndColor = gradientEnd.getColor();
            }
            gradientStartColor = 0;
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            }
            if (videoTileFlags != 0) {
                if (videoItemVideoTile != null) {
                    videoTileSecondaryTitle = videoItemVideoTile.getSecondaryTitle();
                    videoTileTitle = videoItemVideoTile.getTitle();
                    videoTileSecondaryTitleTag = videoItemVideoTile.getSecondaryTitleTag();
                    videoTileBrand = videoItemVideoTile.getBrand();
                    videoTileHasSecondaryTitleTag = videoItemVideoTile.hasSecondaryTitleTag();
                    videoTileDescription = videoItemVideoTile.getDescription();
                    videoTileWhiteBrandLogo = videoItemVideoTile.getWhiteBrandLogo();
                    videoTileShouldShowBrandLogo = videoItemVideoTile.shouldShowBrandLogo();
                }
                else {
                    videoTileTitle = null;
                    videoTileSecondaryTitleTag = null;
                    videoTileBrand = null;
                    videoTileDescription = null;
                    videoTileWhiteBrandLogo = null;
                    videoTileShouldShowBrandLogo = false;
                    videoTileHasSecondaryTitleTag = false;
                }
                if (videoTileFlags != 0) {
                    // A tag records bit 0x100 and no tag 0x80; the later writes do not test these
                    // bits.
                    if(videoTileHasSecondaryTitleTag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Padding start comes from secondary_title_margin_start when a tag is present and
                // from secondary_title_margin_start_empty_tag otherwise, and is written with the
                // text in the 0x60 block.
                secondaryTitleViewPaddingStart = secondaryTitleView.getResources().getDimension(videoTileHasSecondaryTitleTag ? Dimen.secondary_title_margin_start : Dimen.secondary_title_margin_start_empty_tag);
            }
            else {
                videoTileBrand = null;
                videoTileDescription = null;
                videoTileWhiteBrandLogo = null;
                videoTileSecondaryTitleTag = null;
                videoTileSecondaryTitle = null;
                videoTileTitle = null;
                videoTileShouldShowBrandLogo = false;
                secondaryTitleViewPaddingStart = 0.0f;
                videoTileHasSecondaryTitleTag = false;
            }
        }
        else {
            // Reached only when no bit of 0x72 is set, so every write below that uses these
            // defaults is skipped.
            videoTileBrand = null;
            videoTileDescription = null;
            videoTileWhiteBrandLogo = null;
            videoTileSecondaryTitleTag = null;
            videoTileLabelBadge = null;
            videoTileSecondaryTitle = null;
            videoTileTitle = null;
            secondaryTitleTagViewTextColor = 0;
            titleViewTextColor = 0;
            secondaryTitleViewTextColor = 0;
            descriptionViewVisibility = 0;
            descriptionViewTextColor = 0;
            videoTileShouldShowBrandLogo = false;
            secondaryTitleViewPaddingStart = 0.0f;
            videoTileHasLabelBadge = false;
            gradientEndColor = 0;
            gradientStartColor = 0;
            videoTileHasSecondaryTitleTag = false;
        }
        long gardatixFlags = dirtyFlags & 0x44L;
        long lockedFlags = dirtyFlags & 0x48L;
        // The container is visible when not locked: setLocked(true) sets 0x8, containerInPackage
        // becomes false and constraintRoot is hidden. Without 0x8 or 0x40 the value is false but
        // is not written.
        boolean containerInPackage = lockedFlags != 0 ? !locked : false;
        if (lockedFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.constraintRoot, containerInPackage);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Light mode also decides whether the included logo binding shows the logo.
            this.mboundView1.setShowLogo(lightMode);
            this.secondaryTitleTagView.setTextColor(secondaryTitleTagViewTextColor);
            this.descriptionView.setTextColor(descriptionViewTextColor);
            this.descriptionView.setVisibility(descriptionViewVisibility);
            this.secondaryTitleView.setTextColor(secondaryTitleViewTextColor);
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The logo binding's title flag, alt text and URL come from the tile's
                // shouldShowBrandLogo, brand and white logo.
                this.mboundView1.setShowTitle(videoTileShouldShowBrandLogo);
                this.mboundView1.setLogoAltText(videoTileBrand);
                this.mboundView1.setLogoUrl(videoTileWhiteBrandLogo);
                TextViewBindingAdapter.setText(this.secondaryTitleTagView, videoTileSecondaryTitleTag);
                // The tag view and its spacer share one visibility, both shown only when the tile
                // has a secondary title tag.
                ViewBindingAdapterKt.setVisible(this.secondaryTitleTagView, videoTileHasSecondaryTitleTag);
                ViewBindingAdapterKt.setVisible(this.secondaryTitleTagSpacer, videoTileHasSecondaryTitleTag);
                TextViewBindingAdapter.setText(this.descriptionView, videoTileDescription);
                // The overlay and lock bindings receive the whole VideoItem, possibly null, and
                // bind it when they are executed at the end of this pass.
                this.overlayBinding.setVideoItem(videoTile);
                TextViewBindingAdapter.setText(this.labelBadge, videoTileLabelBadge);
                ViewBindingAdapterKt.setVisible(this.labelBadge, videoTileHasLabelBadge);
                this.lockViewBinding.setVideoItem(videoTile);
                TextViewBindingAdapter.setText(this.secondaryTitleView, videoTileSecondaryTitle);
                ViewBindingAdapter.setPaddingStart(this.secondaryTitleView, secondaryTitleViewPaddingStart);
                TextViewBindingAdapter.setText(this.titleView, videoTileTitle);
        }
        if ((dirtyFlags & 0x72L) != 0) {
                // The gradient is rebound on any change of event, light mode or tile, with 0 for
                // missing colors.
                GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.clickTarget, gradientEvent, lightMode, gradientStartColor, gradientEndColor);
        }
        // 0x44: the preview view's gardatix flag is set only when that input changed or on a full
        // rebind.
        if (gardatixFlags != 0) {
            this.previewView.setGardatixEnabled(gardatixEnabled);
        }
        // Run last, so the included bindings apply the variables set above within this same pass.
        executeBindingsOn(overlayBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(lockViewBinding);
        executeBindingsOn(mboundView1);
    }
}
