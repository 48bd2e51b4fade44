/*
 * Binds a logo URL and a show-logo flag to a two-view layout: the flag controls the visibility of
 * the root frame, and the URL is loaded into the image view. Each setter stores its value, sets
 * its own dirty bit under the lock, notifies listeners and requests a rebind. executeBindings
 * later takes and clears the bits and updates only the views whose bits are set. Bit 0 is the URL,
 * bit 1 the flag and bit 2 the full invalidation that the constructor sets.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class BrandTileLogoViewLargeBindingImpl extends SmartTileSection {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds both views only
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts LOGO_INCLUDES =
            null;
    private static final SparseIntArray LOGO_VIEWS = null;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ImageView logoView;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding
     * runs.
     */
    private long dirtyFlags = -1;

    public BrandTileLogoViewLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, LOGO_INCLUDES, LOGO_VIEWS)
        );
    }

    private BrandTileLogoViewLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void setShowBrandLogo(@Nullable Boolean showBrandLogo) {
        this.showBrandLogo = showBrandLogo;
        synchronized (this) {
            this.dirtyFlags |= 1 << 1;
        }
        this.notifyPropertyChanged(BR.showBrandLogo);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String str = this.logoUrl;
        Boolean showBrandLogo = this.showBrandLogo;
        // Mask 5 is the URL bit plus the invalidation bit, and mask 6 is the flag bit plus the
        // invalidation bit. For example, setLogoUrl alone leaves the flags at 1, so logoDirty is 1
        // and dirty is 0, and only the image is reloaded.
        long logoDirty = dirtyFlags & 5;

        long dirty = dirtyFlags & 6;

        boolean isLogo;
        if (dirty != 0) {
            // safeUnbox turns a null flag into false, so a null showBrandLogo hides the frame.
            isLogo = safeUnbox(showBrandLogo);
        } else {
            isLogo = false;
        }

        if (dirty != 0) {
            ViewBindingAdapterKt.setVisible(this.rootFrame, isLogo);
        }

        if (logoDirty != 0) {
            ImageBindingAdapters.bindSmallLogoImage(this.logoView, str);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which falls inside both masks, so the next pass
            // rewrites visibility and the image.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLogoUrl(@Nullable String logoUrl) {
        this.logoUrl = logoUrl;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.logoUrl == variableId) {
            setLogoUrl((String) value);
        } else if (BR.showBrandLogo == variableId) {
            setShowBrandLogo((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
