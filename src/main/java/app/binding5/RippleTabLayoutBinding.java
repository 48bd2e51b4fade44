/*
 * Binds one RippleStyledTabLayout root whose visibility follows a single boolean, stored in the
 * inherited flag field. setVariable and setRippleEnabled set dirty bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings applies the flag whenever either bit is set.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.RippleStyledTabLayout;

public class RippleTabLayoutBinding extends FlagBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * No ids or includes are needed because the only bound view is the root itself, which is slot
     * 0 of the single-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RippleStyledTabLayout tabLayout;

    private long mDirtyFlags = -1L;
    public RippleTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RippleTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.tabLayout = (RippleStyledTabLayout) bindings[0];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.rippleEnabled == variableId) {
            setRippleEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        // The value is stored in the inherited flag field before bit 0x1 is marked, so it is
        // already in place when the scheduled rebind reads it.
        this.flag = rippleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rippleEnabled);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rippleEnabledJavaLangObjectNull = false;

        // The flag is read on every pass but applied only under the 0x3 mask. For example,
        // setRippleEnabled(false) leaves dirty bits 0x1; 0x1 & 0x3 is non-zero, so
        // setVisible(tabLayout, false) runs.
        rippleEnabledJavaLangObjectNull = this.flag;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapterKt.setVisible(this.tabLayout, rippleEnabledJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rippleEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
