/*
 * Binds a toolbar: the title string goes to a text view, and the subtitle string is used as the
 * image URL of a small logo. On full invalidation, the image view's content description is set
 * from the brand name in the global EnvConfig instance. Setters store values and set dirty bits,
 * and executeBindings copies and clears them under the lock, then updates only the matching views.
 * No child objects are observed, so onFieldChange never requests work.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.EnvConfig;
import com.nbcu.tve.bravotv.androidtv.R;

public class ToolbarBindingImpl extends ImageTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(R.id.toolbar_title, 4);
        sViewIdMap.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0: nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // 331 and 213 are the title and subtitle property ids, also passed to
            // notifyPropertyChanged; other ids return false.
            if (331 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (213 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // The title is stored in mHeadline; bit 0x1 is tested by mask 0x5 together with
        // invalidate-all.
        this.mHeadline = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // The subtitle is stored in mCaption and later loaded as an image URL, not shown as text.
        this.mCaption = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mHeadline;
        java.lang.String subtitle = mCaption;

        // This runs only on full invalidation, so a changed brand name in EnvConfig is picked up
        // on the next invalidateAll, not on setter calls.
        if ((dirtyFlags & 0x4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                imageView.setContentDescription(EnvConfig.getInstance().getLabelingBrandName());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means subtitle or invalidate-all; the string is handed to
            // bindSmallLogoImageUrl as the icon's URL.
            app.image.ImageBindingAdapter.bindSmallLogoImageUrl(this.iconView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
