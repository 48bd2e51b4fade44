/*
 * Binds an item's three copy lines and header to four text views of a banner layout. setItem
 * stores the item, marks dirty flag 0x1 and schedules a rebind, while invalidateAll marks 0x2.
 * executeBindings takes and clears both flags under the lock and, when either is set, reads the
 * item's strings into the text views. The logo image view is found by id, but nothing here binds
 * it.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;

public class PromoBannerBinding extends InfoPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id app_logo is collected at index 5, next to the four tagged text views
        // and the outer frame at index 0.
        sViewsWithIds.put(ResourceIds.app_logo, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PromoBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the item is not observed; edits made inside an item
        // that is already set show only after setItem or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It lies inside mask 0x3, so it makes executeBindings
                // rewrite all four texts, which is how the constructor's call produces the first
                // bind.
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
        // A value of another type under BR.K throws from the cast; unknown ids return false and
        // change nothing.
        if (BR.K == variableId) {
            setItem((com.cylara.logic.model.DarkModalData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylara.logic.model.DarkModalData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of this binding that the item changed.
        // requestRebind then schedules executeBindings rather than running it now, so several
        // setter calls share one pass.
        notifyPropertyChanged(BR.K);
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
        java.lang.String itemCopyLine3 = null;
        java.lang.String itemHeader = null;
        java.lang.String itemCopyLine2 = null;
        java.lang.String itemCopyLine1 = null;
        com.cylara.logic.model.DarkModalData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so setting null clears every text
                // view. Example: setItem(x) sets 0x1, and 0x1 & 0x3 is nonzero, so titleText gets
                // copyLine1, subtitleText copyLine2, detailText copyLine3 and footerText the
                // header.
                if (item != null) {
                    // read item.copyLine3
                    itemCopyLine3 = item.getCopyLine3();
                    // read item.header
                    itemHeader = item.getHeader();
                    // read item.copyLine2
                    itemCopyLine2 = item.getCopyLine2();
                    // read item.copyLine1
                    itemCopyLine1 = item.getCopyLine1();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemCopyLine3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemCopyLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCopyLine1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
