/*
 * Binds a settings item to a single button whose text is the item's title. setItem registers the
 * item as observed local field 0, so the item's own change notifications come back through
 * onFieldChange. Both paths set dirty bits and request a rebind, and executeBindings then writes
 * the current title to the button.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsButtonBindingImpl extends SettingsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView0;

    public SettingsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root AppCompatButton is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIdMap));
    }
    private SettingsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatButton) bindings[0];
        this.mboundView0.setTag(null);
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
            if (178 == variableId) {
                setItem((com.cylara.logic.model.SettingsItem) variable);
            }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylara.logic.model.SettingsItem Item) {
        // Registering replaces any observation of the previous item, so only the new item's
        // property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mSettingsItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item and is covered by the 0x7 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((com.cylara.logic.model.SettingsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylara.logic.model.SettingsItem Item, int fieldId) {
        // Field id 0 means the whole item changed, and 332 is the id the flag mapping lists for
        // titleText; any other property change is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so a change notified during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.SettingsItem item = mSettingsItem;
        java.lang.String itemTitleText = null;

        // Mask 0x7 covers a new item, a title change and invalidate-all, so any of them rewrites
        // the text; a null item writes a null title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.titleText
                    itemTitleText = item.getTitleText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.titleText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
