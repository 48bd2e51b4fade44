/*
 * Binds a view-all button whose only input is a selected flag. Selected gives black text on the
 * selected drawable, and unselected gives white text on the unselected one. setSelected sets bit
 * 0x1 and invalidateAll sets 0x2, and executeBindings applies both background and text colour when
 * either bit is set. Colours come from the core library's resources and drawables from the app's.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.cpc.core.R;

public class ViewAllButtonBinding extends ConstraintTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings returns two views: the ConstraintLayout at index 0 and the TextView at index 1.
     */
    public ViewAllButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAllButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: the boolean input is not observable, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.constraintContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches the 0x3 mask, so the first pass applies both colour and
                // background.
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
        // Only id 156 is recognised; its value is unboxed, so a null Boolean throws rather than
        // clearing the selection.
        if (156 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(boolean Selected) {
        // No observer is registered for a plain boolean; a new value takes effect only through
        // this setter.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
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
            // Copying and clearing under the lock keeps a setSelected call made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedColorBlackColorWhite = 0;
        Drawable background = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }


                // Both resources are resolved through titleText's context on each pass rather than
                // cached.
                androidxDatabindingViewDataBindingSafeUnboxSelectedColorBlackColorWhite = ((selected) ? (getColorFromResource(titleText, R.color.black)) : (getColorFromResource(titleText, R.color.white)));
                background = ((selected) ? (AppCompatResources.getDrawable(titleText.getContext(), com.nbcu.tve.bravotv.androidtv.R.drawable.view_all_button_selected)) : (AppCompatResources.getDrawable(titleText.getContext(), com.nbcu.tve.bravotv.androidtv.R.drawable.view_all_button_unselected)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background and text colour are always written together, so they never reflect
            // different selected states.
            ViewBindingAdapter.setBackground(this.titleText, background);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColorBlackColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
