/*
 * Binds a fixed success layout with no variables: on a binding pass it writes an accessibility
 * content description onto the label text view and then announces that view. A single dirty bit,
 * set by invalidateAll in the constructor, drives executeBindings. Nothing else sets that bit,
 * since setVariable stores nothing and no fields are observed, so the description is only
 * rewritten after another invalidateAll.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accessibility.AccessibilityAnnouncer;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

public class OnboardingSuccessFragmentBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the success image and divider ids to binding slots 2 and 3. Slot 0 is the root and slot
     * 1 the label, which makes the four slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.success_image, 2);
        sViewsWithIds.put(ResourceIds.divider, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public OnboardingSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 3, 2 and 1 to the parent in its constructor's order (divider, image, label) with
     * zero observed fields. The tags cleared below are the binding tags mapBindings used to find
     * the views.
     */
    private OnboardingSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id while storing nothing, so a caller that sets a variable
        // gets success with no effect.
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The description joins the onboarding_all_set string, a single space, and
                // onboarding_navigate_to formatted with the app_name string as its argument.
                this.labelText.setContentDescription(this.labelText.getResources().getString(StringResources.onboarding_all_set)+" "+java.lang.String.format(this.labelText.getResources().getString(StringResources.onboarding_navigate_to), this.labelText.getResources().getString(StringResources.app_name)));
            }
            AccessibilityAnnouncer.announce(this.labelText, Boolean.TRUE, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
