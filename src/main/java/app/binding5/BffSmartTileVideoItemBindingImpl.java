/*
 * Binds a video tile card. Five setters store a tile image, an alpha, a click callback, a
 * dim-overlay flag and a VideoItem, and each marks its own dirty bit, which executeBindings uses
 * to choose the views to refresh. The VideoItem's VideoTile supplies titles, badge text and
 * colours, visibility flags, lock state, brand logo and progress, which go both to this layout's
 * views and to the included child bindings. A single click listener on the card hands the current
 * VideoItem to the stored EventHandler. Each child is invalidated, checked, given the lifecycle
 * owner and executed together with this binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import events.EventHandler;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;
import app.ui.components.VisibleBinding;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class BffSmartTileVideoItemBindingImpl extends ShowCardBinding implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sized 16 like the bindings array: slot 1 hosts three includes at slots 11, 12 and 13,
        // slot 3 hosts the brand logo include at 10, and slot 5, the video frame, hosts the lock
        // view include at 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1
            , new String[] {"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"}
            , new int[] {11, 12, 13}
            , new int[] {LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_bff, ResourceIds2.bff_brand_in_package_dim_overlay});
        includedLayouts.setIncludes(3
            , new String[] {"brand_tile_logo_view"}
            , new int[] {10}
            , new int[] {ResourceIds2.brand_tile_logo_view});
        includedLayouts.setIncludes(5
            , new String[] {"bff_video_lock_view"}
            , new int[] {14}
            , new int[] {ResourceIds2.bff_video_lock_view});
        viewIds = new SparseIntArray();
        // Only the episode-title row lacks a binding tag and is found by id, into slot 15.
        viewIds.put(ResourceIds.ll_show_detail_episode_title, 15);
    }
    // views
    @NonNull
    private final CardView cardView;
    /**
     * Holds slot 12, which the include table fills from view_watched_layer_bff; it receives the
     * tile's watched state.
     */
    @Nullable
    private final VisibleBinding progressBinding;
    /**
     * Holds slot 13, the bff_brand_in_package_dim_overlay include; it receives showDimOverlay.
     */
    @Nullable
    private final FlagOnlyBinding watchedLayerBinding;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final FrameLayout videoFrame;
    @Nullable
    private final HighlightLockBinding lockViewBinding;
    @NonNull
    private final TextView secondaryText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long dirtyFlags = -1L;
    public BffSmartTileVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    private BffSmartTileVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the VisibilityBinding passed from slot 11, the
        // view_progress_watched include.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (VisibilityBinding) bindings[11]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.overlay.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.progressBinding = (VisibleBinding) bindings[12];
        // Each include is registered as a contained binding so the framework treats it as a child
        // of this one.
        setContainedBinding(this.progressBinding);
        this.watchedLayerBinding = (FlagOnlyBinding) bindings[13];
        setContainedBinding(this.watchedLayerBinding);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[10];
        setContainedBinding(this.brandLogoBinding);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.videoFrame = (FrameLayout) bindings[5];
        this.videoFrame.setTag(null);
        this.lockViewBinding = (HighlightLockBinding) bindings[14];
        setContainedBinding(this.lockViewBinding);
        this.secondaryText = (TextView) bindings[7];
        this.secondaryText.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // An assignment is enough because 0x40 is part of every mask in executeBindings, so the
        // full-rebind bit already covers every narrower bit.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        // All five children are invalidated so a full rebind reaches the whole card.
        brandLogoBinding.invalidateAll();
        includedBinding.invalidateAll();
        progressBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        lockViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock, then each child in turn; the first true ends
        // the check.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (lockViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to its setter's type; tileAlpha and showDimOverlay are unboxed
        // into primitives, so those two need a non-null value. An unknown id returns false.
        if (BR.tileConfig == variableId) {
            setTileConfig((com.cylara.data.model.api.bff.BffImage) variable);
        }
        else if (BR.tileAlpha == variableId) {
            setTileAlpha((java.lang.Float) variable);
        }
        else if (BR.tileCallback == variableId) {
            setTileCallback((EventHandler) variable);
        }
        else if (BR.showDimOverlay == variableId) {
            setShowDimOverlay((java.lang.Boolean) variable);
        }
        else if (BR.videoTile == variableId) {
            setVideoTile((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTileConfig(@Nullable com.cylara.data.model.api.bff.BffImage ViewConfig) {
        // Bit 0x2 later selects only the image block in executeBindings.
        this.mDetail = ViewConfig;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tileConfig);
        super.requestRebind();
    }
    public void setTileAlpha(float Alpha) {
        // Bit 0x4 limits the next pass to the alpha block; for example setTileAlpha(0.5f) fades
        // the four text views to half opacity without rebinding the image or texts.
        this.mScale = Alpha;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tileAlpha);
        super.requestRebind();
    }
    public void setTileCallback(@Nullable EventHandler<VideoItem> TileCallback) {
        // No view reads the callback during binding; handleClick fetches it at tap time, so bit
        // 0x8 only marks the binding as pending.
        this.mItemList = TileCallback;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tileCallback);
        super.requestRebind();
    }
    public void setShowDimOverlay(boolean ShowDimOverlay) {
        // Bit 0x10 drives only the dim overlay child's flag.
        this.mFocused = ShowDimOverlay;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDimOverlay);
        super.requestRebind();
    }
    public void setVideoTile(@Nullable VideoItem VideoTile) {
        // Bit 0x20 selects the VideoTile block, which refreshes every text, colour, visibility and
        // child value derived from the tile.
        this.mItem = VideoTile;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoTile);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All five children get the same owner, so their observers follow the card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        lockViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBrandViewModelChange((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBrandViewModelChange(VisibilityBinding BrandViewModel, int fieldId) {
        // Only a whole-object change of the observed include marks 0x1; other field ids return
        // false. No mask in executeBindings tests 0x1, so in the pass it triggers only the child
        // executions at the end do work.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes arriving mid-pass set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the VideoItem or its VideoTile is null: strings null, flags
        // false, progress 0.
        boolean badgeTextBooleanTrueBadgeTextBooleanFalseJavaLangStringLabelBadge = false;
        java.lang.String videoTileSecondaryTitle = null;
        boolean videoTileClip = false;

        boolean videoProgressWatched = false;
        java.lang.String videoTileAriaLabel = null;
        java.lang.String videoTileTitle = null;
        java.lang.String videoProgressLabelBadge = null;
        boolean videoTileFullEpisode = false;
        float videoProgressPercentViewed = 0f;
        boolean videoProgressClip = false;
        boolean videoTileShouldShowBrandLogo = false;
        int videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhiteAndroidColorBlack = 0;

        boolean videoTileLocked = false;
        int videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhite = 0;
        boolean videoProgressShouldShowProgress = false;
        java.lang.String videoTileWhiteBrandLogo = null;
        java.lang.String videoTileBrand = null;
        boolean videoProgressLiveFlag = false;
        java.lang.String videoProgressInfoLine = null;
        // The stored values are read into locals once so the whole pass works from one snapshot.
        com.cylara.data.model.api.bff.BffImage videoTileImage1 = this.mDetail;
        float itemVideoTileAlpha1 = this.mScale;
        boolean showDimOverlay1 = this.mFocused;
        VideoItem itemVideoTile1 = this.mItem;
        // 0x60 is the videoTile bit or the full-rebind bit.
        if ((dirtyFlags & 0x60L) != 0) {
            VideoTile videoTileVideoItemVideoTile1 = null;
            VideoTile videoTileVideoItemVideoTile = null;
            // getVideoTile is read into two locals and each is null-checked, so a null item or
            // tile keeps the defaults above.
            if (itemVideoTile1 != null) {
                // read itemVideoTile.videoTile
                videoTileVideoItemVideoTile1 = itemVideoTile1.getVideoTile();
                // read itemVideoTile.videoTile
                videoTileVideoItemVideoTile = itemVideoTile1.getVideoTile();
            }
            if (videoTileVideoItemVideoTile1 != null) {
                // read itemVideoTile.videoTile.ariaLabel
                videoTileAriaLabel = videoTileVideoItemVideoTile1.getAriaLabel();
                // read itemVideoTile.videoTile.secondaryTitle
                videoTileSecondaryTitle = videoTileVideoItemVideoTile1.getSecondaryTitle();
                // read itemVideoTile.videoTile.clip
                videoTileClip = videoTileVideoItemVideoTile1.isClip();
                // read itemVideoTile.videoTile.title
                videoTileTitle = videoTileVideoItemVideoTile1.getTitle();
                // read itemVideoTile.videoTile.whiteBrandLogo
                videoTileWhiteBrandLogo = videoTileVideoItemVideoTile1.getWhiteBrandLogo();
                // read itemVideoTile.videoTile.locked
                videoTileLocked = videoTileVideoItemVideoTile1.isLocked();
                // read itemVideoTile.videoTile.shouldShowBrandLogo
                videoTileShouldShowBrandLogo = videoTileVideoItemVideoTile1.shouldShowBrandLogo();
                // read itemVideoTile.videoTile.fullEpisode
                videoTileFullEpisode = videoTileVideoItemVideoTile1.isFullEpisode();
                // read itemVideoTile.videoTile.brand
                videoTileBrand = videoTileVideoItemVideoTile1.getBrand();
            }
            if (videoTileVideoItemVideoTile != null) {
                // read itemVideoTile.videoTile.labelBadge
                videoProgressLabelBadge = videoTileVideoItemVideoTile.getLabelBadge();
                // read itemVideoTile.videoTile.infoLine
                videoProgressInfoLine = videoTileVideoItemVideoTile.getInfoLine();
                // read itemVideoTile.videoTile.inWatchedState
                videoProgressWatched = videoTileVideoItemVideoTile.isInWatchedState();
                // read itemVideoTile.videoTile.percentViewed
                videoProgressPercentViewed = videoTileVideoItemVideoTile.getPercentViewed();
                // read itemVideoTile.videoTile.shouldShowProgress
                videoProgressShouldShowProgress = videoTileVideoItemVideoTile.shouldShowProgress();
                // read itemVideoTile.videoTile.clip
                videoProgressClip = videoTileVideoItemVideoTile.isClip();
                // read itemVideoTile.videoTile.liveFlag
                videoProgressLiveFlag = videoTileVideoItemVideoTile.isLiveFlag();
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(videoProgressLiveFlag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read itemVideoTile.videoTile.labelBadge != null
            badgeTextBooleanTrueBadgeTextBooleanFalseJavaLangStringLabelBadge = (videoProgressLabelBadge) != (null);
            // read itemVideoTile.videoTile.liveFlag ? white : black
            videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhiteAndroidColorBlack = getColorFromResource(badgeText, videoProgressLiveFlag ? ColorIds.white : ColorIds.black);
            // read itemVideoTile.videoTile.liveFlag ? colorSelected : white
            videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhite = getColorFromResource(badgeText, videoProgressLiveFlag ? ColorIds.colorSelected : ColorIds.white);
        }
        // 0x44 is tileAlpha or a full rebind; the same alpha goes to all four text views, and
        // setAlpha needs API 11.
        if ((dirtyFlags & 0x44L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.titleView.setAlpha(itemVideoTileAlpha1);
                this.secondaryText.setAlpha(itemVideoTileAlpha1);
                this.subtitleView.setAlpha(itemVideoTileAlpha1);
                this.labelView.setAlpha(itemVideoTileAlpha1);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // titleView and subtitleView show only for clips and secondaryText only for full
            // episodes; with no tile all three are hidden because the flags default to false.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.titleView, videoProgressClip);
            // The slot-12 include gets the watched state.
            this.progressBinding.setFlag(videoProgressWatched);
            this.brandLogoBinding.setShouldShowBrandLogo(videoTileShouldShowBrandLogo);
            this.brandLogoBinding.setBrand(videoTileBrand);
            this.brandLogoBinding.setLogoUrl(videoTileWhiteBrandLogo);
            // The background is a colour drawable built from the resolved colour int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeText, androidx.databinding.adapters.Converters.convertColorToDrawable(videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, videoProgressLabelBadge);
            this.badgeText.setTextColor(videoProgressLiveFlagBadgeTextAndroidColorColorSelectedAndroidColorWhiteAndroidColorBlack);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.badgeText, badgeTextBooleanTrueBadgeTextBooleanFalseJavaLangStringLabelBadge);
            this.lockViewBinding.setLocked(videoTileLocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, videoTileSecondaryTitle);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.secondaryText, videoTileFullEpisode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, videoProgressInfoLine);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.subtitleView, videoTileClip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, videoTileTitle);
            // percentViewed goes in through setAlpha and shouldShowProgress through setVisible;
            // with no tile these are 0 and false.
            this.includedBinding.setAlpha(videoProgressPercentViewed);
            this.includedBinding.setVisible(videoProgressShouldShowProgress);
            if (getBuildSdkInt() >= 4) {

                // The tile's aria label becomes subtitleView's accessibility text.
                this.subtitleView.setContentDescription(videoTileAriaLabel);
            }
        }
        // 0x42 is tileConfig or a full rebind; the image is requested at SMALL_MEDIUM size.
        if ((dirtyFlags & 0x42L) != 0) {
            app.animation.ImageBindingAdapters.bindBffImage(this.imageView, videoTileImage1, app.images.ImageDimension.SMALL_MEDIUM);
        }
        // The listener instance never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        // 0x50 is showDimOverlay or a full rebind; the flag goes to the slot-13 dim overlay
        // include.
        if ((dirtyFlags & 0x50L) != 0) {

            this.watchedLayerBinding.setFlag(showDimOverlay1);
        }
        // Children run after their variables are set above, so they apply this pass's values at
        // once.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(includedBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(lockViewBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoItem itemVideoTile = this.mItem;
        // Both fields are read once into locals; only the callback is null-checked, so with no
        // VideoItem set the handler receives null, and with no callback the click is ignored.
        EventHandler<VideoItem> tileCallback = this.mItemList;
        // tileCallback != null
        boolean tileCallbackJavaLangObjectNull = false;

        tileCallbackJavaLangObjectNull = (tileCallback) != (null);
        if (tileCallbackJavaLangObjectNull) {

            tileCallback.onEvent(itemVideoTile);
        }
    }
    // flag mapping
        // 0x1 includedBinding changed
        // 0x2 tileConfig
        // 0x4 tileAlpha
        // 0x8 tileCallback
        // 0x10 showDimOverlay
        // 0x20 videoTile
        // 0x40 full rebind
        // 0x80, 0x200 liveFlag false
        // 0x100, 0x400 liveFlag true
}
