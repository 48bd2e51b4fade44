/*
 * Binds one brand entry in a networks list. The entry shows the brand tile's white logo and
 * display title, sets accessibility descriptions, and forwards taps on the row to an event
 * handler. setBrandTile and setItemCallback store their value, set a dirty bit and request a
 * rebind. executeBindings later reads the bits, pulls strings from the BrandItem's BrandTile and
 * writes them to the views. Taps go through a single ClickListener to handleClick, which reads the
 * item and handler current at tap time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import events.EventHandler;
import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;

public class ListItemNetworksBindingImpl extends ListItemNetworksBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView logoImage;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Created once in the constructor. It is attached to the row only on a full invalidation pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // network_holder has no tag, so it is placed by id into slot 3 and handed to the base
        // class as a RelativeLayout.
        viewIdMap.put(ResourceIds.network_holder, 3);
    }

    /**
     * Bit 0x1 marks a brand item change, 0x2 a callback change and 0x4 a full invalidation. The
     * constructor starts it at -1 before invalidateAll sets 0x4.
     */
    private long dirtyFlags;

    public ListItemNetworksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ListItemNetworksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        logoImage = (AppCompatImageView) bindings[1];
        logoImage.setTag(null);
        titleText = (AppCompatTextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);
        // Id 1 is the position handleClick receives. There is only one listener, so handleClick
        // does not check it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(int position, View view) {
        // The fields are read at tap time, so the latest setter values are used. With no handler
        // the tap is dropped, while a null item is still passed to a present handler.
        BrandItem item = this.item;
        EventHandler<BrandItem> items = this.items;
        boolean anyNull = false;

        anyNull = items != null;
        if (anyNull) {
            items.onEvent(item);
        }
    }

    public void setItemCallback(@Nullable EventHandler<BrandItem> items) {
        this.items = items;
        synchronized (this) {
            // No view depends on the callback, so bit 0x2 matches none of the masks in
            // executeBindings. The handler is looked up on each tap instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemCallback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String contdesc = null;
        BrandTile item = null;
        String displayTitle = null;
        String whiteBrandLogo = null;

        BrandItem brandTile = this.item;

        // Mask 0x5 covers a brand item change (0x1) or a full invalidation (0x4). For example,
        // flags 0x1 after setBrandTile enter this block, while 0x2 from setItemCallback alone
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isNotNullData = false;

            // Check brand item exists
            isNotNullData = (brandTile != null);

            // If either the item or its tile is null, all three strings stay null and the views
            // below are cleared.
            if (isNotNullData) {
                item = brandTile.getBrandTile();
            }

            boolean isNotNullBrandTile = false;

            // Check brand tile exists
            isNotNullBrandTile = item != null;

            // If brand tile exists fetch ARIA label, white brand logo and display title here
            if (isNotNullBrandTile) {
                contdesc = item.getAriaLabel();
                whiteBrandLogo = item.getWhiteBrandLogo();
                displayTitle = item.getDisplayTitle();
            }
        }

        // logoImage shows whiteBrandLogo, titleText shows displayTitle
        if ((dirtyFlags & 0x5L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The row is described by the tile's aria label, and the logo image by the display
                // title.
                this.rootLayout.setContentDescription(contdesc);
                this.logoImage.setContentDescription(displayTitle);
            }

            ImageBindingAdapters.bindSmallLogoImage(this.logoImage, whiteBrandLogo);

            TextViewBindingAdapter.setText(this.titleText, displayTitle);
        }

        // Runs only on a full invalidation, so the listener is set once after construction rather
        // than on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }
    }

    public void setBrandTile(@Nullable BrandItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brandTile);
        super.requestRebind();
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
        // Routes by BR id to the matching setter. An unrecognised id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.brandTile == variableId) {
            setBrandTile((BrandItem) variable);
        } else if (BR.itemCallback == variableId) {
            setItemCallback((EventHandler<BrandItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags. The next pass matches both 0x5 and 0x4, so every view is bound
            // and the listener attached.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
