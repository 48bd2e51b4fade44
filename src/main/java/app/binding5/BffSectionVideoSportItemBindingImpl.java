/*
 * Binds one video tile. Setters store a tile model, an image, a live flag and a click handler;
 * each sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock and re-reads only the model parts whose bits are set. It then pushes text,
 * visibility, image and flags into the views and the included bindings, and flushes each included
 * binding. A click on the root layout reaches handleClick through ClickListener, which passes the
 * current tile to the stored handler. Bit 0x20 means a full rebind, and it is the bit
 * invalidateAll sets.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clicks.ClickListener;
import app.images.ImageDimension;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class BffSectionVideoSportItemBindingImpl extends TileBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each included layout to its binding slot. Slot 0 hosts view_progress_watched at
        // index 11, slot 2 the watched layer at 12, slot 3 the dim overlay at 13, slot 5 the lock
        // view at 14 and slot 10 the brand logo at 15. That gives the 16 entries mapBindings
        // fills. No view is found by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_watched"},
            new int[] {11},
            new int[] {app.resources4.LayoutIds.view_progress_watched});
        sIncludes.setIncludes(2, 
            new String[] {"view_watched_layer_bff"},
            new int[] {12},
            new int[] {app.resources4.LayoutIds.view_watched_layer_bff});
        sIncludes.setIncludes(3, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {13},
            new int[] {app.resources3.ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(5, 
            new String[] {"bff_video_lock_view"},
            new int[] {14},
            new int[] {app.resources3.ResourceIds2.bff_video_lock_view});
        sIncludes.setIncludes(10, 
            new String[] {"brand_tile_logo_view"},
            new int[] {15},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout11;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.FrameLayout posterContainer;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    /**
     * These four nested bindings, together with content, each go through setContainedBinding,
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
     */
    private final app.binding5.FlagOnlyBinding dimOverlayBinding;
    private final BrandTileLogoBinding brandLogoBinding2;
    private final app.binding5.HighlightLockBinding videoLockBinding2;
    private final app.ui.components.VisibleBinding watchedLayerBinding2;
    private final android.view.View.OnClickListener clickListener5;

    /**
     * Bit layout: 0x1 content changed, 0x2 image, 0x4 click handler, 0x8 live flag, 0x10 tile,
     * 0x20 full rebind. The -1 start is replaced by 0x20 when the constructor calls invalidateAll.
     * Every read and write of these bits happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public BffSectionVideoSportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns 16 slots laid out as sIncludes
        // describes; the private constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BffSectionVideoSportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only content, slot 11, is tracked, as
        // local id 0 in onFieldChange. Slots 3, 10, 6, 1, 8, 9, 7 and 11 go to the superclass in
        // the order its constructor takes them.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (app.ui.components.VisibilityBinding) bindings[11]
            );
        this.root.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.brandLogoBinding2 = (BrandTileLogoBinding) bindings[15];
        setContainedBinding(this.brandLogoBinding2);
        this.posterContainer = (android.widget.FrameLayout) bindings[2];
        this.posterContainer.setTag(null);
        this.watchedLayerBinding2 = (app.ui.components.VisibleBinding) bindings[12];
        setContainedBinding(this.watchedLayerBinding2);
        this.dimOverlayBinding = (app.binding5.FlagOnlyBinding) bindings[13];
        setContainedBinding(this.dimOverlayBinding);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.lockContainer = (android.widget.FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.videoLockBinding2 = (app.binding5.HighlightLockBinding) bindings[14];
        setContainedBinding(this.videoLockBinding2);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.badge.setTag(null);
        setContainedBinding(this.content);
        setRootTag(root);
        // listeners
        clickListener5 = new ClickListener(this, 1);
        // Must run last, after every nested binding field is assigned, because it calls
        // invalidateAll on each of them and requests the first rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it, which drops other pending bits. That is enough because
     * every mask tested in executeBindings includes 0x20, so the next pass rewrites every view.
     * Each nested binding is invalidated too, so its views are rewritten when executeBindingsOn
     * reaches it.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        content.invalidateAll();
        watchedLayerBinding2.invalidateAll();
        dimOverlayBinding.invalidateAll();
        videoLockBinding2.invalidateAll();
        brandLogoBinding2.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked under the lock first. Then the nested bindings are checked in order,
     * stopping at the first one that reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding2.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding2.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. A null value for BR.live throws NullPointerException when the Boolean is unboxed
     * for setLive; the other three setters accept null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tileData == variableId) {
            setTileData((com.cylara.data.model.api.bff.BffImage) variable);
        }
        else if (BR.tileAction == variableId) {
            setCarouselItems((events.EventHandler<com.cylara.data.model.api.bff.VideoItem>) variable);
        }
        else if (BR.live == variableId) {
            setLive((Boolean) variable);
        }
        else if (BR.tile == variableId) {
            setTile((com.cylara.data.model.api.bff.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every nested binding gets the same owner as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding2.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding2.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the content binding, is registered. Any other id returns false and
        // sets no bit.
        switch (localFieldId) {
            case 0 :
                return onVideoTileChanged((app.ui.components.VisibilityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets bit 0x1. Any other field id returns false
     * and leaves the flags alone.
     */
    private boolean onVideoTileChanged(app.ui.components.VisibilityBinding VideoTile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }


    @Override
    public void setTileData(@Nullable com.cylara.data.model.api.bff.BffImage TileData) {
        this.image = TileData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tileData);
        super.requestRebind();
    }
    @Override
    public void setCarouselItems(@Nullable events.EventHandler<com.cylara.data.model.api.bff.VideoItem> CarouselItems) {
        this.tiles = CarouselItems;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tileAction);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.enabled = Live;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }
    @Override
    public void setTile(@Nullable com.cylara.data.model.api.bff.VideoItem Tile) {
        this.tile = Tile;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // adds its bit for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.BffImage tileData = this.image;
        boolean live = this.enabled;
        com.cylara.data.model.api.bff.VideoItem tile = this.tile;
        java.lang.String tileLabelBadge = null;
        java.lang.String tileTitle = null;
        float tilePercentViewed = 0;
        java.lang.String tileSecondaryTitle = null;
        java.lang.String tileDurationBadge = null;
        boolean tileIsLocked = false;
        java.lang.String tileWhiteBrandLogo = null;
        java.lang.String tileAriaLabel = null;
        boolean tileShouldShowBrandLogo = false;
        java.lang.String tileBrand = null;
        java.lang.String tileTertiaryTitle = null;
        boolean tileIsInWatchedState = false;
        boolean tileDurationBadgeJavaLangObjectNull = false;
        boolean liveBoolean = false;
        boolean tileShouldShowProgress = false;
        com.cylara.data.model.api.bff.VideoTile tileVideoTile = null;
        com.cylara.data.model.api.bff.VideoTile tileVideoTile1 = null;
        boolean tileLabelBadgeJavaLangObjectNull = false;

        // 0x28 means live changed or a full rebind. Example: setLive(true) sets 0x8, liveBoolean
        // becomes false, and root is hidden further down.
        if ((dirtyFlags & 0x28L) != 0) {
            liveBoolean = !live;
        }
        // 0x37 covers every bit except live, but the reads inside only run when tile or a full
        // rebind is pending (0x30). With a null tile every local keeps its default: texts go to
        // null, both badges hide and the lock flag is false.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                    if (tile != null) {
                        // read tile.videoTile
                        tileVideoTile = tile.getVideoTile();
                        // read tile.isLocked()
                        tileIsLocked = tile.isLocked();
                        // read tile.videoTile
                        tileVideoTile1 = tile.getVideoTile();
                    }


                    // videoTile is fetched twice. This copy feeds every field here, and the second
                    // copy feeds only the watched state. A null videoTile leaves percentViewed at
                    // 0 and shouldShowProgress false.
                    if (tileVideoTile != null) {
                        // read tile.videoTile.labelBadge
                        tileLabelBadge = tileVideoTile.getLabelBadge();
                        // read tile.videoTile.ariaLabel
                        tileAriaLabel = tileVideoTile.getAriaLabel();
                        // read tile.videoTile.percentViewed
                        tilePercentViewed = tileVideoTile.getPercentViewed();
                        // read tile.videoTile.secondaryTitle
                        tileSecondaryTitle = tileVideoTile.getSecondaryTitle();
                        // read tile.videoTile.title
                        tileTitle = tileVideoTile.getTitle();
                        // read tile.videoTile.durationBadge
                        tileDurationBadge = tileVideoTile.getDurationBadge();
                        // read tile.videoTile.whiteBrandLogo
                        tileWhiteBrandLogo = tileVideoTile.getWhiteBrandLogo();
                        // read tile.videoTile.shouldShowBrandLogo()
                        tileShouldShowBrandLogo = tileVideoTile.shouldShowBrandLogo();
                        // read tile.videoTile.brand
                        tileBrand = tileVideoTile.getBrand();
                        // read tile.videoTile.shouldShowProgress()
                        tileShouldShowProgress = tileVideoTile.shouldShowProgress();
                        // read tile.videoTile.tertiaryTitle
                        tileTertiaryTitle = tileVideoTile.getTertiaryTitle();
                    }

                if (tileVideoTile1 != null) {
                    // read tile.videoTile.isInWatchedState()
                    tileIsInWatchedState = tileVideoTile1.isInWatchedState();
                }


                // read (tile.videoTile.labelBadge) != (null)
                tileLabelBadgeJavaLangObjectNull = (tileLabelBadge) != (null);
                // read tile.videoTile.durationBadge != null
                tileDurationBadgeJavaLangObjectNull = tileDurationBadge != null;
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Mapping: label gets the tertiary title, badge the title, title the duration badge,
            // labelView the label badge and subtitle the secondary title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, tileTertiaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, tileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tileDurationBadge);
            ViewBindingAdapterKt.setVisible(this.title, tileDurationBadgeJavaLangObjectNull);
            this.brandLogoBinding2.setShouldShowBrandLogo(tileShouldShowBrandLogo);
            this.brandLogoBinding2.setBrand(tileBrand);
            this.brandLogoBinding2.setLogoUrl(tileWhiteBrandLogo);
            this.watchedLayerBinding2.setFlag(tileIsInWatchedState);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, tileLabelBadge);
            ViewBindingAdapterKt.setVisible(this.labelView, tileLabelBadgeJavaLangObjectNull);
            this.videoLockBinding2.setHighlighted(tileIsLocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, tileSecondaryTitle);
            // content receives percentViewed through setAlpha and the progress flag through
            // setVisible.
            this.content.setAlpha(tilePercentViewed);
            this.content.setVisible(tileShouldShowProgress);
            // The description is only set when getBuildSdkInt reports 4 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout11.setContentDescription(tileAriaLabel);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs when the image changed or on a full rebind. The icon is bound from tileData,
            // which may be null, at SMALL_MEDIUM.
            app.animation.ImageBindingAdapters.bindVideoImage(this.icon, tileData, ImageDimension.SMALL_MEDIUM);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind attaches the listener. It is set once after construction and
            // stays in place through later partial passes.
            this.rootLayout11.setOnClickListener(this.clickListener5);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapterKt.setVisible(this.root, liveBoolean);
        }
        // Flushing here applies, in this same pass, the values just pushed into the nested
        // bindings.
        executeBindingsOn(content);
        executeBindingsOn(watchedLayerBinding2);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(videoLockBinding2);
        executeBindingsOn(brandLogoBinding2);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // action
        events.EventHandler<com.cylara.data.model.api.bff.VideoItem> callbackBinderCarouselItems = this.tiles;
        // action
        com.cylara.data.model.api.bff.VideoItem tile = this.tile;

        // The handler and tile are read when the click happens. With no handler the click is
        // dropped; otherwise the current tile, possibly null, goes to onEvent. sourceId and the
        // view are unused.
        boolean callbackBinderCarouselItemsJavaLangObjectNull = false;

    
                callbackBinderCarouselItemsJavaLangObjectNull = (callbackBinderCarouselItems) != (null);
        if (callbackBinderCarouselItemsJavaLangObjectNull) {
                            callbackBinderCarouselItems.onEvent(tile);
        }
    }
}
