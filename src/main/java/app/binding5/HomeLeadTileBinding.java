/*
 * Binds a carousel tile layout to an UpcomingLiveSlideItem through view and variable fields
 * inherited from CarouselItemBinding. Every setter stores its value, but only setItem also sets a
 * dirty bit, notifies and requests a rebind. executeBindings copies and clears mDirtyFlags under
 * the lock. It then applies the scrim mask on a full invalidation, and rebinds the hero image from
 * the item's tile when the item changed or on a full invalidation.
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

public class HomeLeadTileBinding extends CarouselItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout root;

    public HomeLeadTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root RelativeLayout, 1 the view passed
        // up as divider, and 2 the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private HomeLeadTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[1]
            );
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last because it schedules executeBindings, which reads the view fields set above.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit. executeBindings tests it alone for the
                // scrim, and together with the item bit 0x10 through mask 0x210.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use. A value of the wrong type throws
        // ClassCastException, and a null Boolean throws on unboxing for the boolean setters.
        boolean variableSet = true;
        if (BR.tileData == variableId) {
            setTileData((UpcomingLiveSlideItem) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((Coordinator) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.placeholderVisible == variableId) {
            setPlaceholderVisible((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((UpcomingLiveSlideItem) variable);
        }
        else if (BR.loadingState == variableId) {
            setLoadingState((Boolean) variable);
        }
        else if (BR.items == variableId) {
            setItems((ItemData<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.itemLoader == variableId) {
            setItemLoader((EventHandler<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((VideoPreviewAnalytics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTileData(@Nullable UpcomingLiveSlideItem TileData) {
        // Only stores the value in the inherited field, as every setter here except setItem does;
        // it sets no dirty bit and requests no rebind.
        this.focusedItem = TileData;
    }
    public void setClickHandler(@Nullable Coordinator ClickHandler) {
        this.itemViewModel = ClickHandler;
    }
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
    }
    public void setPlaceholderVisible(boolean PlaceholderVisible) {
        this.selected = PlaceholderVisible;
    }
    @Override
    public void setItem(@Nullable UpcomingLiveSlideItem Item) {
        // Marks 0x10 under the lock, notifies, then schedules a rebind. Example: at the next pass,
        // flags 0x10 match mask 0x210 but not 0x200, so only the hero image is rebound.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLoadingState(boolean LoadingState) {
        this.loaded = LoadingState;
    }
    @Override
    public void setItems(@Nullable ItemData<UpcomingLiveSlideItem> Items) {
        this.itemsCollection = Items;
    }
    public void setItemLoader(@Nullable EventHandler<UpcomingLiveSlideItem> ItemLoader) {
        this.onItemClick = ItemLoader;
    }
    public void setActionHandler(@Nullable VideoPreviewAnalytics ActionHandler) {
        this.styleModel = ActionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a bit set by another thread after this point is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UpcomingLiveSlideItem item = this.item;
        final UpcomingLiveSlideTile itemTile = ((dirtyFlags & 0x210L) != 0) ? ((item != null) ? item.getTile() : null) : null;
        final BffImage itemTileImage = ((dirtyFlags & 0x210L) != 0) ? ((itemTile != null) ? itemTile.getImage() : null) : null;

        if ((dirtyFlags & 0x200L) != 0) {
            HomeSydaRoImageBindingAdapter.bindScrimMaskDrawable(this.imageView, false);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // A null item or tile passes a null image to the adapter. The divider view is cast to
            // TopCropImageView, so the layout must supply that type there.
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroImage((TopCropImageView) this.divider, itemTileImage, ImageDimension.LARGE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
