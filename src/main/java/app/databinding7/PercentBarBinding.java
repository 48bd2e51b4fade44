/*
 * Draws a two-part percentage bar. setPercent stores a fraction, marks it dirty and requests a
 * rebind. executeBindings then gives the start view a weight equal to the fraction and the end
 * view its complement, so the two parts share the row. It also puts the fraction's string form on
 * the root as its content description.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.resources3.BR;

public class PercentBarBinding extends PercentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id mapping, all three views (root, start and end) are found through their view tags,
     * which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final View startView;
    @NonNull
    private final View endView;

    public PercentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PercentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.startView = (View) bindings[1];
        this.startView.setTag(null);
        this.endView = (View) bindings[2];
        this.endView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Before any setPercent call, mPercent is 0f, so the first pass gives the start view
            // weight 0, the end view weight 1 and the description "0.0".
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.percent == variableId) {
            // The Float is unboxed into the float parameter, so the value must not be null.
            setPercent((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPercent(float percent) {
        this.mPercent = percent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.percent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float percent = mPercent;
        String percent2Float = null;
        float percentInt1Float1 = 0f;

        if ((dirtyFlags & 0x3L) != 0) {


            // read percent + ""
            percent2Float = String.valueOf(percent);
            // The complement assumes a fraction from 0 to 1. Example: 0.25 gives start weight
            // 0.25, end weight 0.75 and the description "0.25".
            percentInt1Float1 = 1.0F - percent;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is set only when the SDK level reported by getBuildSdkInt is
            // at least 4. The weights are applied either way.
            if (getBuildSdkInt() >= 4) {
                root.setContentDescription(percent2Float);
            }
            ViewBindingAdapters.bindProgressWeight(this.startView, percent);
            ViewBindingAdapters.bindProgressWeight(this.endView, percentInt1Float1);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): percent
        flag 1 (0x2L): null
    flag mapping end*/
}
