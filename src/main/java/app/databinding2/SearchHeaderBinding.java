/*
 * Sets a header TextView inside a FrameLayout to one of two string resources, chosen by whether
 * the SearchViewModel reports its results header as visible. The view model is observed as local
 * field 0. Replacing it, or a notification with field id 0, sets bit 1; field id 257 sets bit 2;
 * invalidateAll sets bit 4. executeBindings snapshots and clears mDirtyFlags, and any of these
 * bits rewrites the header text.
 */
package app.databinding2;

import app.resources3.BR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class SearchHeaderBinding extends ViewSearchDefaultListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final TextView header;

    /**
     * Starts at -1 so bindings stay pending until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;

    public SearchHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * fieldId 0 means all properties changed, and 257 is the single property id handled here.
     * Other ids return false and cause no rebind.
     */
    private boolean onViewModelChanged(SearchViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel) {
        // Moves the observer on slot 0 to the new view model, or removes it for null, before
        // storing the reference.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the mask under the lock so a change raised during binding schedules
        // another pass.
        synchronized (this) {
            // get dirty flag values
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get values
        com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel = this.mViewModel;
        boolean viewModelResultsHeaderVisible = false;
        java.lang.String headerResultsText = null;

        // execute bindings
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model leaves the flag false, which selects the featured shows text.
            if (viewModel != null) {
                // get current field value
                viewModelResultsHeaderVisible = viewModel.getResultsHeaderVisible();
            }

            // featured shows while the results header is hidden, recommendations otherwise
            headerResultsText = !viewModelResultsHeaderVisible ? header.getResources().getString(R.string.search_default_list_header_featured_shows) : header.getResources().getString(R.string.search_default_list_header_recommended);

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= !viewModelResultsHeaderVisible ? 0x10L : 0x8L;
            }
        }

        // Example: a notification for 257 leaves mask 2. Since 2 & 7 != 0, the text is re-read and
        // written even if the string is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, headerResultsText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a SearchViewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }

    private SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1);
        this.frame = ((android.widget.FrameLayout) bindings[0]);
        this.frame.setTag(null);
        // bindings[1] is the header. Both tags are cleared once mapBindings has found the views.
        this.header = ((TextView) bindings[1]);
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
