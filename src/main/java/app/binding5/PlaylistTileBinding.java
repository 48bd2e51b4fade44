/*
 * Binds a BffPlaylistItem to a tile that shows an image with a ripple color and a title label, and
 * reports taps on the tile to an EventHandler. The setters store the item and listener in
 * inherited fields, and each adds a dirty bit. executeBindings pulls the playlist tile out of the
 * item and applies the image, ripple color and label when the item changes or on full
 * invalidation. The click listener is attached once per invalidation, and handleClick reads the
 * current item and handler when a tap arrives.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import com.cylara.data.model.api.bff.BffPlaylistTile;
import com.cylara.data.model.api.bff.GradientColor;
import events.EventHandler;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import resources.ResourceIds;
import app.binding4.RippleBindings;

public class PlaylistTileBinding extends ContentTileBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The background image has no binding expression, so it is found by this id and stored in
        // slot 3.
        VIEW_IDS.put(ResourceIds.imageBackground, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    public PlaylistTileBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private PlaylistTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 become the start icon, the background image and the label; slot 0 is
        // the root.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconStart.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        // The item and handler are read at tap time; with no handler the tap is ignored, while a
        // null item is still passed to the handler.
        com.cylara.data.model.api.bff.BffPlaylistItem adapterPosition = this.item;
        EventHandler<com.cylara.data.model.api.bff.BffPlaylistItem> listener = this.itemHandler;
        if ((listener != null)) {
            listener.onEvent(adapterPosition);
        }
    }

    public void setPlaylistListener(@Nullable EventHandler<com.cylara.data.model.api.bff.BffPlaylistItem> listener) {
        this.itemHandler = listener;
        synchronized (this) {
            // Bit 0x2 marks the listener; executeBindings applies nothing for it, since the
            // handler is read in handleClick.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.cylara.data.model.api.bff.BffPlaylistItem model = this.item;

        int rippleColorInt;
        String labelText;
        com.cylara.data.model.api.bff.BffImage logoImage;
        // 0x5 means the item changed (0x1) or everything was invalidated (0x4); a null item or
        // tile leaves the label and image null.
        if ((dirtyFlags & 0x5L) != 0L) {
            BffPlaylistTile tile;
            if (model != null) {
                tile = model.getPlaylistTile();
            } else {
                tile = null;
            }
            GradientColor rippleColor = null;
            if (tile != null) {
                rippleColor = tile.getGradientStart();
                logoImage = tile.getImage();
                labelText = tile.getTitle();
            } else {
                labelText = null;
                logoImage = null;
            }
            // With no gradient start the ripple color is 0; for example, a tile whose
            // getGradientStart returns null yields a rippleColorInt of 0.
            rippleColorInt = rippleColor != null ? rippleColor.getColor() : 0;
        } else {
            labelText = null;
            logoImage = null;
            rippleColorInt = 0;
        }
        // Example: right after construction the flags are 0x4, so this branch runs with whatever
        // item is set, possibly null.
        if ((dirtyFlags & 0x5L) != 0L) {
            RippleBindings.setRippleColorImage(this.iconStart, rippleColorInt);
            ImageBindingAdapters.bindPlaylistImage(this.iconStart, logoImage, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    public void setPlaylistTile(@Nullable com.cylara.data.model.api.bff.BffPlaylistItem tile) {
        this.item = tile;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.playlistItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which on its own triggers both the item branch and the
            // listener setup.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.playlistItem == variableId) {
            this.setPlaylistTile((com.cylara.data.model.api.bff.BffPlaylistItem) variable);
        } else {
            if (BR.listener != variableId) {
                return false;
            }
            this.setPlaylistListener((EventHandler<com.cylara.data.model.api.bff.BffPlaylistItem>) variable);
        }
        return true;
    }
}
