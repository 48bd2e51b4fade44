/*
 * Shows two text rows from a MessageSection's data in a title view and a subtitle view inside a
 * container. setItem stores the item and sets bit 0x1; executeBindings then reads item.data and
 * sets both texts. Nothing inside the item is observed, so a change to its data shows only after
 * setItem is called again.
 */
package app.binding5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.BR;

/**
 * Dirty bits: 0x1 means a new item and 0x2 means a full invalidation; both lead to the same text
 * block.
 */
public class TextRowBinding extends  BrandTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public TextRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The container at bindings[0] is kept as a field of this class rather than passed to the base
     * class.
     */
    private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass fill both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.MessageSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 and requests a rebind, without registering an observer on the
     * item.
     */
    public void setItem(@Nullable com.cylara.data.model.api.bff.MessageSection Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Zero local fields were passed to super, so nothing is observed and no field change reaches
     * this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageSectionDataTextRow1 = null;
        com.cylara.data.model.api.bff.MessageSection item = this.item;
        com.cylara.data.model.api.bff.ContentData itemData = null;
        java.lang.String messageSectionDataTextRow2 = null;
        java.lang.String itemDataTextRow1 = null;
        java.lang.String itemDataTextRow2 = null;

        // A null item or null data leaves both rows null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.data
                itemData = item.getData();
            }

                if (itemData != null) {
                    // read item.data.textRow1
                    itemDataTextRow1 = itemData.getTextRow1();
                    // read item.data.textRow2
                    itemDataTextRow2 = itemData.getTextRow2();
                }

                    messageSectionDataTextRow1 = itemDataTextRow1;
                    messageSectionDataTextRow2 = itemDataTextRow2;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows textRow2 and the subtitle shows textRow1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageSectionDataTextRow2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, messageSectionDataTextRow1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
