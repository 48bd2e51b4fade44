/*
 * Binds a video tile: it reads a VideoItem's nested tile details into badge, title, subtitle,
 * duration, ripple color, brand logo, lock and progress views, binds a separate image, fades the
 * text by a progress value, and forwards card clicks to an event handler. Five setters store
 * inputs in fields inherited from BffItemBinding and OR a bit into mDirtyFlags; executeBindings
 * snapshots the bits and rewrites only the views tied to them. Five included child bindings
 * receive values during that pass and are then flushed with executeBindingsOn, and invalidation,
 * pending checks and the lifecycle owner are forwarded to each.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import app.binding4.RippleBindings;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.ui.components.VisibleBinding;
import app.ui.components.VisibilityBinding;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoTileBindingImpl extends BffItemBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in total; slot 1 has three includes stored at indices 11 to 13,
        // slot 3 one include at index 10, and slot 5 one include at index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"},
            new int[] {11, 12, 13},
            new int[] {app.resources4.LayoutIds.view_progress_watched, app.resources4.LayoutIds.view_watched_layer_bff, app.resources3.ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(3,
            new String[] {"brand_tile_logo_view"},
            new int[] {10},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sIncludes.setIncludes(5,
            new String[] {"bff_video_lock_view"},
            new int[] {14},
            new int[] {app.resources3.ResourceIds2.bff_video_lock_view});
        sViewsWithIds = new SparseIntArray();
        // The view stored at index 15 is found by its resource id rather than by a binding tag.
        sViewsWithIds.put(app.resources3.ResourceIds.ll_show_detail_episode_title, 15);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final android.widget.TextView badgeText;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @NonNull
    private final android.widget.TextView titleText;
    // include
    @Nullable
    private final VisibleBinding videoProgress;
    @Nullable
    private final FlagOnlyBinding watchedLayer;
    @Nullable
    private final BrandTileLogoBinding brandLogo;
    @Nullable
    private final HighlightLockBinding lockView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 observed tile state, 0x2 tile image, 0x4 progress, 0x8 click handler, 0x10
     * highlighted, 0x20 video tile, 0x40 full invalidation; higher bits are set only on a local
     * copy in executeBindings.
     */
    private long mDirtyFlags = -1;

    public VideoTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16 slots from the hierarchy using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VideoTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, whose object onFieldChange treats as
        // a VisibilityBinding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (VisibilityBinding) bindings[11]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.badgeLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.videoProgress = (VisibleBinding) bindings[12];
        // setContainedBinding attaches each include to this binding, so a rebind request on the
        // child is routed through this parent.
        setContainedBinding(this.videoProgress);
        this.watchedLayer = (FlagOnlyBinding) bindings[13];
        setContainedBinding(this.watchedLayer);
        this.brandLogo = (BrandTileLogoBinding) bindings[10];
        setContainedBinding(this.brandLogo);
        this.badgeText = (android.widget.TextView) bindings[4];
        this.badgeText.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[5];
        this.contentFrame.setTag(null);
        this.lockView = (HighlightLockBinding) bindings[14];
        setContainedBinding(this.lockView);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        setContainedBinding(this.shimmerView);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, which every mask tested in executeBindings (0x60, 0x44, 0x42,
                // 0x40, 0x50) includes, then invalidates each include so they rebind too.
                mDirtyFlags = 0x40L;
        }
        brandLogo.invalidateAll();
        shimmerView.invalidateAll();
        videoProgress.invalidateAll();
        watchedLayer.invalidateAll();
        lockView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (shimmerView.hasPendingBindings()) {
            return true;
        }
        if (videoProgress.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. progress and highlighted go to setters with primitive
        // parameters, so a null Float or Boolean throws NullPointerException on unboxing.
        boolean variableSet = true;
            if (BR.tileItem == variableId) {
                setTileItem((com.cylara.data.model.api.bff.BffImage) variable);
            }
            else if (BR.progress == variableId) {
                setProgress((java.lang.Float) variable);
            }
            else if (BR.clickHandler == variableId) {
                setClickHandler((EventHandler<com.cylara.data.model.api.bff.VideoItem>) variable);
            }
            else if (BR.highlighted == variableId) {
                setHighlighted((java.lang.Boolean) variable);
            }
            else if (BR.videoTile == variableId) {
                setVideoTile((com.cylara.data.model.api.bff.VideoItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stored as itemImage; bit 0x2 rebinds only the main image.
     */
    public void setTileItem(@Nullable com.cylara.data.model.api.bff.BffImage TileItem) {
        this.itemImage = TileItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tileItem);
        super.requestRebind();
        }
    /**
     * Bit 0x4 only changes the alpha of the four text views.
     */
    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    /**
     * Stored as itemList; no mask in executeBindings tests 0x8 alone, since handleClick reads this
     * field when the click happens.
     */
    public void setClickHandler(@Nullable EventHandler<com.cylara.data.model.api.bff.VideoItem> ClickHandler) {
        this.itemList = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Stored as selected; bit 0x10 updates only the watchedLayer include's flag.
     */
    public void setHighlighted(boolean Highlighted) {
        this.selected = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    /**
     * Stored as itemData; bit 0x20 rebinds the text, badge, ripple, brand, lock and progress
     * views, and handleClick later passes this same item to the handler.
     */
    public void setVideoTile(@Nullable com.cylara.data.model.api.bff.VideoItem VideoTile) {
        this.itemData = VideoTile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoTile);
        super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTileState((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; other property ids return false and
     * request no rebind.
     */
    private boolean onChangeTileState(VisibilityBinding TileState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
        shimmerView.setLifecycleOwner(lifecycleOwner);
        videoProgress.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        lockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets its bit
            // in the cleared field and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BffImage tileItem = this.itemImage;
        float progress = this.progress;
        boolean highlighted = this.selected;
        VideoItem videoTile = this.itemData;
        VideoTile videoTileDetails = null;
        VideoTile videoTileInfo = null;
        GradientColor videoTileLightPrimaryColor = null;
        boolean isClipForDuration = false;
        boolean isClipForSubtitle = false;
        boolean isClipForTitle = false;
        String videoTileWhiteBrandLogo = null;
        boolean videoTileLock = false;
        boolean videoTileShouldShowBrandLogo = false;
        boolean videoTileIsFullEpisode = false;
        String videoTileBrand = null;
        String videoTileLabelBadge = null;
        String videoTileInfoLine = null;
        boolean videoTileIsInWatchedState = false;
        float videoTilePercentViewed = 0.0f;
        boolean videoTileShouldShowProgress = false;
        boolean videoTileIsLive = false;
        String videoTileTitle = null;
        int rippleColor = 0;
        boolean badgeVisible = false;
        int badgeTextColor = 0;
        int badgeBackgroundColor = 0;
        String durationText = null;

        // 0x60 is the video-tile bit or full invalidation. A null item or null tile leaves the
        // strings null and every flag false, so the badge, both titles and the subtitle are
        // hidden, the lock include receives false and the progress include is hidden.
        if ((dirtyFlags & 0x60L) != 0) {

                if (videoTile != null) {
                    // read videoTile.videoTile
                    videoTileDetails = videoTile.getVideoTile();
                    // read videoTile.videoTile
                    videoTileInfo = videoTile.getVideoTile();
                }

                if (videoTileDetails != null) {
                    // read videoTile.videoTile.isClip
                    isClipForDuration = videoTileDetails.isClip();
                    // read videoTile.videoTile.isClip
                    isClipForSubtitle = videoTileDetails.isClip();
                    // read videoTile.videoTile.whiteBrandLogo
                    videoTileWhiteBrandLogo = videoTileDetails.getWhiteBrandLogo();
                    // read videoTile.videoTile.isLocked
                    videoTileLock = videoTileDetails.isLocked();
                    // read videoTile.videoTile.shouldShowBrandLogo
                    videoTileShouldShowBrandLogo = videoTileDetails.shouldShowBrandLogo();
                    // read videoTile.videoTile.isFullEpisode
                    videoTileIsFullEpisode = videoTileDetails.isFullEpisode();
                    // read videoTile.videoTile.brand
                    videoTileBrand = videoTileDetails.getBrand();
                    // read videoTile.videoTile.lightPrimaryColor
                    videoTileLightPrimaryColor = videoTileDetails.getLightPrimaryColor();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(isClipForDuration) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (videoTileInfo != null) {
                    // read videoTile.videoTile.labelBadge
                    videoTileLabelBadge = videoTileInfo.getLabelBadge();
                    // read videoTile.videoTile.infoLine
                    videoTileInfoLine = videoTileInfo.getInfoLine();
                    // read videoTile.videoTile.isInWatchedState
                    videoTileIsInWatchedState = videoTileInfo.isInWatchedState();
                    // read videoTile.videoTile.percentViewed
                    videoTilePercentViewed = videoTileInfo.getPercentViewed();
                    // read videoTile.videoTile.shouldShowProgress
                    videoTileShouldShowProgress = videoTileInfo.shouldShowProgress();
                    // read videoTile.videoTile.isClip
                    isClipForTitle = videoTileInfo.isClip();
                    // read videoTile.videoTile.isLive
                    videoTileIsLive = videoTileInfo.isLiveFlag();
                    // read videoTile.videoTile.title
                    videoTileTitle = videoTileInfo.getTitle();
                }
                // The live flag also picks the badge palette below: live tiles get white text on
                // colorSelected, others black text on white; a missing lightPrimaryColor gives a
                // ripple color of 0.
                if ((dirtyFlags & 0x60L) != 0) {
                    if(videoTileIsLive) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read videoTile.videoTile.lightPrimaryColor.color
                rippleColor = videoTileLightPrimaryColor != null ? videoTileLightPrimaryColor.getColor() : 0;
                // read videoTile.videoTile.labelBadge != null
                badgeVisible = videoTileLabelBadge != null;
                // read videoTile.videoTile.isLive ? @color/white : @color/black
                badgeTextColor = videoTileIsLive ? ViewDataBinding.getColorFromResource(this.badgeText, ColorIds.white) : ViewDataBinding.getColorFromResource(this.badgeText, ColorIds.black);
                // read videoTile.videoTile.isLive ? @color/colorSelected : @color/white
                badgeBackgroundColor = ViewDataBinding.getColorFromResource(this.badgeText, videoTileIsLive ? ColorIds.colorSelected : ColorIds.white);
        }
        // Example: a clip titled "Intro" with info line "12 min" shows "Intro" in the duration
        // view, while a non-clip shows "12 min" there.
        if ((dirtyFlags & 0x60L) != 0) {
                // read videoTile.videoTile.isClip ? videoTile.videoTile.title : videoTile.videoTile.infoLine
                durationText = isClipForDuration ? videoTileTitle : videoTileInfoLine;
        }

        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {

            // Alpha is set only when getBuildSdkInt() reports level 11 or higher; progress is used
            // directly as the alpha of all four text views, so 0 makes them transparent and 1
            // fully opaque.
            if(getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(progress);
                this.titleText.setAlpha(progress);
                this.subtitleView.setAlpha(progress);
                this.durationView.setAlpha(progress);
            }
        }
        // The include held as videoProgress receives the watched-state flag, and the shimmer
        // include takes percentViewed as its alpha and shouldShowProgress as its visibility.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleView, isClipForTitle);
            RippleBindings.setRippleColorLayout(this.cardView, rippleColor);
            videoProgress.setFlag(videoTileIsInWatchedState);
            brandLogo.setShouldShowBrandLogo(videoTileShouldShowBrandLogo);
            brandLogo.setBrand(videoTileBrand);
            brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            ViewBindingAdapter.setBackground(this.badgeText, Converters.convertColorToDrawable(badgeBackgroundColor));
            TextViewBindingAdapter.setText(this.badgeText, videoTileLabelBadge);
            this.badgeText.setTextColor(badgeTextColor);
            ViewBindingAdapterKt.setVisible(this.badgeText, badgeVisible);
            lockView.setHighlighted(videoTileLock);
            TextViewBindingAdapter.setText(this.titleText, videoTileTitle);
            ViewBindingAdapterKt.setVisible(this.titleText, videoTileIsFullEpisode);
            TextViewBindingAdapter.setText(this.subtitleView, videoTileInfoLine);
            ViewBindingAdapterKt.setVisible(this.subtitleView, isClipForSubtitle);
            TextViewBindingAdapter.setText(this.durationView, durationText);
            this.shimmerView.setAlpha(videoTilePercentViewed);
            this.shimmerView.setVisible(videoTileShouldShowProgress);
        }
        // The image is rebound only for a new tile image or on full invalidation; a null tileItem
        // is passed on unchanged.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageBindingAdapters.bindBffImage(this.imageView, tileItem, ImageDimension.SMALL);
        }
        // The listener is attached only on full invalidation, because it reads the current handler
        // and item when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
        // watchedLayer receives the highlighted value, not the watched state.
        if ((dirtyFlags & 0x50L) != 0) {
            watchedLayer.setFlag(highlighted);
        }
        // Each include is flushed after this pass has pushed its values into it, so the children
        // render the new values within this same pass.
        executeBindingsOn(brandLogo);
        executeBindingsOn(shimmerView);
        executeBindingsOn(videoProgress);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(lockView);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int flag, android.view.View view) {
        // The flag and view are ignored; handler and item are read at click time, so a handler set
        // after binding takes effect without a rebind. With no handler the click is dropped; a
        // null item is still passed on.
        EventHandler<VideoItem> eventHandler = itemList;
        VideoItem videoItem = itemData;
        boolean eventHandlerNotNull = (eventHandler != null);
        if (eventHandlerNotNull) {
            eventHandler.onEvent(videoItem);
        }
    }
}
