/*
 * Binds one carousel slide layout whose root view is its only mapped view, used as an ImageView.
 * Of its setters, only setItem marks the binding dirty (bit 16) and requests a rebind; the others
 * just store their value. executeBindings reads and clears the dirty bits under the object lock.
 * When bit 16 or the full-refresh bit 512 is set, it pulls the compact image from the item's tile
 * and hands it to the hero image adapter at MEDIUM_LARGE size.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.images.ImageDimension;
import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;
import events.ItemData;
import gardatix.coordinator.Coordinator;
import app.resources3.BR;

import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile;

public class HomeLeadImageBinding extends CarouselItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 512.
     */
    private long mDirtyFlags = -1;

    public HomeLeadImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeLeadImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single mapped view, slot 0, is passed up as the divider field. The null before it
        // fills a view slot that this binding has no view for.
        super(bindingComponent, root, 0, null, (View) bindings[0]);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This setter and the other setters without a dirty bit only store their field.
     * executeBindings never reads those fields, so no rebind follows.
     */
    public void setOnItemClick(@Nullable EventHandler<UpcomingLiveSlideItem> OnItemClick) {
        this.onItemClick = OnItemClick;
    }

    public void setSelected(boolean selected) {
        this.expanded = selected;
    }

    public void setListener(@Nullable Coordinator listener) {
        this.itemViewModel = listener;
    }

    public void setEnabled(boolean enable) {
        this.loaded = enable;
    }

    @Override
    public void setItems(@Nullable ItemData<UpcomingLiveSlideItem> Items) {
        this.itemsCollection = Items;
    }

    /**
     * Notifies observers of the item property and requests a rebind, so the image follows the new
     * item.
     */
    @Override
    public void setItem(@Nullable UpcomingLiveSlideItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable VideoPreviewAnalytics clickHandler) {
        this.styleModel = clickHandler;
    }

    public void setSelectedItem(@Nullable UpcomingLiveSlideItem selectedItem) {
        this.focusedItem = selectedItem;
    }

    public void setLoading(boolean value) {
        this.selected = value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpcomingLiveSlideItem itemItem = this.item;
        // 528 is 512 | 16, so this is nonzero on the first bind and after setItem. For example,
        // setItem(x) leaves the flags at 16, and 528 & 16 = 16.
        long dirtyItem = 528 & dirtyFlags;
        BffImage upcomingLiveTileUpcomingLiveSlideTileCompactImage = null;
        if (dirtyItem != 0) {
            UpcomingLiveSlideTile itemItemTile = null;
            // A null item, or a tile returning null, leaves the image null, and the adapter is
            // still called with that null.
            if (itemItem != null) {
                itemItemTile = itemItem.getTile();
            }
            if (itemItemTile != null) {
                upcomingLiveTileUpcomingLiveSlideTileCompactImage = itemItemTile.getCompactImage();
            }
        }
        if (dirtyItem != 0) {
            // The root view is cast to ImageView here, so a root of any other view type throws
            // ClassCastException.
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroImageSquare((ImageView) this.divider, upcomingLiveTileUpcomingLiveSlideTileCompactImage, ImageDimension.MEDIUM_LARGE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nine variable ids are accepted and unknown ids return false. The boolean setters unbox
        // the Boolean cast, so a null value for expanded, loaded or loading throws
        // NullPointerException.
        if (BR.selectedItem == variableId) {
            setSelectedItem((UpcomingLiveSlideItem) variable);
        } else if (BR.listener == variableId) {
            setListener((Coordinator) variable);
        } else if (BR.expanded == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.loaded == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((UpcomingLiveSlideItem) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.items == variableId) {
            setItems((ItemData) variable);
        } else if (BR.onItemClick == variableId) {
            setOnItemClick((EventHandler) variable);
        } else if (BR.previewAnalytics != variableId) {
            return false;
        } else {
            setClickHandler((VideoPreviewAnalytics) variable);
        }
        return true;
    }
}
