/*
 * Binds a network tile to a BrandItem, showing the brand's logo and title, and forwards taps on
 * the tile to an EventHandler. setBrandTile and setBrandListener store their values and set
 * separate dirty bits. executeBindings reads item.brandTile once and pushes its aria label, logo
 * URL and display title into the views. The click listener is attached only on a full rebind, and
 * handleClick reads the current item and handler at tap time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.R;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;

public class NetworkHolderBinding extends ListItemNetworksHomepageBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.network_holder, 3);
    }

    @Nullable
    private final View.OnClickListener onClickListener;
    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final AppCompatImageView logo;
    @NonNull
    private final AppCompatTextView title;
    /**
     * Bit 0x1 marks an item change, 0x2 an event handler change and 0x4 a full rebind set by
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public NetworkHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private NetworkHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3, the network_holder frame from viewIds, goes to the superclass; slots 0 to 2
        // are the root, logo and title kept here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.logo = (AppCompatImageView) bindings[1];
        this.logo.setTag(null);
        this.title = (AppCompatTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // BR.item and BR.eventHandler are the only accepted IDs; any other ID returns false, which
        // tells the caller the variable was not used.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBrandTile((BrandItem) variable);
        } else if (BR.eventHandler == variableId) {
            setBrandListener((EventHandler<BrandItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrandTile(@Nullable BrandItem BrandTile) {
        this.item = BrandTile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemBrandTileAriaLabel = null;
        BrandItem item = this.item;
        String itemBrandTileWhiteBrandLogo = null;
        String itemBrandTileDisplayTitle = null;
        BrandTile itemBrandTile = null;

        // Mask 0x5 covers an item change or a full rebind. A missing item or tile leaves all three
        // strings null, and the setters below then receive null instead of keeping the previous
        // values.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.brandTile
                    itemBrandTile = item.getBrandTile();
                }


                if (itemBrandTile != null) {
                    // read item.brandTile.ariaLabel
                    itemBrandTileAriaLabel = itemBrandTile.getAriaLabel();
                    // read item.brandTile.whiteBrandLogo
                    itemBrandTileWhiteBrandLogo = itemBrandTile.getWhiteBrandLogo();
                    // read item.brandTile.displayTitle
                    itemBrandTileDisplayTitle = itemBrandTile.getDisplayTitle();
        }
        }
        // Example: after setBrandTile on an already bound view, dirtyFlags is 0x1, so this test
        // fails and only the 0x5 branch updates the content.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are applied only when getBuildSdkInt() reports at least 4, and
            // the logo's description reuses the display title rather than the aria label.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.root.setContentDescription(itemBrandTileAriaLabel);
                this.logo.setContentDescription(itemBrandTileDisplayTitle);
            }
            ImageBindingAdapters.bindNetworkItemImage(this.logo, itemBrandTileWhiteBrandLogo, ImageDimension.VERY_SMALL);
            TextViewBindingAdapter.setText(this.title, itemBrandTileDisplayTitle);
        }
    }

    public void setBrandListener(@Nullable EventHandler<BrandItem> Brand) {
        this.loader = Brand;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings, because the handler is read only in
            // handleClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The single listener sends every tap here; a null handler drops the tap, while a null
        // item is still passed to handle.
        BrandItem item = this.item;
        EventHandler<BrandItem> loader = this.loader;
        boolean loaderNotNull = ((loader) != (null));
        if (loaderNotNull) {
            loader.handle(item);
        }
    }
}
