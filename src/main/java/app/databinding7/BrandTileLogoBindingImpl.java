/*
 * Pushes four bound values onto one logo ImageView: an image URL, a showTitle flag that sets the
 * view's visibility, a showLogo Boolean that sets its alpha, and alt text used as its content
 * description. Each setter stores its value, ORs its own bit into mDirtyFlags under the object
 * lock, notifies its BR id and requests a rebind. executeBindings later takes and clears the flags
 * and runs only the view updates whose mask matches. invalidateAll sets bit 0x10, which every mask
 * includes, so the first pass after construction applies all four values.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class BrandTileLogoBindingImpl extends LogoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10. All reads and writes happen while synchronized on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes and no extra id'd views, mapBindings finds only the root, which must
        // itself be the ImageView placed in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BrandTileLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BrandTileLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.logoView.setTag(null);
        setRootTag(root);
        // Queues a full first pass so all four values reach the view once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: pending per-variable bits are dropped, which is harmless
                // because 0x10 is in every mask executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding untouched and returns false; a value of the wrong type
        // fails its cast with ClassCastException.
        if (BR.logoUrl == variableId) {
            setLogoUrl((String) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((Boolean) variable);
        }
        else if (BR.showLogo == variableId) {
            setShowLogo((Boolean) variable);
        }
        else if (BR.logoAltText == variableId) {
            setLogoAltText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoUrl(@Nullable String LogoUrl) {
        this.mLogoUrl = LogoUrl;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable Boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setShowLogo(@Nullable Boolean Dimmed) {
        this.mShowLogo = Dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLogo);
        super.requestRebind();
    }
    @Override
    public void setLogoAltText(@Nullable String LogoAltText) {
        this.mLogoAltText = LogoAltText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.logoAltText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String logoUrl = mLogoUrl;
        Boolean showTitle = mShowTitle;
        Boolean dimmed = mShowLogo;
        String logoAltText = mLogoAltText;
        boolean dimmedValue = false;
        boolean showTitleSafeUnbox = false;
        boolean dimmedNotNull = false;
        float logoAlpha = 0f;

        // 0x12 is the showTitle bit 0x2 plus the full-invalidate bit 0x10; safeUnbox turns a null
        // showTitle into false.
        if ((dirtyFlags & 0x12L) != 0) {

                // read showTitle.safeUnbox()
                showTitleSafeUnbox = ViewDataBinding.safeUnbox(showTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read dimmed != null
                dimmedNotNull = (dimmed) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(dimmedNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read dimmed != null ? dimmed : false
                if (dimmedNotNull) {
                    dimmedValue = dimmed;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(dimmedValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (dimmed != null ? dimmed : false) ? 1.0f : 0.7f
                logoAlpha = ((dimmedValue) ? (1.0f) : (0.7f));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // setAlpha is only called from API 11 on; below that the view keeps its current alpha.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.logoView.setAlpha(logoAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoView.setContentDescription(logoAltText);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null or false showTitle reaches the visibility adapter as false.
            ViewBindingAdapterKt.setVisible(this.logoView, showTitleSafeUnbox);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs on the logoUrl bit 0x1 or a full invalidate; a null URL is passed through
            // unchanged.
            ImageBindingAdapters.bindSmallLogoImage(this.logoView, logoUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): logoUrl
        flag 1 (0x2L): showTitle
        flag 2 (0x4L): dimmed
        flag 3 (0x8L): logoAltText
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): dimmed == null
        flag 6 (0x40L): dimmed != null
        flag 7 (0x80L): dimmed != null ? dimmed : false is false
        flag 8 (0x100L): dimmed != null ? dimmed : false is true
    flag mapping end*/
}
