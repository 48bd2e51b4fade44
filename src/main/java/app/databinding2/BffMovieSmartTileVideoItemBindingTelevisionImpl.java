/*
 * Binds a television carousel tile for one video item. Each setter stores a value and sets one bit
 * in dirtyFlags, and executeBindings later pushes only the changed parts to the text views, the
 * thumbnail, the root layout's gradient and click listener, and five included bindings: preview
 * player, tile overlay, dim overlay, brand logo and lock toggle. The static INCLUDES table tells
 * ViewDataBinding.mapBindings which of the 14 slots hold those included bindings. Clicks on the
 * root reach onItemClick through an ItemClickListener, which sends the current tile to the
 * callback. The constructor ends with invalidateAll, which forces a first full pass, and the
 * lifecycle owner and pending-binding checks are passed on to the included bindings.
 */
package app.databinding2;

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
import app.analytics.video.VideoPreviewAnalytics;
import app.binding4.ViewBindings;
import app.binding5.BrandTileLogoBinding;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;

import carousel.CarouselState2;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

import events.EventHandler;

import gardatix.coordinator.Coordinator;

public class BffMovieSmartTileVideoItemBindingTelevisionImpl
        extends BaseCarouselTileBinding
        implements ItemClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts      INCLUDES;
    @Nullable
    private static final SparseIntArray                       VIEW_IDS    = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before any pass has run; the
     * constructor then replaces the value with 2048 through invalidateAll.
     */
    private              long                                 dirtyFlags  = -1;
    @Nullable
    private final        BffBrandInPackageDimOverlayBinding                       dimOverlayBinding;
    @NonNull
    private final        FrameLayout                          lockFrame;
    @Nullable
    private final        ToggleStateBindingBase  lockBinding;
    @Nullable
    private final        BffViewVideoTileOverlayBinding                        overlayBinding;
    @NonNull
    private final        ConstraintLayout                     rootLayout;
    @NonNull
    private final        FrameLayout                          bannerFrame;
    /**
     * Built once in the constructor and attached to rootLayout only in a full-rebind pass (bit
     * 0x800).
     */
    @Nullable
    private final View.OnClickListener                        clickListener;
    @Nullable
    private final        BrandTileLogoBinding                 logoBinding;
    @Nullable
    private final        VideoPlayerBinding previewBinding;

    static {
        // Sized for the 14 slots that mapBindings fills: views in slots 0 to 8 and included
        // bindings in slots 9 to 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1 (bannerFrame) hosts two includes, the tile overlay in slot 10 and the dim overlay
        // in slot 11; the three arrays must stay index-aligned.
        INCLUDES.setIncludes(1,
                new String[]{
                        "bff_view_video_tile_overlay",
                        "bff_brand_in_package_dim_overlay"
                },
                new int[]{10, 11},
                new int[]{R.layout.bff_view_video_tile_overlay, R.layout.bff_brand_in_package_dim_overlay});

        // The video preview layout sits inside the view in slot 3, and its binding lands in slot
        // 9.
        INCLUDES.setIncludes(3,
                new String[]{"video_preview_view"},
                new int[]{9},
                new int[]{R.layout.video_preview_view});

        // The view in slot 7 hosts the brand logo layout, whose binding lands in slot 12.
        INCLUDES.setIncludes(7,
                new String[]{"brand_tile_logo_view"},
                new int[]{12},
                new int[]{R.layout.brand_tile_logo_view});

        // Slot 8 is lockFrame, and its lock toggle binding lands in slot 13.
        INCLUDES.setIncludes(8,
                new String[]{"bff_video_lock_view"},
                new int[]{13},
                new int[]{R.layout.bff_video_lock_view});
    }

    public BffMovieSmartTileVideoItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands the filled slot array to the private constructor; VIEW_IDS is null, so no view is
        // mapped by id alone.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    /**
     * Click callback from the ItemClickListener made in the constructor; position and sourceView
     * are ignored and the current tile is sent out. Reading both fields into locals first keeps
     * one consistent pair if they change mid-call.
     */
    @Override
    public final void onItemClick(int position, View sourceView) {
        EventHandler<VideoItem> callback = this.mItems;
        VideoItem item = this.mItem;
        if (callback != null) {
            callback.onEvent(item);
        }
    }

    /**
     * Sets bit 64. The callback is read only at click time in onItemClick, so no step of
     * executeBindings tests this bit.
     */
    public void setCallback(@Nullable EventHandler<VideoItem> items) {
        this.mItems = items;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    // Each bit of dirtyFlags marks a changed variable; 0x800 requests a full rebind.
    @Override
    protected void executeBindings() {
        long flag;
        // Takes and clears the flags under the lock, so a setter called during the pass sets a
        // fresh bit for a later pass instead of having it wiped.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        BffImage src = this.mTileData;
        Coordinator data = this.mButtonAction;
        float alpha = this.mProgress;
        boolean highlighted = this.mHasProgress;
        boolean previewVisible = this.mIsActive;
        GradientBackgroundEvent backgroundEvent = this.mGradientEvent;
        boolean dimmed = this.mIsVisible;
        VideoItem tile = this.mItem;
        VideoPreviewAnalytics overlayState = this.mLockupState;
        // The preview shows only when previewVisible and highlighted are both true; the value is
        // computed only when bit 32, bit 16 or a full rebind is flagged, and is otherwise false
        // and unused.
        boolean showPreview = (flag & 0x830) != 0 ? previewVisible & highlighted : false;
        String brand = null;
        boolean shouldShowBrandLogo;
        String secondaryTitle;
        String rating;
        int startColor;
        int endColor;
        String title;
        String whiteBrandLogo;
        boolean locked;
        // A change to the tile, the background event or highlighted (bits 512, 128, 16) needs the
        // gradient colors, so the tile is unpacked for any of them; a null tile or a missing
        // gradient gives color 0.
        if ((flag & 0xa90) != 0) {
            VideoTile videoTile;
            if (tile != null) {
                videoTile = tile.getVideoTile();
            } else {
                videoTile = null;
            }
            GradientColor gradientStart;
            GradientColor gradientEnd;
            if (videoTile != null) {
                gradientStart = videoTile.getGradientStart();
                gradientEnd = videoTile.getGradientEnd();
            } else {
                gradientStart = null;
                gradientEnd = null;
            }
            if (gradientStart != null) {
                startColor = gradientStart.getColor();
            } else {
                startColor = 0;
            }
            if (gradientEnd != null) {
                endColor = gradientEnd.getColor();
            } else {
                endColor = 0;
            }
            // Text, logo and lock values are read only on a tile change or a full rebind;
            // otherwise they stay null or false and are not applied. Example: after setTile and
            // setHighlighted the flags are 0x210, which meets 0xa90, 0xa00, 0x830 and 0x810 but
            // not 0x808, so text, gradient, preview fade and autoplay update while alpha does not.
            if ((flag & 0xa00) != 0 && videoTile != null) {
                secondaryTitle = videoTile.getSecondaryTitle();
                title = videoTile.getTitle();
                whiteBrandLogo = videoTile.getWhiteBrandLogo();
                locked = videoTile.isLocked();
                shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                // brand keeps its null starting value on every other branch.
                brand = videoTile.getBrand();
                rating = videoTile.getRating();
            } else {
                rating = null;
                secondaryTitle = null;
                title = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
                locked = false;
            }
        } else {
            rating = null;
            secondaryTitle = null;
            title = null;
            whiteBrandLogo = null;
            shouldShowBrandLogo = false;
            startColor = 0;
            endColor = 0;
            locked = false;
        }
        // Alpha is applied to the three text views only when bit 8 or a full rebind is set and the
        // build SDK level is 11 or higher.
        if ((flag & 0x808) != 0 && getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(alpha);
            this.subtitleView.setAlpha(alpha);
            this.durationView.setAlpha(alpha);
        }
        // Pushes the tile's text fields to the three text views and the tile, logo and lock values
        // into the included bindings.
        if ((flag & 0xa00) != 0) {
            TextViewBindingAdapter.setText(this.titleView, rating);
            overlayBinding.setItem(tile);
            previewBinding.setItem(tile);
            logoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            logoBinding.setBrand(brand);
            logoBinding.setLogoUrl(whiteBrandLogo);
            lockBinding.setSelected(locked);
            TextViewBindingAdapter.setText(this.subtitleView, secondaryTitle);
            TextViewBindingAdapter.setText(this.durationView, title);
        }
        // The thumbnail reloads only for a new image (bit 1) or a full rebind, and always at SMALL
        // size.
        if ((flag & 0x801) != 0) {
            ImageBindingAdapters.bindBffImage(
                    this.thumbnailView,
                    src,
                    ImageDimension.SMALL);
        }
        // Fades progressContainer in or out according to showPreview, with a delay taken from an
        // integer resource.
        if ((flag & 0x830) != 0) {
            View container = this.progressContainer;
            ViewBindings.fadeInOrOut(container, showPreview, container.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        if ((flag & 0x800) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flag & 0xa90) != 0) {
            // The gradient depends on the background event, highlighted and both tile colors, so
            // it reruns when any of bits 512, 128 or 16 is set.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.rootLayout, backgroundEvent, highlighted, startColor, endColor);
        }
        if ((flag & 0x900) != 0) {
            // The dimmed value (bit 256) becomes the dim overlay's focused state.
            this.dimOverlayBinding.setFocused(dimmed);
        }
        if ((flag & 0x810) != 0) {
            // Each remaining preview input runs only on its own bit: highlighted becomes autoplay,
            // the overlay state becomes ad metadata, the preview data becomes media info and
            // previewVisible becomes hasAds.
            this.previewBinding.setAutoPlay(highlighted);
        }
        if ((flag & 0xc00) != 0) {
            this.previewBinding.setAdMetadata(overlayState);
        }
        if ((flag & 0x802) != 0) {
            this.previewBinding.setMediaInfo(data);
        }
        if ((flag & 0x820) != 0) {
            this.previewBinding.setHasAds(previewVisible);
        }

        // The included bindings run their own passes only after this pass has pushed new values
        // into them.
        executeBindingsOn(this.previewBinding);
        executeBindingsOn(this.overlayBinding);
        executeBindingsOn(this.dimOverlayBinding);
        executeBindingsOn(this.logoBinding);
        executeBindingsOn(this.lockBinding);
    }

    /**
     * Sets bit 128, which reruns only the gradient step.
     */
    public void setBackgroundEvent(@Nullable GradientBackgroundEvent backgroundEvent) {
        this.mGradientEvent = backgroundEvent;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Sets bit 1, which reruns only the thumbnail step.
     */
    public void setVideoItem(@Nullable BffImage videoItem) {
        this.mTileData = videoItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Sets bit 256, which only the dim-overlay step reads.
     */
    public void setDimmed(boolean dimmed) {
        this.mIsVisible = dimmed;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each included binding; pending work in any of them
        // counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (previewBinding.hasPendingBindings()) {
            return true;
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        if (lockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 16, which feeds the preview fade, the gradient and autoplay.
     */
    public void setHighlighted(boolean highlighted) {
        this.mHasProgress = highlighted;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them: 2048 is in every mask tested by
        // executeBindings, so the next pass runs every step. The included bindings are invalidated
        // as well.
        synchronized (this) {
            dirtyFlags = 2048;
        }
        this.previewBinding.invalidateAll();
        this.overlayBinding.invalidateAll();
        this.dimOverlayBinding.invalidateAll();
        this.logoBinding.invalidateAll();
        this.lockBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 8, applied as the alpha of the three text views.
     */
    public void setAlpha(float alpha) {
        this.mProgress = alpha;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    /**
     * Sets bit 512, which drives the gradient, the text, the logo, the lock and the item given to
     * the overlay and preview bindings.
     */
    public void setTile(@Nullable VideoItem tile) {
        this.mItem = tile;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    /**
     * Sets bit 1024, passed to the preview as ad metadata.
     */
    public void setOverlayState(@Nullable VideoPreviewAnalytics overlayState) {
        this.mLockupState = overlayState;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    /**
     * Sets bit 2, passed to the preview as media info.
     */
    public void setPreviewData(@Nullable Coordinator previewData) {
        this.mButtonAction = previewData;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Sets bit 32, used for the preview fade and passed to the preview as hasAds.
     */
    public void setPreviewVisible(boolean previewVisible) {
        this.mIsActive = previewVisible;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no property notification and requests no
     * rebind, and executeBindings does not read it.
     */
    public void setViewModel(@Nullable CarouselState2 viewModel) {
        this.mImageSource = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.previewBinding.setLifecycleOwner(lifecycleOwner);
        this.overlayBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        this.logoBinding.setLifecycleOwner(lifecycleOwner);
        this.lockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (131 == variableId) {
            this.setVideoItem((BffImage) object);
        } else if (360 == variableId) {
            this.setPreviewData((Coordinator) object);
        } else if (362 == variableId) {
            this.setViewModel((CarouselState2) object);
        } else if (326 == variableId) {
            this.setAlpha((Float) object);
        } else if (156 == variableId) {
            this.setHighlighted((Boolean) object);
        } else if (361 == variableId) {
            this.setPreviewVisible((Boolean) object);
        } else if (92 == variableId) {
            this.setCallback((EventHandler) object);
        } else if (111 == variableId) {
            this.setBackgroundEvent((GradientBackgroundEvent) object);
        } else if (144 == variableId) {
            this.setDimmed((Boolean) object);
        } else if (350 == variableId) {
            this.setTile((VideoItem) object);
        } else if ((358 != variableId)) {
            return false;
        } else {
            this.setOverlayState((VideoPreviewAnalytics) object);
        }
        return true;
    }

    private BffMovieSmartTileVideoItemBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the slot layout of INCLUDES: views come from slots 0 to 8 and included bindings
        // from slots 9 to 13; six of the views are handed to the base class.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[7],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4]);

        // Clears the tags that data binding used to find these views.
        this.overlayContainer.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.progressContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.bannerFrame = (FrameLayout) bindings[1];
        this.bannerFrame.setTag(null);

        this.overlayBinding = (BffViewVideoTileOverlayBinding) bindings[10];
        // Each included binding is registered through setContainedBinding as a child of this
        // binding.
        setContainedBinding(this.overlayBinding);
        this.dimOverlayBinding = (BffBrandInPackageDimOverlayBinding) bindings[11];
        setContainedBinding(this.dimOverlayBinding);
        this.previewBinding = (VideoPlayerBinding) bindings[9];
        setContainedBinding(this.previewBinding);
        this.logoBinding = (BrandTileLogoBinding) bindings[12];
        setContainedBinding(this.logoBinding);
        this.lockFrame = (FrameLayout) bindings[8];
        this.lockFrame.setTag(null);
        this.lockBinding = (ToggleStateBindingBase) bindings[13];
        setContainedBinding(this.lockBinding);

        this.subtitleView.setTag(null);
        this.durationView.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // Runs last, after the click listener and every final field are set, so the first full
        // pass (0x800) finds them all.
        invalidateAll();
    }
}
