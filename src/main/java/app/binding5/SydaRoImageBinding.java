/*
 * Binds a carousel hero slide to an UpcomingLiveSlideItem: the focused item's tile image is loaded
 * at large size into one view, and a scrim mask is applied to the other. setVariable accepts nine
 * variables, but only setItem2, which takes the focused item, marks the binding dirty and requests
 * a rebind. Every other setter just stores its value in an inherited field. executeBindings
 * applies the scrim only on a full rebind and reloads the hero image when the focused item changes
 * or on a full rebind.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;
import app.images.ImageDimension;
import app.resources3.BR;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile;

public class SydaRoImageBinding extends CarouselItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    // views
    @NonNull
    private final RelativeLayout root;
    /**
     * Bit 0x1 marks a focused-item change and 0x200 a full rebind; no other setter in this class
     * sets a bit.
     */
    private long dirtyFlags = -1;

    public SydaRoImageBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings returns three slots: slot 0 is the root RelativeLayout kept here, and slots
        // 2 and 1 go to the superclass as an ImageView and a View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SydaRoImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[1]
        );
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.focusedItem goes to setItem2 and BR.tileItem goes to setItem; both take an
        // UpcomingLiveSlideItem, but only the first triggers a rebind. The Boolean IDs are unboxed
        // into primitive setters, so a null value there throws NullPointerException.
        if (BR.focusedItem == variableId) {
            setItem2((UpcomingLiveSlideItem) variable);
        }
        else if (BR.coordinator == variableId) {
            setCallback((Coordinator) variable);
        } else if (BR.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.tileItem == variableId) {
            setItem((UpcomingLiveSlideItem) variable);
        }
        else if (BR.focusFlag == variableId) {
            setFocusFlag((Boolean) variable);
        }
        else if (BR.items == variableId) {
            setItems((ItemData<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.eventHandler == variableId) {
            setTileList((EventHandler<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.listener == variableId) {
            setListener((VideoPreviewAnalytics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable ItemData<UpcomingLiveSlideItem> Items) {
        // Only stores the value, and executeBindings never reads this field, so setting it changes
        // no view.
        this.itemsCollection = Items;

    }

    @Override
    public void setItem(@Nullable UpcomingLiveSlideItem Item) {
        this.item = Item;
    }

    public void setTileList(@Nullable EventHandler<UpcomingLiveSlideItem> EventHandler) {
        this.onItemClick = EventHandler;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }

    public void setVisibleFlag(boolean VisibleFlag) {
        this.expanded = VisibleFlag;
    }

    public void setListener(@Nullable VideoPreviewAnalytics Listener) {
        this.styleModel = Listener;
    }

    public void setCallback(@Nullable Coordinator Coordinator) {
        this.itemViewModel = Coordinator;
    }

    public void setFocusFlag(boolean FocusFlag) {
        this.loaded = FocusFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem2(@Nullable UpcomingLiveSlideItem Item) {
        this.focusedItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.focusedItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpcomingLiveSlideItem focusedItem = this.focusedItem;
        BffImage focusedItemTileImage = null;
        UpcomingLiveSlideTile focusedItemTile = null;

        // Mask 0x201 covers a focused-item change or a full rebind; a null item or null tile
        // leaves the image null, and that null is passed on to the adapter.
        if ((dirtyFlags & 0x201L) != 0) {


                if (focusedItem != null) {
                    // read focusedItem.tile
                    focusedItemTile = focusedItem.getTile();
                }


                if (focusedItemTile != null) {
                    // read focusedItem.tile.image
                    focusedItemTileImage = focusedItemTile.getImage();
        }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The scrim is applied with a constant true, so it depends on no variable and runs
            // only on the first pass or after invalidateAll.
            HomeSydaRoImageBindingAdapter.bindScrimMaskDrawable(this.imageView, true);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The View in slot 1 is cast to TopCropImageView here, so the layout must place that
            // widget type there or the cast throws ClassCastException.
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroLandImage((TopCropImageView) this.divider, focusedItemTileImage, ImageDimension.LARGE);
        }
    }
}
