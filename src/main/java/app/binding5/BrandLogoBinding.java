/*
 * Binds four nullable values onto a single ImageView: logo URL, brand name, a show flag and a
 * locked flag. Each setter stores its value, sets one dirty bit under the object lock, notifies
 * observers and schedules a rebind. executeBindings later takes and clears the bits and updates
 * only the view properties whose bits were set. Bit 0x10 means full refresh and is part of every
 * mask, so invalidateAll rebinds everything.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.animation.ImageBindingAdapters;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class BrandLogoBinding extends BrandTileLogoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set so hasPendingBindings reports true before the first pass; bits are
     * 0x1 logoUrl, 0x2 shouldShowBrandLogo, 0x4 locked, 0x8 brand and 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    public BrandLogoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds one view, so mapBindings returns a one-element array whose element 0 is
        // the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BrandLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        brandLogoView.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings applies all four values, including
        // ones never set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no object is observed and there is
        // no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids change nothing and return false; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (app.resources3.BR.logoUrl == variableId) {
                setLogoUrl((java.lang.String) variable);
            }
            else if (app.resources3.BR.shouldShowBrandLogo == variableId) {
                setShouldShowBrandLogo((java.lang.Boolean) variable);
            }
            else if (app.resources3.BR.locked == variableId) {
                setLocked((java.lang.Boolean) variable);
            }
            else if (app.resources3.BR.brand == variableId) {
                setBrand((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLogoUrl(@Nullable java.lang.String logoUrl) {
        this.mLogoUrl = logoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.logoUrl);
        super.requestRebind();
    }
    @Override
    public void setShouldShowBrandLogo(@Nullable java.lang.Boolean shouldShowBrandLogo) {
        this.mShouldShowBrandLogo = shouldShowBrandLogo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.shouldShowBrandLogo);
        super.requestRebind();
    }
    @Override
    public void setLocked(@Nullable java.lang.Boolean locked) {
        this.mLocked = locked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.locked);
        super.requestRebind();
    }
    @Override
    public void setBrand(@Nullable java.lang.String brand) {
        this.mBrand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.brand);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass marks bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String logoUrl = this.mLogoUrl;
        java.lang.Boolean shouldShowBrandLogo = this.mShouldShowBrandLogo;
        java.lang.Boolean locked = this.mLocked;
        java.lang.String brand = this.mBrand;
        boolean lockedValue = false;
        // Computed only when the show flag or a full refresh is pending; safeUnbox turns null into
        // false, so a null flag hides the logo.
        boolean shouldShowBrandLogo1 = (dirtyFlags & 0x12L) != 0 ? safeUnbox(shouldShowBrandLogo) : false;
        long dirtyFlagsLong0 = dirtyFlags & 0x14L;
        // locked != null
        boolean lockedJavaLangObjectNull;
        if (dirtyFlagsLong0 != 0) {
            lockedJavaLangObjectNull = locked != null;
            if (dirtyFlagsLong0 != 0) {
                dirtyFlags |= lockedJavaLangObjectNull ? 0x40L : 0x20L;
            }
        } else {
            lockedJavaLangObjectNull = false;
        }
        long dirtyFlagsLong1 = dirtyFlags & 0x14L;
        float brandLogoViewAlpha;
        if (dirtyFlagsLong1 != 0) {
            if (lockedJavaLangObjectNull) {
                lockedValue = locked;
            }
            if (dirtyFlagsLong1 != 0) {
                dirtyFlags |= lockedValue ? 0x100L : 0x80L;
            }
            // Example: setLocked(Boolean.TRUE) gives alpha 1.0, while FALSE or null leaves
            // lockedValue false and gives 0.7; the 0.0 default is never applied because the write
            // below uses the same mask.
            brandLogoViewAlpha = lockedValue ? 1.0f : 0.7f;
        } else {
            brandLogoViewAlpha = 0.0f;
        }
        if ((dirtyFlags & 0x14L) != 0 && getBuildSdkInt() >= 11) {
            brandLogoView.setAlpha(brandLogoViewAlpha);
        }
        // The brand name serves as the content description and is refreshed when brand or a full
        // refresh is pending.
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 4) {
                brandLogoView.setContentDescription(brand);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapterKt.setVisible(brandLogoView, shouldShowBrandLogo1);
        }
        // The image is loaded only on a URL change or full refresh, so other setter calls do not
        // reload the logo.
        if ((dirtyFlags & 0x11L) != 0) {
            ImageBindingAdapters.bindSmallLogoImage(brandLogoView, logoUrl);
        }
    }
}
