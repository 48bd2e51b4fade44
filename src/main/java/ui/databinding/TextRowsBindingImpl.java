/*
 * Binds a nullable MessageSection to two TextViews inside a ConstraintLayout. setItem records bit
 * 0 in mDirtyFlags, and invalidateAll records bit 1. executeBindings takes those bits under the
 * lock, clears them, and then sets both rows from the item's data. A missing item or missing data
 * clears both rows.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids3.RequestCodes;

import com.cylara.data.model.api.bff.MessageSection;

public class TextRowsBindingImpl extends TextRowsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextRowsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, index 1 is row 1 and index
        // 2 is row 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextRowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRow2View.setTag(null);
        this.textRow1View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2). executeBindings tests 0x3, so this alone causes both rows
                // to be written.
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
        // Only the item variable id is accepted. Any other id returns false.
        if (RequestCodes.secondCode == variableId) {
            setItem((MessageSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageSection Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 marks the item as changed. OR-ing keeps any invalidate-all bit already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RequestCodes.secondCode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem call made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataTextRow2 = null;
        java.lang.String itemDataTextRow1 = null;
        com.cylara.data.model.api.bff.MessageSection item = mItem;
        boolean itemNull = false;
        com.cylara.data.model.api.bff.ContentData itemData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item
                    itemData = item.getData();
                }
                // itemNull is true when itemData is present. When it is false, both row strings
                // stay null.
                itemNull = (itemData) != (null);
            if (itemNull) {


                if (itemData != null) {
                    // read item.data.textRow2
                    itemDataTextRow2 = itemData.getTextRow2();
                    // read item.data.textRow1
                    itemDataTextRow1 = itemData.getTextRow1();
                }
            }
        }
        // Both rows are always written together. A null item or null data sets both views to null
        // text, which clears the old rows.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRow2View, itemDataTextRow2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRow1View, itemDataTextRow1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
