/*
 * Keeps a two-option language picker row in step with a LanguageViewModel. The first radio button
 * is checked when the view model reports English, and the second otherwise. Setters and observable
 * change callbacks record work as bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views whose bits are set. Bit 0x1 means the
 * view model changed, and bit 0x2 means a full rebind, which also triggers an accessibility
 * announcement on the first option row.
 */
package app.binding5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel;

import accessibility.AccessibilityAnnouncer;

public class LanguageItemBinding extends app.binding5.LanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the title and subtitle view ids to indexes 4 and 5 of the array built by
        // mapBindings, so the constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.title, 4);
        sViewsWithIds.put(app.resources3.ResourceIds.subtitle, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the bits to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LanguageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the size of the bindings array, and indexes 4 and 5 are filled through
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.RadioButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // mapBindings has already located these views by their layout tags, so the tags are reset
        // to null.
        this.firstRadioButton.setTag(null);
        this.firstOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondRadioButton.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x2 and schedules the first bind, so the views are filled and the
        // announcement runs even before a view model is set.
        invalidateAll();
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
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (app.resources3.BR.viewModel == variableId) {
            setViewModel((LanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable LanguageViewModel viewModel) {
        // Slot 0 now observes the new view model, and a later whole-object change comes back
        // through onFieldChange as bit 0x1.
        updateRegistration(0, viewModel);
        this.mLanguageViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts; a change reported for a single property id
        // returns false and leaves the views untouched.
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and cleared under the lock, so a change that arrives while views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSecondOption = false;
        boolean isFirstOption = false;
        com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel viewModel = mLanguageViewModel;

        // 0x3 covers both a new view model and a full rebind. Example: with a null view model,
        // isFirstOption stays false, so the second radio button ends up checked.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.isEnglish()
                isFirstOption = viewModel.isEnglish();
            }


            // read !viewModel.isEnglish()
            isSecondOption = !isFirstOption;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, isFirstOption);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, isSecondOption);
        }
        // Runs only on a full rebind (bit 0x2), so the announcement is not repeated each time the
        // view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            AccessibilityAnnouncer.announce(this.firstOption, Boolean.TRUE, 0);
        }
    }

}
