/*
 * Binds one video tile on a television grid. A VideoItem, a tile image, the focus, selection, dim
 * and alpha values, a gradient event and the preview inputs are pushed onto the tile's text views,
 * thumbnail, gradient background and five included layouts: preview player, overlay, dim overlay,
 * brand logo and lock view. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and reruns
 * only the blocks whose masks match, ending by flushing the included bindings. The root's click
 * listener is an ItemClickListener built with this object as callback, so clicks arrive in
 * onItemClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.binding5.BrandTileLogoBinding;
import carousel.CarouselState2;
import events.EventHandler;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import app.preview.VideoPreviewBindingAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;
import gardatix.coordinator.Coordinator;

public class BffSmartTileVideoItemBindingTelevisionImpl extends GradientTileBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen slots. Root views take slots 0 to 9 and included bindings take 10 to
        // 14: overlay (11) and dim overlay (12) sit inside view 1, the preview player (10) inside
        // view 3, the brand logo (13) inside view 8 and the lock view (14) inside view 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
        1,
        new String[]{"bff_view_video_tile_overlay", "bff_brand_in_package_dim_overlay"},
        new int[]{11, 12},
        new int[]{R.layout.bff_view_video_tile_overlay, R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(
        3,
        new String[]{"video_preview_view"},
        new int[]{10},
        new int[]{R.layout.video_preview_view});
        sIncludes.setIncludes(
        8,
        new String[]{"brand_tile_logo_view"},
        new int[]{13},
        new int[]{R.layout.brand_tile_logo_view});
        sIncludes.setIncludes(
        9,
        new String[]{"bff_video_lock_view"},
        new int[]{14},
        new int[]{R.layout.bff_video_lock_view});
        // No view is looked up by id; every slot is found through its layout tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Nullable
    private final BffViewVideoTileOverlayBinding mboundView11;

    @Nullable
    private final View.OnClickListener mCallback165;

    /**
     * One bit per input: 0x1 tile image, 0x2 coordinator, 0x8 alpha, 0x10 focused, 0x20 selected,
     * 0x40 click handler, 0x80 gradient event, 0x100 dimmed, 0x200 video item, 0x400 playback
     * state and 0x800 full invalidate. Bits 0x1000 and 0x2000 are only ever set on the local copy
     * in executeBindings. The constructor's invalidateAll replaces the initial -1 with 0x800.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final BffBrandInPackageDimOverlayBinding mboundView12;

    @Nullable
    private final VideoPlayerBinding mboundView10;

    @Nullable
    private final BrandTileLogoBinding mboundView13;

    @NonNull
    private final FrameLayout mboundView9;

    @Nullable
    private final ToggleStateBindingBase mboundView14;

    public BffSmartTileVideoItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings fills a 15-entry array indexed by the slots declared in sIncludes, and the
        // private constructor casts each entry to its view or binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BffSmartTileVideoItemBindingTelevisionImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] objects) {

        // Passing a local field count of 0 means no observable object is registered, which is why
        // onFieldChange returns false unconditionally.
        super(
        bindingComponent,
        root,
        0,
        (FrameLayout) objects[8],
        (TextView) objects[6],
        (ImageView) objects[2],
        (FrameLayout) objects[3],
        (TextView) objects[7],
        (TextView) objects[5],
        (TextView) objects[4]);

        // Once a view has been captured in a field its mapping tag is cleared, while each included
        // binding is registered as contained by this one through setContainedBinding.
        container.setTag(null);
        this.titleView.setTag(null);
        this.thumbnail.setTag(null);
        overlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (BffViewVideoTileOverlayBinding) objects[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (BffBrandInPackageDimOverlayBinding) objects[12];
        setContainedBinding(this.mboundView12);
        this.mboundView10 = (VideoPlayerBinding) objects[10];
        setContainedBinding(this.mboundView10);
        this.mboundView13 = (BrandTileLogoBinding) objects[13];
        setContainedBinding(this.mboundView13);
        this.mboundView9 = (FrameLayout) objects[9];
        this.mboundView9.setTag(null);
        this.mboundView14 = (ToggleStateBindingBase) objects[14];
        setContainedBinding(this.mboundView14);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Callback id 1 routes clicks back to onItemClick. The listener is created once and
        // attached to the root only on a full-invalidate pass.
        mCallback165 = new ItemClickListener(this, 1);
        // Sets bit 0x800, which every mask in executeBindings contains, so the first pass applies
        // every block; it also invalidates the five included bindings.
        invalidateAll();
    }

    /**
     * Reads clickHandler and the item at click time, so replacing either needs no rebind. With no
     * handler the click is dropped, while a null item is still passed to an existing handler.
     */
    @Override
    public final void onItemClick(int position, View view) {
        EventHandler<VideoItem> javaLangRunnableVideoItem1 = this.clickHandler;
        VideoItem videoItem1 = videoTile;

        if ((javaLangRunnableVideoItem1 != null)) {
            javaLangRunnableVideoItem1.handle(videoItem1);
        }
    }

    /**
     * No mask in executeBindings contains bit 0x40, so this rebind changes no view; the new
     * handler only matters when onItemClick reads it.
     */
    public void setClickHandler(@Nullable EventHandler<VideoItem> clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock the setters use means a setter that runs during
        // this pass marks its bit for the next pass instead of losing it.
        synchronized (BffSmartTileVideoItemBindingTelevisionImpl.this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Inputs are copied to locals once, so every block in this pass sees the same values.
        BffImage tileImage = this.tileStyle;
        Coordinator coordinator = this.coordinator;
        float contentAlpha = this.contentAlpha;
        boolean focused = this.focused;
        boolean selected = this.selected;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        boolean dimmed = this.dimmed;
        VideoItem videoItem = this.videoTile;
        VideoPreviewAnalytics playbackState = this.playbackState;
        // The preview plays only on a tile that is both selected and focused
        boolean isPreviewVisible = (dirtyFlags & 0x830L) != 0L ? selected & focused : false;

        // Each local keeps a default (null, false or 0) when its mask bit is absent. Every view
        // update below is guarded by the same mask that computes its value, so those defaults
        // never reach a view.
        boolean clip;
        boolean shouldShowBrandLogo;
        VideoTile videoTile;
        String brand;
        int gradientStartColor;
        int gradientEndColor;
        String secondaryTitle;
        boolean isSubtitleVisible;
        String whiteBrandLogo;
        boolean locked;
        boolean fullEpisode;
        String infoLine;
        boolean isTitleVisible;
        // 0xa90 combines the video item, gradient event, focus and invalidate bits, which are the
        // inputs of the gradient background. The tile colors are recomputed when any of them
        // changes, and a missing tile, start color or end color falls back to color 0.
        if ((dirtyFlags & 0xa90L) != 0L) {
            VideoTile tile;
            if (videoItem != null) {
                tile = videoItem.getVideoTile();
            } else {
                tile = null;
            }
            GradientColor gradientStart;
            GradientColor gradientEnd;
            if (tile != null) {
                gradientStart = tile.getGradientStart();
                gradientEnd = tile.getGradientEnd();
            } else {
                gradientStart = null;
                gradientEnd = null;
            }
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            } else {
                gradientStartColor = 0;
            }
            if (gradientEnd != null) {
                gradientEndColor = gradientEnd.getColor();
            } else {
                gradientEndColor = 0;
            }
            // Text, brand and lock values depend only on the item (0x200) or a full invalidate
            // (0x800), so a focus or gradient change skips them.
            if ((dirtyFlags & 0xa00L) != 0L) {
                if (tile != null) {
                    clip = tile.isClip();
                    secondaryTitle = tile.getSecondaryTitle();
                    isSubtitleVisible = tile.isClip();
                    whiteBrandLogo = tile.getWhiteBrandLogo();
                    locked = tile.isLocked();
                    shouldShowBrandLogo = tile.shouldShowBrandLogo();
                    fullEpisode = tile.isFullEpisode();
                    brand = tile.getBrand();
                } else {
                    brand = null;
                    secondaryTitle = null;
                    whiteBrandLogo = null;
                    clip = false;
                    isSubtitleVisible = false;
                    locked = false;
                    shouldShowBrandLogo = false;
                    fullEpisode = false;
                }
                // Records clip versus non-clip on the local flags; 0x2000, set for a clip, is what
                // enables the title lookup below.
                if (clip) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                brand = null;
                secondaryTitle = null;
                whiteBrandLogo = null;
                clip = false;
                isSubtitleVisible = false;
                locked = false;
                shouldShowBrandLogo = false;
                fullEpisode = false;
            }
            // The tile is fetched again for the info line and title visibility. A null item or
            // tile leaves the info line null and the title view hidden.
            if ((dirtyFlags & 0xa00L) != 0L) {
                if (videoItem != null) {
                    videoTile = videoItem.getVideoTile();
                } else {
                    videoTile = null;
                }
                if (videoTile != null) {
                    infoLine = videoTile.getInfoLine();
                    isTitleVisible = videoTile.isClip();
                } else {
                    infoLine = null;
                    isTitleVisible = false;
                }
            } else {
                videoTile = null;
                infoLine = null;
                isTitleVisible = false;
            }
        } else {
            brand = null;
            videoTile = null;
            secondaryTitle = null;
            whiteBrandLogo = null;
            infoLine = null;
            clip = false;
            shouldShowBrandLogo = false;
            gradientStartColor = 0;
            gradientEndColor = 0;
            isSubtitleVisible = false;
            locked = false;
            fullEpisode = false;
            isTitleVisible = false;
        }

        String title = (dirtyFlags & 0x2000L) != 0L && videoTile != null ? videoTile.getTitle() : null;
        // Clips show their title in the footer, everything else the info line
        String footerText = (dirtyFlags & 0xa00L) != 0L ? (clip ? title : infoLine) : null;

        // Alpha changed or full invalidate: the four text views fade together, and setAlpha exists
        // only from API 11.
        if ((dirtyFlags & 0x808L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(contentAlpha);
            this.subtitleView.setAlpha(contentAlpha);
            this.captionView.setAlpha(contentAlpha);
            this.footerView.setAlpha(contentAlpha);
        }
        // Video item or invalidate: the item goes to the preview and overlay bindings, the brand
        // inputs go to the logo binding, and the lock flag becomes the lock view's selected state.
        if ((dirtyFlags & 0xa00L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.titleView, isTitleVisible);
            mboundView11.setItem(videoItem);
            mboundView10.setItem(videoItem);
            mboundView13.setShouldShowBrandLogo(shouldShowBrandLogo);
            mboundView13.setBrand(brand);
            mboundView13.setLogoUrl(whiteBrandLogo);
            this.mboundView14.setSelected(locked);
            TextViewBindingAdapter.setText(this.subtitleView, infoLine);
            ViewBindingAdapterKt.setVisible(this.subtitleView, isSubtitleVisible);
            TextViewBindingAdapter.setText(this.captionView, secondaryTitle);
            ViewBindingAdapterKt.setVisible(this.captionView, fullEpisode);
            TextViewBindingAdapter.setText(this.footerView, footerText);
        }
        // The thumbnail reloads only when the tile image (0x1) changes or on invalidate, and
        // always requests the SMALL size.
        if ((dirtyFlags & 0x801L) != 0L) {
            ImageBindingAdapters.bindBffImage(this.thumbnail, tileImage, ImageDimension.SMALL);
        }
        // On a selection or focus change the preview frame follows isPreviewVisible through
        // setVisibleDelayed, with the delay read from an integer resource.
        if ((dirtyFlags & 0x830L) != 0L) {
            View overlayView = this.overlay;
            VideoPreviewBindingAdapters.setVisibleDelayed(overlayView, isPreviewVisible,
                    overlayView.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback165);
        }
        if ((dirtyFlags & 0xa90L) != 0L) {
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.mboundView0, gradientEvent, focused,
                    gradientStartColor, gradientEndColor);
        }
        // The dim overlay binding's focused input is driven by the dimmed value.
        if ((dirtyFlags & 0x900L) != 0L) {
            mboundView12.setFocused(dimmed);
        }
        // Each preview player input is set only for its own bit or invalidate: focus sets auto
        // play, playback state sets ad metadata, the coordinator sets media info, and selection
        // sets has-ads.
        if ((dirtyFlags & 0x810L) != 0L) {
            mboundView10.setAutoPlay(focused);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            mboundView10.setAdMetadata(playbackState);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            mboundView10.setMediaInfo(coordinator);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            mboundView10.setHasAds(selected);
        }
        // The included bindings are flushed after their inputs were set above, so those values
        // reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView10);
        ViewDataBinding.executeBindingsOn(mboundView11);
        ViewDataBinding.executeBindingsOn(mboundView12);
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
    }


    @Override
    public boolean hasPendingBindings() {

        // Pending work exists if any own bit is set or if any of the five included bindings
        // reports pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (mboundView10.hasPendingBindings()) {
            return true;
        }

        if (mboundView11.hasPendingBindings()) {
            return true;
        }

        if (mboundView12.hasPendingBindings()) {
            return true;
        }

        if (mboundView13.hasPendingBindings()) {
            return true;
        }

        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This is an assignment rather than an OR, because 0x800 alone already selects every
            // block.
            mDirtyFlags = 2048L;
        }

        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    public void setContentAlpha(float contentAlpha) {
        this.contentAlpha = contentAlpha;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores metadata without a dirty bit or rebind; executeBindings never reads this field.
     */
    public void setMetadata(@Nullable CarouselState2 metadata) {
        this.metadata = metadata;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x400 is in mask 0xc00 only, so it feeds just the preview player's ad metadata.
     */
    public void setSensorProvider(@Nullable VideoPreviewAnalytics videoPreviewAnalytics) {
        this.playbackState = videoPreviewAnalytics;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    public void setTileImage(@Nullable BffImage tileStyle) {
        this.tileStyle = tileStyle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.gradientEvent = gradientEvent;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setItemViewModel(@Nullable Coordinator itemModel) {
        this.coordinator = itemModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Bit 0x200 falls in masks 0xa90 and 0xa00, so a new item recomputes the gradient colors and
     * all tile text; onItemClick also passes this value to the handler.
     */
    public void setItemTileVideoItem(@Nullable VideoItem itemTileVideoItem) {
        this.videoTile = itemTileVideoItem;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * Maps property ids to setters and returns false for unknown ids. The float and boolean ids
     * unbox the value, so passing null for them throws NullPointerException. Id 362 stores
     * metadata without causing a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        if (131 == variableId) {

            setTileImage((BffImage) variable);
        } else if (360 == variableId) {

            setItemViewModel((Coordinator) variable);
        } else if (362 == variableId) {

            setMetadata((CarouselState2) variable);
        } else if (326 == variableId) {

            setContentAlpha((Float) variable);
        } else if (156 == variableId) {

            setFocused((Boolean) variable);
        } else if (92 == variableId) {

            setClickHandler((EventHandler<VideoItem>) variable);
        } else if (361 == variableId) {

            setSelected((Boolean) variable);
        } else if (111 == variableId) {

            setGradientEvent((GradientBackgroundEvent) variable);
        }

        else if (144 == variableId) {

            setDimmed((Boolean) variable);
        } else if (350 == variableId) {

            setItemTileVideoItem((VideoItem) variable);
        } else if (358 == variableId) {

            setSensorProvider((VideoPreviewAnalytics) variable);
        }

        else {

            variableSet = false;
        }
        return variableSet;
    }
}
