/*
 * Binds one selectable video tile on a TV layout: its thumbnail, text lines, gradient background,
 * badge, dim overlay, brand logo, lock view and video preview. Each setter stores a value, ORs one
 * bit into dirtyFlags under the instance lock and schedules a rebind. executeBindings then takes
 * and clears the accumulated mask and updates only the views and included child bindings whose
 * inputs changed. The 0x800 bit, set by invalidateAll, forces every branch to run. Clicks on the
 * root layout reach onItemClick, which hands the current tile to the callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.binding4.ViewBindings;
import app.binding5.BrandTileLogoBinding;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Each setter owns one dirtyFlags bit: 0x1 videoItem, 0x2 contentItem, 0x8 alpha, 0x10 isClip,
 * 0x20 isLocked, 0x40 callback, 0x80 gradientEvent, 0x100 showPreview, 0x200 tile and 0x400
 * progressItem, with 0x800 meaning a full rebind.
 */
public class BffSelectableTabVideoItemBindingTelevisionImpl extends CardOverlayBinding implements ItemClickListener.OnItemClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @androidx.annotation.Nullable
    private static final SparseIntArray SPARSE_ID_MAP;

    @androidx.annotation.Nullable
    private final BffBrandInPackageDimOverlayBinding brandDimOverlay;
    @androidx.annotation.Nullable
    private final BffViewVideoTileOverlayBinding tileOverlay;
    @androidx.annotation.Nullable
    private final VideoPlayerBinding videoPreview;
    @androidx.annotation.Nullable
    private final BrandTileLogoBinding brandLogo;
    @androidx.annotation.Nullable
    private final ToggleStateBindingBase lockView;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final FrameLayout previewContainer;
    @androidx.annotation.NonNull
    private final FrameLayout lockContainer;

    static {
        // mapBindings fills a 15-slot array, and the included layouts go into slots 10 to 14. Two
        // of them sit under the view in slot 1, and one each sits under the views in slots 3, 8
        // and 9; the private constructor casts slots by these indices.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"bff_brand_in_package_dim_overlay", "bff_view_video_tile_overlay"}, new int[] {11, 12}, new int[] {R.layout.bff_brand_in_package_dim_overlay, R.layout.bff_view_video_tile_overlay});
        INCLUDED_LAYOUTS.setIncludes(3, new String[] {"video_preview_view"}, new int[] {10}, new int[] {R.layout.video_preview_view});
        INCLUDED_LAYOUTS.setIncludes(8, new String[] {"brand_tile_logo_view"}, new int[] {13}, new int[] {R.layout.brand_tile_logo_view});
        INCLUDED_LAYOUTS.setIncludes(9, new String[] {"bff_video_lock_view"}, new int[] {14}, new int[] {R.layout.bff_video_lock_view});
        SPARSE_ID_MAP = null;
    }

    public BffSelectableTabVideoItemBindingTelevisionImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated view tree once and returns the views and included
        // bindings as an Object array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, SPARSE_ID_MAP));
    }

    private BffSelectableTabVideoItemBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 passes no observed local fields to the base class, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags drops the markers that mapBindings used to find these views, so they
        // are not matched again as binding targets.
        this.brandLogoContainer.setTag(null);
        this.clipLabel.setTag(null);
        this.thumbnail.setTag(null);
        this.badgeContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewContainer = (android.widget.FrameLayout) bindings[1];
        this.previewContainer.setTag(null);
        this.brandDimOverlay = (BffBrandInPackageDimOverlayBinding) bindings[11];
        // Registers each included binding as a child of this one so that this binding drives its
        // rebinds; every child registered here is also invalidated, flushed and given the
        // lifecycle owner below.
        setContainedBinding(this.brandDimOverlay);
        this.tileOverlay = (BffViewVideoTileOverlayBinding) bindings[12];
        setContainedBinding(this.tileOverlay);
        this.videoPreview = (VideoPlayerBinding) bindings[10];
        setContainedBinding(this.videoPreview);
        this.brandLogo = (BrandTileLogoBinding) bindings[13];
        setContainedBinding(this.brandLogo);
        this.lockContainer = (android.widget.FrameLayout) bindings[9];
        this.lockContainer.setTag(null);
        this.lockView = (ToggleStateBindingBase) bindings[14];
        setContainedBinding(this.lockView);
        this.infoLineText.setTag(null);
        this.titleText.setTag(null);
        this.headlineText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Invalidating at the end of construction makes the first executeBindings pass apply every
        // value, including the click listener, which is attached only under the 0x800 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed because 0x800 alone is enough: every mask
                // tested in executeBindings contains 0x800, so for example 0x800 & 0x830 is
                // non-zero and the badge branch runs.
                dirtyFlags = 0x800L;
        }
        // The children are invalidated as well so that each one also does a full pass when
        // executeBindingsOn flushes it at the end of executeBindings.
        videoPreview.invalidateAll();
        brandDimOverlay.invalidateAll();
        tileOverlay.invalidateAll();
        brandLogo.invalidateAll();
        lockView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding's own mask is non-zero or any child has pending work; its own
        // mask is read under the lock first, then the children are checked in order, stopping at
        // the first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (videoPreview.hasPendingBindings()) {
            return true;
        }
        if (brandDimOverlay.hasPendingBindings()) {
            return true;
        }
        if (tileOverlay.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A null value for the Float or Boolean ids (326, 156, 361, 144) throws a
        // NullPointerException when it is unboxed into the primitive setter parameter.
        if (131 == variableId) {
            setVideoItem((BffImage) variable);
        }
        else if (360 == variableId) {
            setContentItem((Coordinator) variable);
        }
        else if (362 == variableId) {
            setViewModel((CarouselState2) variable);
        }
        else if (326 == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else if (156 == variableId) {
            setClipFlag((java.lang.Boolean) variable);
        }
        else if (361 == variableId) {
            setLocked((java.lang.Boolean) variable);
        }
        else if (92 == variableId) {
            setCallback((EventHandler<VideoItem>) variable);
        }
        else if (111 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        else if (144 == variableId) {
            setPreviewVisible((java.lang.Boolean) variable);
        }
        else if (350 == variableId) {
            setTile((VideoItem) variable);
        }
        else if (358 == variableId) {
            setProgressItem((VideoPreviewAnalytics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter here follows the same order: store the field, OR its bit under the lock, notify
     * listeners with the same variable id, then request a rebind. videoItem (0x1) drives only the
     * thumbnail image.
     */
    public void setVideoItem(@androidx.annotation.Nullable BffImage VideoItem) {
        this.videoItem = VideoItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * contentItem (bit 0x2) reaches the view only through videoPreview.setMediaInfo.
     */
    public void setContentItem(@androidx.annotation.Nullable Coordinator ContentItem) {
        this.contentItem = ContentItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public void setViewModel(@androidx.annotation.Nullable CarouselState2 ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * alpha (bit 0x8) is applied to the four text views together.
     */
    public void setAlpha(float Alpha) {
        this.alpha = Alpha;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    /**
     * isClip (bit 0x10) feeds three branches: the gradient background, the badge fade and the
     * preview's auto-play.
     */
    public void setClipFlag(boolean isClip) {
        this.isClip = isClip;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * isLocked (bit 0x20) feeds the badge fade together with isClip and is also passed to
     * videoPreview.setHasAds.
     */
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    /**
     * No executeBindings branch tests 0x40, because onItemClick reads the callback field at click
     * time instead.
     */
    public void setCallback(@androidx.annotation.Nullable EventHandler<VideoItem> Callback) {
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setGradientEvent(@androidx.annotation.Nullable GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * showPreview (bit 0x100) only sets the dim overlay's focused state.
     */
    public void setPreviewVisible(boolean showPreview) {
        this.showPreview = showPreview;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * tile (bit 0x200) drives most of the layout: gradient colours, all four text views, the clip
     * label and the tile overlay, preview, brand logo and lock children.
     */
    public void setTile(@androidx.annotation.Nullable VideoItem Tile) {
        this.tile = Tile;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * progressItem (bit 0x400) is handed to the preview as its ad metadata.
     */
    public void setProgressItem(@androidx.annotation.Nullable VideoPreviewAnalytics ProgressItem) {
        this.progressItem = ProgressItem;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each of the five included bindings so that any LiveData they
        // observe follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.videoPreview.setLifecycleOwner(lifecycleOwner);
        this.brandDimOverlay.setLifecycleOwner(lifecycleOwner);
        this.tileOverlay.setLifecycleOwner(lifecycleOwner);
        this.brandLogo.setLifecycleOwner(lifecycleOwner);
        this.lockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        EventHandler<VideoItem> callback = this.callback;
        VideoItem tile = this.tile;
        if (callback != null) {
            callback.onEvent(tile);
        }
    }

    @Override
    protected void executeBindings() {
        // Taking the mask and clearing it under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BffImage videoItem = this.videoItem;
        Coordinator contentItem = this.contentItem;
        float alpha = this.alpha;
        boolean isClip = this.isClip;
        boolean isLocked = this.isLocked;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        boolean showPreview = this.showPreview;
        VideoItem tile = this.tile;
        VideoPreviewAnalytics progressItem = this.progressItem;

        // Example: isLocked true and isClip false gives false, so the badge fades with visible
        // false. When none of 0x830's bits are set the value stays false, but it is only used
        // inside a branch guarded by the same mask.
        boolean previewVisible = (dirtyFlags & 0x830L) != 0 ? (isLocked) & (isClip) : false;
        java.lang.String tileGetBrand = null;
        java.lang.String tileGetTitle = null;
        java.lang.String tileGetWhiteBrandLogo = null;
        java.lang.String tileGetInfoLine = null;
        boolean tileIsClip = false;
        boolean tileIsClip1 = false;
        boolean tileIsClip2 = false;
        boolean tileShouldShowBrandLogo = false;
        boolean tileIsLocked = false;
        boolean tileFullEpisode = false;
        int videoTileGetGradientStartGetColor = 0;
        int videoTileGetGradientEndGetColor = 0;

        // Gradient colours are computed whenever any input of bindGradientBackground changes, not
        // only the tile. A null tile, VideoTile or gradient colour leaves the matching colour at
        // 0; for example, a null tile gives 0 for both start and end.
        if ((dirtyFlags & 0xa90L) != 0) {
            VideoTile videoTile = null;
            if ((tile) != null) {
                videoTile = (tile).getVideoTile();
            }
            GradientColor videoTileGetGradientStart = null;
            GradientColor videoTileGetGradientEnd = null;
            if (videoTile != null) {
                videoTileGetGradientStart = videoTile.getGradientStart();
                videoTileGetGradientEnd = videoTile.getGradientEnd();
            }
            if (videoTileGetGradientStart != null) {
                videoTileGetGradientStartGetColor = videoTileGetGradientStart.getColor();
            }
            if (videoTileGetGradientEnd != null) {
                videoTileGetGradientEndGetColor = videoTileGetGradientEnd.getColor();
            }
            // The tile-derived flags and strings are read only when the tile changed or on a full
            // pass; otherwise they keep the defaults declared above, which the 0xa00 branch below
            // never applies.
            if ((dirtyFlags & 0xa00L) != 0) {
                if (videoTile != null) {
                    tileIsClip = videoTile.isClip();
                    tileIsClip1 = videoTile.isClip();
                    tileGetWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                    tileIsLocked = videoTile.isLocked();
                    tileShouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    tileFullEpisode = videoTile.isFullEpisode();
                    tileGetBrand = videoTile.getBrand();
                }
                // marks the chosen headline branch; no binding reads these bits
                dirtyFlags |= tileIsClip ? 0x2000L : 0x1000L;
            }
            // The VideoTile is fetched again for the text fields. When it is null, the info line
            // and title stay null and the clip-label flag stays false.
            if ((dirtyFlags & 0xa00L) != 0) {
                VideoTile textTile = null;
                if ((tile) != null) {
                    textTile = (tile).getVideoTile();
                }
                if (textTile != null) {
                    tileGetInfoLine = textTile.getInfoLine();
                    tileIsClip2 = textTile.isClip();
                    tileGetTitle = textTile.getTitle();
                }
            }
        }
        // clips show their title as headline, other videos their info line
        java.lang.String headline = (dirtyFlags & 0xa00L) != 0 ? (tileIsClip ? tileGetTitle : tileGetInfoLine) : null;

        // All four text views get the same alpha, and the call is made only when the build SDK
        // level reported by the base class is at least 11.
        if ((dirtyFlags & 0x808L) != 0) {

                // api target 11
                if (getBuildSdkInt() >= 11) {

                    this.clipLabel.setAlpha(alpha);
                    this.infoLineText.setAlpha(alpha);
                    this.titleText.setAlpha(alpha);
                    this.headlineText.setAlpha(alpha);
                }
        }
        if ((dirtyFlags & 0xa90L) != 0) {
            // The root layout receives the event and isClip together with both colours, so a
            // change in any of them re-applies the whole gradient. Colours default to 0 when the
            // tile has none.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.rootLayout, gradientEvent, isClip, videoTileGetGradientStartGetColor, videoTileGetGradientEndGetColor);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            // badgeContainer is passed to fadeInOrOut with previewVisible and the integer resource
            // video_preview_delay_duration_ms, read from the view's resources on each call.
            View previewView = this.badgeContainer;
            ViewBindings.fadeInOrOut(previewView, previewVisible, previewView.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.brandDimOverlay.setFocused(showPreview);
        }
        // Visibility is set per view from tile data: the clip label from the VideoTile's isClip,
        // the info line from a second isClip read, and the title from isFullEpisode. The child
        // setters store values that their own executeBindingsOn pass applies at the end of this
        // method.
        if ((dirtyFlags & 0xa00L) != 0) {
            ViewBindingAdapterKt.setVisible(this.clipLabel, tileIsClip2);
            tileOverlay.setItem(tile);
            videoPreview.setItem(tile);
            brandLogo.setShouldShowBrandLogo(tileShouldShowBrandLogo);
            brandLogo.setBrand(tileGetBrand);
            brandLogo.setLogoUrl(tileGetWhiteBrandLogo);
            lockView.setSelected(tileIsLocked);
            TextViewBindingAdapter.setText(this.infoLineText, tileGetInfoLine);
            ViewBindingAdapterKt.setVisible(this.infoLineText, tileIsClip1);
            TextViewBindingAdapter.setText(this.titleText, tileGetTitle);
            ViewBindingAdapterKt.setVisible(this.titleText, tileFullEpisode);
            TextViewBindingAdapter.setText(this.headlineText, headline);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The thumbnail comes from the separate videoItem variable, not from the tile, and is
            // always requested at ImageDimension.SMALL.
            ImageBindingAdapters.bindBffImage(this.thumbnail, videoItem, ImageDimension.SMALL);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            videoPreview.setAutoPlay(isClip);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            videoPreview.setAdMetadata(progressItem);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // pass.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            videoPreview.setMediaInfo(contentItem);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            videoPreview.setHasAds(isLocked);
        }

        // The children are flushed last so that the values pushed into them above are applied in
        // this same pass rather than on a later frame.
        executeBindingsOn(videoPreview);
        executeBindingsOn(brandDimOverlay);
        executeBindingsOn(tileOverlay);
        executeBindingsOn(brandLogo);
        executeBindingsOn(lockView);
    }
}
