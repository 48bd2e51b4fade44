/*
 * Binds a description section: the section's optional title and description fill two text views,
 * an int color sets a third text view's color, and a full invalidation runs the
 * expandable-description setup on the root layout. Setters mark bits in mDirtyFlags and request a
 * rebind, and executeBindings takes those bits under lock and updates only the views whose bits
 * are set.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.commonui.components.ui.bffcomponent.view.descriptionsection.DescriptionExpandableItemBindingAdapter;

public class DescriptionSectionBinding extends ShowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The bottom gradient view is found by resource ID and stored in binding slot 4.
        viewIds.put(ResourceIds.bottom_gradient, 4);
    }

    /**
     * Bits: 0x1 description changed, 0x2 text color changed, 0x4 full invalidation. The
     * constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DescriptionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.description == variableId) {
            setDescription((com.cylara.data.model.api.bff.DescriptionSection) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((int) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDescription(@Nullable com.cylara.data.model.api.bff.DescriptionSection description) {
        mDescription = description;

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;

        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags  = 0;
        }

        com.cylara.data.model.api.bff.DescriptionSection description = mDescription;
        int textColor = this.textColor;

        String  descriptionOptionalTitle = null;
        String  descriptionDescription = null;

        // Mask 5 is description or full invalidation. A null section, or one whose getData returns
        // null, leaves both strings null, so both text views are cleared.
        if ((dirtyFlags & 5) != 0) {
            if (description != null) {
                descriptionOptionalTitle = description.getData() != null ? description.getData().getOptionalTitle() : null;
                descriptionDescription = description.getData() != null ? description.getData().getDescription() : null;
            }
        }

        // Bit 0x4 is set only by invalidateAll, so the expandable setup runs once per full
        // invalidation and not when the description changes.
        if ((dirtyFlags & 4) != 0) {
            DescriptionExpandableItemBindingAdapter.bindExpandableDescription(rootLayout, divider, durationText);
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(titleText, descriptionOptionalTitle);
            TextViewBindingAdapter.setText(subtitleText, descriptionDescription);
        }

        // Mask 6 is text color or full invalidation. After only setTextColor the bits are 0x2; 2 &
        // 5 and 2 & 4 are zero, so this color update is the only work done.
        if ((dirtyFlags & 6) != 0) {
            durationText.setTextColor(textColor);
        }
    }

    /**
     * Slot 0 is the root layout, slots 1 to 3 the text views and slot 4 the gradient view from the
     * ID map, which unlike the others keeps its tag.
     */
    private DescriptionSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 instead of OR-ing it in; 0x4 falls inside every mask executeBindings
            // checks, so one full pass follows.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (0 is passed to the base constructor), so this always
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
