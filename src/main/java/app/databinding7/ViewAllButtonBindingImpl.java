/*
 * Implements OverlayTileBinding for a button: the selected flag switches the label between black
 * text on the selected background and white text on the unselected one. setSelectedState stores
 * the flag, marks bit 0x1 and requests a rebind; executeBindings takes the bits and, when 0x1 or
 * the full-rebind bit 0x2 is set, loads the color and drawable and writes both to the label.
 */
package app.databinding7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources3.BR;
import app.res4.ColorRes2;
import app.res4.DrawableIds;

public class ViewAllButtonBindingImpl extends OverlayTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewAllButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots, container and label, both found by tag since there are no id or
        // include tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAllButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so the first pass styles the label even if
                // setSelectedState is never called: mSelected is false then, giving white text and
                // the unselected background.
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
            // BR.selected is the only variable this layout accepts; any other id returns false.
            if (BR.selected == variableId) {
                setSelectedState((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelectedState(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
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
        boolean selected = mSelected;
        long selectedFlags = dirtyFlags & 0x3L;
        int labelTextColor = 0;
        Drawable labelBackground = null;

        // 0x3 means the selected flag changed or a full rebind is due.
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                long selectedStateFlags;
                long lastSelectedStateFlag;
                // Branch bits 0x8 and 0x20 record selected, 0x4 and 0x10 unselected; the final
                // write tests only 0x3.
                if (selected) {
                    selectedStateFlags = dirtyFlags | 0x8L;
                    lastSelectedStateFlag = 0x20L;
                }
                else {
                    selectedStateFlags = dirtyFlags | 0x4L;
                    lastSelectedStateFlag = 0x10L;
                }
                dirtyFlags = selectedStateFlags | lastSelectedStateFlag;
            }
                // Example: selected true gives black text and view_all_button_selected; false
                // gives white text and view_all_button_unselected.
                labelTextColor = getColorFromResource(label, selected ? ColorRes2.black : ColorRes2.white);
                Context context;
                int backgroundRes;
                if (selected) {
                    context = label.getContext();
                    backgroundRes = DrawableIds.view_all_button_selected;
                }
                else {
                    context = label.getContext();
                    backgroundRes = DrawableIds.view_all_button_unselected;
                }
                // The drawable is resolved through AppCompatResources with the label's context.
                labelBackground = AppCompatResources.getDrawable(context, backgroundRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.label, labelBackground);
            this.label.setTextColor(labelTextColor);
        }
    }
}
