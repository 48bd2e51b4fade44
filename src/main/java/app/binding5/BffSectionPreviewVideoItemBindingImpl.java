/*
 * Binds a video preview tile: a VideoItem set through setVideoTile fills a card's thumbnail, clip
 * label, title, secondary title and info line, and feeds two included layouts, a brand logo
 * binding and a lock binding. Setters record bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the item's tile,
 * pushes values into views and child bindings, then runs the children's own bindings. A
 * ClickListener built around this binding is attached to the card, and handleClick forwards the
 * current item to the handler held in tileAction.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class BffSectionPreviewVideoItemBindingImpl extends VideoTileBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 10 binding slots in all. The view in slot 2 holds the brand_tile_logo_view
        // include, whose binding lands in slot 8, and the view in slot 7 holds
        // bff_video_lock_view, bound into slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);

        includedLayouts.setIncludes(2, new String[]{"brand_tile_logo_view"}, new int[]{8}, new int[]{ResourceIds2.brand_tile_logo_view});
        includedLayouts.setIncludes(7, new String[]{"bff_video_lock_view"}, new int[]{9}, new int[]{ResourceIds2.bff_video_lock_view});

        // No views are looked up by resource ID alone, so the ID map is null.
        viewIds = null;
    }

    // views
    @NonNull
    private final CardView cardView;

    @NonNull
    private final FrameLayout tileContainer;

    @Nullable
    private final BrandTileLogoBinding brandTileLogoBinding;

    @Nullable
    private final HighlightLockBinding videoLockBinding;

    /**
     * Created once in the constructor and attached to the card only on a full invalidation (bit
     * 0x8).
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Pending-change bits: 0x1 when the event handler changes, 0x4 when the video item changes,
     * 0x8 after invalidateAll. The -1 start value is replaced by the invalidateAll call at the end
     * of the constructor.
     */
    private long dirtyFlags = -1L;

    public BffSectionPreviewVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    /**
     * Reads the handler and the item at click time, so a handler set after binding is used without
     * a rebind. sourceId is ignored, a null item is passed on as is, and with no handler the click
     * does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        EventHandler<com.cylara.data.model.api.bff.VideoItem> tileAction = this.tileAction;
        com.cylara.data.model.api.bff.VideoItem videoItem = this.videoItem;

        boolean callbackAction = tileAction != null;

        if (callbackAction) {
            tileAction.onEvent(videoItem);
        }
    }

    /**
     * Routes a value by its generated BR id to the matching setter with a cast, and returns false
     * for any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.eventHandler == variableId) {
            setTileAction((EventHandler<com.cylara.data.model.api.bff.VideoItem>) variable);
        }
        else if (BR.clip == variableId) {
            setClip((boolean) variable);
        }
        else if (BR.videoItem == variableId) {
            setVideoTile((com.cylara.data.model.api.bff.VideoItem) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings only acts on bits 0x4 and 0x8, so this updates no view;
     * the handler is read later in handleClick.
     */
    public void setTileAction(@Nullable EventHandler<com.cylara.data.model.api.bff.VideoItem> tileAction) {
        this.tileAction = tileAction;

        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    /**
     * Stores the flag only: no dirty bit is set and no rebind is requested, and executeBindings
     * takes clip visibility from the tile's isClip instead.
     */
    public void setClip(boolean clip) {
        this.clip = clip;
    }

    /**
     * Bit 0x4 falls inside the mask 12 checked in executeBindings, so the next pass rebinds every
     * text, image and child value from the new item.
     */
    public void setVideoTile(@Nullable com.cylara.data.model.api.bff.VideoItem videoTile) {
        this.videoItem = videoTile;

        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copies and clears the bits under the same lock the setters use, so a setter that runs
        // while views are being bound leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags  = 0;
        }

        com.cylara.data.model.api.bff.VideoItem videoTile = this.videoItem;

        String  textTile = null;
        String  videoTileWhiteBrandLogo = null;
        String  videoTileBrand = null;
        String  textTitle = null;
        String  textInfoLine = null;
        com.cylara.data.model.api.bff.BffImage textImage = null;

        boolean videoTileLocked = false;
        boolean videoTileShouldShowBrandLogo = false;
        boolean textClip = false;

        // Mask 12 is 0x4 | 0x8. After setVideoTile the bits are 0x4 and 4 & 12 is nonzero, so the
        // values are read; after only setTileAction they are 0x1 and 1 & 12 is zero, so nothing
        // below runs.
        if ((dirtyFlags & 12) != 0) {
            com.cylara.data.model.api.bff.VideoTile videoTileTile = null;
            com.cylara.data.model.api.bff.VideoTile textVideoTile = null;

            // With a null item, or a null result from getVideoTile, every local keeps its default
            // of null or false, so the texts clear and the clip label and title are hidden.
            if (videoTile != null) {
                videoTileTile = videoTile.getVideoTile();
                textVideoTile = videoTile.getVideoTile();
            }

            if (videoTileTile != null) {
                videoTileWhiteBrandLogo = videoTileTile.getWhiteBrandLogo();
                videoTileLocked = videoTileTile.isLocked();
                videoTileShouldShowBrandLogo = videoTileTile.shouldShowBrandLogo();
                videoTileBrand = videoTileTile.getBrand();
            }

            if (textVideoTile != null) {
                textTile = textVideoTile.getSecondaryTitle();
                textInfoLine = textVideoTile.getInfoLine();
                textImage = textVideoTile.getImage();
                textClip = textVideoTile.isClip();
                textTitle = textVideoTile.getTitle();
            }
        }

        // The same clip flag drives both the clip label and the title view, so a tile that is not
        // a clip shows no title.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapterKt.setVisible(clipTextView, textClip);

            ImageBindingAdapters.bindBffImage(thumbnailView, textImage, ImageDimension.SMALL);

            // Values handed to the child bindings here reach their views when executeBindingsOn
            // runs at the end of this method.
            brandTileLogoBinding.setShouldShowBrandLogo(videoTileShouldShowBrandLogo);
            brandTileLogoBinding.setBrand(videoTileBrand);
            brandTileLogoBinding.setLogoUrl(videoTileWhiteBrandLogo);

            videoLockBinding.setHighlighted(videoTileLocked);

            TextViewBindingAdapter.setText(infoLineView, textInfoLine);
            TextViewBindingAdapter.setText(titleView, textTitle);
            ViewBindingAdapterKt.setVisible(titleView, textClip);
            TextViewBindingAdapter.setText(secondaryTitleView, textTile);
        }

        // Only a full invalidation reattaches the click listener, since the listener object never
        // changes.
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }

        // Runs the included bindings after their variables were set above, so both show this
        // pass's values.
        ViewDataBinding.executeBindingsOn(brandTileLogoBinding);
        ViewDataBinding.executeBindingsOn(videoLockBinding);
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x8, which matches every mask in executeBindings, and also
        // invalidates both included bindings before scheduling one rebind.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        brandTileLogoBinding.invalidateAll();
        videoLockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has unapplied changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (brandTileLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the constructor passes 0 local fields), so this always
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        brandTileLogoBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the views mapBindings found, by slot: slots 1 to 6 go to the base class, slot 0 is
     * the card, 7 the container, and 8 and 9 the included bindings.
     */
    private BffSectionPreviewVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // Clears the binding tags mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.clipTextView.setTag(null);
        this.thumbnailView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.brandTileLogoBinding = (BrandTileLogoBinding) bindings[8];
        setContainedBinding(this.brandTileLogoBinding);
        this.tileContainer = (FrameLayout) bindings[7];
        this.tileContainer.setTag(null);
        this.videoLockBinding = (HighlightLockBinding) bindings[9];
        setContainedBinding(this.videoLockBinding);
        this.infoLineView.setTag(null);
        this.titleView.setTag(null);
        this.secondaryTitleView.setTag(null);

        // Tags the root so the layout can be mapped back to this binding.
        setRootTag(root);

        // listeners
        this.clickListener = new ClickListener(this, 1);

        // Runs last, so the first executeBindings sees every field assigned and performs a full
        // bind.
        invalidateAll();
    }


}
