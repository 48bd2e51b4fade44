/*
 * Binds one television show tile: it copies a video item's tile fields, highlight and lock state,
 * image, gradient colors and status text into the tile's views and into three included child
 * bindings. Each setter stores its value, sets one bit in dirtyFlags under a lock and requests a
 * rebind. executeBindings later snapshots and clears the bits and redoes only the view updates
 * whose masks overlap them. invalidateAll marks everything at once, and the child bindings are
 * invalidated, given the lifecycle owner and executed along with this one. A click on the root
 * hands the current item to the items handler.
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

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.binding4.ViewBindings;
import app.binding5.BrandTileLogoBinding;
import app.ui.components.VisibilityBinding;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;

import carousel.CarouselState2;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

import events.EventHandler;

import gardatix.coordinator.Coordinator;

public class BffSmartTileItemBindingTelevisionImpl extends BaseShowTileBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits of what must be redrawn: 0x1 a change in the VisibilityBinding on field slot 0, 0x2
     * tileData, 0x4 buttonAction, 0x10 highlight, 0x20 locked, 0x40 lockupState, 0x80 items, 0x100
     * gradientEvent, 0x200 item, 0x400 contentTitle and 0x800 full invalidate. It starts at -1,
     * and the constructor's invalidateAll replaces that with 0x800.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @Nullable
    private final VideoPlayerBinding progressBinding;
    /**
     * Created once in the constructor and attached to the root only on a full rebind (bit 0x800).
     */
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Slot 0 (the root) includes view_progress_watched as slot 12, slot 2 includes
        // video_preview_view as slot 11, and slot 10 includes brand_tile_logo_view as slot 13.
        // These child bindings reappear below as progressWatchedBinding, progressBinding and
        // brandLogoBinding.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{12}, new int[]{R.layout.view_progress_watched});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"video_preview_view"}, new int[]{11}, new int[]{R.layout.video_preview_view});
        INCLUDED_LAYOUTS.setIncludes(10, new String[]{"brand_tile_logo_view"}, new int[]{13}, new int[]{R.layout.brand_tile_logo_view});
        VIEW_IDS = new SparseIntArray();
        // frameLayout2 has no binding expression, so it is found by its id and stored in slot 14.
        VIEW_IDS.put(R.id.frameLayout2, 14);
    }

    /**
     * mapBindings walks the inflated view tree and returns the 15-slot array of views and included
     * bindings, which the private constructor unpacks.
     */
    public BffSmartTileItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private BffSmartTileItemBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots: only slot 0, the VisibilityBinding in
        // bindings[12], is watched, which matches onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[8]
                , (View) bindings[4]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (VisibilityBinding) bindings[12]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find each view.
        this.brandLogoContainer.setTag(null);
        this.ratingText.setTag(null);
        this.ratingDivider.setTag(null);
        this.overlayView.setTag(null);
        this.tileImage.setTag(null);
        this.badgeContainer.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Included bindings are registered as contained so rebinds and lifecycle changes reach
        // them; progressWatchedBinding is a superclass field and is registered separately below.
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[13];
        setContainedBinding(this.brandLogoBinding);
        this.progressBinding = (VideoPlayerBinding) bindings[11];
        setContainedBinding(this.progressBinding);
        this.movieSecondaryTitle.setTag(null);
        this.episodeSecondaryTitle.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.progressWatchedBinding);
        this.statusView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Marks every update group dirty and schedules the first bind, so all views get filled and
        // the click listener gets attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the children are asked outside it; if any one of
        // them is still dirty, the whole tile counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (progressWatchedBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so this one bit redoes every
            // update. Assigning instead of OR-ing drops the single bits, which 0x800 already
            // covers.
            dirtyFlags = 0x800L;
        }
        progressBinding.invalidateAll();
        progressWatchedBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0 is observed, the VisibilityBinding. Any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onStateChanged((VisibilityBinding) object, fieldId);
    }

    /**
     * Field id 0 counts as a change to the whole object and sets bit 0x1; any other field id
     * reports no change.
     */
    private boolean onStateChanged(VisibilityBinding state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to each child binding so the children observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        progressWatchedBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so setters called during the bind set bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BffImage tileData = this.tileData;
        Coordinator buttonAction = this.buttonAction;
        boolean isHighlighted = this.isHighlighted;
        boolean locked = this.isLocked;
        VideoPreviewAnalytics lockupState = this.lockupState;
        GradientBackgroundEvent event = this.gradientEvent;
        VideoItem item = this.item;
        String contentTitle = this.contentTitle;
        // These defaults are what the views receive when a source is null. For example, a null
        // item leaves all tile text null and both colors 0.
        float viewed = 0;
        float alphaOverlay = 0;
        float alphaRoot = 0;
        // 0xb30 gathers the bits for highlight, locked, gradientEvent, item and full invalidate.
        if ((dirtyFlags & 0xb30L) != 0) {
            if ((dirtyFlags & 0x810L) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x810L) != 0) {
                // Highlighted tiles are brighter, with overlay alpha 0.5 and root alpha 1.0;
                // otherwise the values are 0.35 and 0.7, so an unfocused tile is drawn at 70%.
                alphaOverlay = isHighlighted ? 0.5F : 0.35F;
                alphaRoot = isHighlighted ? 1.0F : 0.7F;
            }
        }
        long groupPreview = dirtyFlags & 0x830L;
        // The preview badge shows only when the tile is both locked and highlighted. The
        // non-short-circuit & evaluates both booleans, and showPreview is read only when
        // groupPreview is nonzero.
        boolean showPreview = groupPreview != 0 ? locked & isHighlighted : false;
        long groupAd = dirtyFlags & 0x840L;
        GradientColor gradientEnd = null;
        // Gradient & Logo
        long groupHead = dirtyFlags & 0xb10L;
        boolean showBrandLogo = false;
        int colorStart = 0;
        int colorEnd = 0;
        String title = null;
        String brand = null;
        String whiteBrandLogo = null;
        boolean showProgress = false;
        String rating = null;
        boolean notMovie = false;
        boolean movie = false;
        String secondaryTitle = null;
        if (groupHead != 0) {
            VideoTile tile = null;
            // A null item, or an item with no video tile, leaves every tile value at its default.
            if (item != null) {
                tile = item.getVideoTile();
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                if (tile != null) {
                    viewed = tile.getPercentViewed();
                    secondaryTitle = tile.getSecondaryTitle();
                    title = tile.getTitle();
                    brand = tile.getBrand();
                    whiteBrandLogo = tile.getWhiteBrandLogo();
                    showBrandLogo = tile.shouldShowBrandLogo();
                    movie = tile.isMovie();
                    showProgress = tile.shouldShowProgress();
                    rating = tile.getRating();
                }
                // This runs even without a tile, so a null item gives notMovie true: the episode
                // secondary title is shown, while the rating, rating divider and movie secondary
                // title are hidden.
                notMovie = !movie;
            }
            GradientColor gradientStart = null;
            if (tile != null) {
                gradientEnd = tile.getGradientEnd();
                gradientStart = tile.getGradientStart();
            }
            // A missing gradient color leaves 0, and that 0 is passed on as the color.
            if (gradientEnd != null) {
                colorEnd = gradientEnd.getColor();
            }
            if (gradientStart != null) {
                colorStart = gradientStart.getColor();
            }
        }
        // Title
        long groupTitle = dirtyFlags & 0xc00L;
        // Example: setItem sets 0x200, so this block runs and the gradient is rebuilt, while the
        // alpha block (0x810) is skipped because the highlight did not change.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, rating);
            ViewBindingAdapterKt.setVisible(this.ratingText, movie);
            ViewBindingAdapterKt.setVisible(this.ratingDivider, movie);
            this.brandLogoBinding.setShouldShowBrandLogo(showBrandLogo);
            this.brandLogoBinding.setBrand(brand);
            this.brandLogoBinding.setLogoUrl(whiteBrandLogo);
            this.progressBinding.setItem(item);
            TextViewBindingAdapter.setText(this.movieSecondaryTitle, secondaryTitle);
            // Exactly one of the two secondary title views is visible, since notMovie is the
            // negation of movie.
            ViewBindingAdapterKt.setVisible(this.movieSecondaryTitle, movie);
            TextViewBindingAdapter.setText(this.episodeSecondaryTitle, secondaryTitle);
            ViewBindingAdapterKt.setVisible(this.episodeSecondaryTitle, notMovie);
            TextViewBindingAdapter.setText(this.titleText, title);
            // The tile's percent viewed is passed to the progress view as its alpha value.
            this.progressWatchedBinding.setAlpha(viewed);
            this.progressWatchedBinding.setVisible(showProgress);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // The alpha update is guarded by the build SDK level check; autoplay is switched on
            // exactly when the tile is highlighted.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.overlayView.setAlpha(alphaOverlay);
                this.root.setAlpha(alphaRoot);
            }
            this.progressBinding.setAutoPlay(isHighlighted);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // Reloads the tile image at the SMALL dimension whenever tileData changes or on a full
            // rebind.
            ImageBindingAdapters.bindBffImage(this.tileImage, tileData, ImageDimension.SMALL);
        }
        if (groupPreview != 0) {
            // Fades the badge in or out after a delay read from the
            // video_preview_delay_duration_ms integer resource.
            ViewBindings.fadeInOrOut(this.badgeContainer, showPreview, this.badgeContainer.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        // Only a full invalidate attaches the listener, and it is the same listener object every
        // time.
        if ((dirtyFlags & 0x800L) != 0) {
            root.setOnClickListener(this.clickListener);
        }
        if (groupHead != 0) {
            // Gets the gradient event, the highlight state and both colors, so the background
            // follows focus as well as item changes.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(root, event, isHighlighted, colorStart, colorEnd);
        }
        if (groupAd != 0) {
            progressBinding.setAdMetadata(lockupState);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            progressBinding.setMediaInfo(buttonAction);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            progressBinding.setHasAds(locked);
        }
        // 0xc00 means contentTitle or full invalidate; the text goes into statusView.
        if (groupTitle != 0) {
            TextViewBindingAdapter.setText(this.statusView, contentTitle);
        }
        // Children run their own pending bindings after this binding has pushed its new values
        // into them.
        executeBindingsOn(progressBinding);
        executeBindingsOn(progressWatchedBinding);
        executeBindingsOn(brandLogoBinding);
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * observers with the id that setVariable also uses, then request a rebind.
     */
    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.gradientEvent = gradientEvent;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setTileData(@Nullable BffImage tileData) {
        this.tileData = tileData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    public void setLockupState(@Nullable VideoPreviewAnalytics lockupState) {
        this.lockupState = lockupState;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setButtonAction(@Nullable Coordinator buttonAction) {
        this.buttonAction = buttonAction;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean locked) {
        this.isLocked = locked;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setContentTitle(@Nullable String contentTitle) {
        this.contentTitle = contentTitle;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable EventHandler<VideoItem> items) {
        // items is not read by executeBindings; it is used only when the tile is clicked.
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reaches the alpha, autoplay, preview badge and gradient updates, but not the tile
     * text.
     */
    public void setHighlightState(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable CarouselState2 viewModel) {
        this.imageSource = viewModel;
    }

    /**
     * Routes a variable id to its setter. Ids 156 and 361 are unboxed from Boolean, so a null
     * value for either throws NullPointerException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (131 == variableId) {
            setTileData((BffImage) variable);
        } else if (360 == variableId) {
            setButtonAction((Coordinator) variable);
        } else if (362 == variableId) {
            setViewModel((CarouselState2) variable);
        } else if (156 == variableId) {
            setHighlightState((Boolean) variable);
        } else if (361 == variableId) {
            setLocked((Boolean) variable);
        } else if (358 == variableId) {
            setLockupState((VideoPreviewAnalytics) variable);
        } else if (92 == variableId) {
            setItems((EventHandler<VideoItem>) variable);
        } else if (111 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else if (350 == variableId) {
            setItem((VideoItem) variable);
        } else if (365 == variableId) {
            setContentTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Position and view are ignored. The current item, which may be null, goes to the items
     * handler, and nothing happens if no handler is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        EventHandler<VideoItem> items = this.items;
        VideoItem item = this.item;
        boolean javaNotNull = items != null;

        if (javaNotNull) {
            items.handle(item);
        }
    }
}
