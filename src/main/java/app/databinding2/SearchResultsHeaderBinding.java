/*
 * Shows a results-count header for a search: the number of hits in the SearchViewModel is
 * formatted into a string resource and set on a single TextView. The view model is observed under
 * local field 0. Replacing it sets 0x1, its field 127 change sets 0x2, and 0x4 marks a full
 * refresh; any of the three recomputes the text.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.TextBindings;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

public class SearchResultsHeaderBinding extends SearchBinding {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;
    }
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = null;
    }

    /**
     * Every bit set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView resultsText;

    public SearchResultsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the root at index 0 and the results text at index 1, with no
        // includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
        
    }
    private SearchResultsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model, registered in setSearchViewModel.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsText = (TextView) bindings[1];
        this.resultsText.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Bits are copied and cleared under the lock so changes made during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SearchViewModel searchModel = this.mViewModel;
        List<AlgoliaHit> searchModelHits = null;
        String resultsFoundText = null;

        if ((dirtyFlagsLocal & 0x7L) != 0) {
            if (searchModel != null) {
                searchModelHits = searchModel.getHits();
            }
            // A null model or null hit list counts as 0. Example: three hits give Integer 3, which
            // is formatted into the search_found_related_results string.
            int hitsSize = searchModelHits != null ? searchModelHits.size() : 0;
            resultsFoundText = String.format(resultsText.getResources().getString(R.string.search_found_related_results), Integer.valueOf(hitsSize));
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            TextBindings.setFormattedHtml(this.resultsText, resultsFoundText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        // Registering under id 0 drops the observer on any previous view model, so only the
        // current one can mark this binding dirty.
        updateRegistration(0, SearchViewModel);
        this.mViewModel = SearchViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSearchModelChanged(SearchViewModel SearchModel, int fieldId) {
        // fieldId 0 (whole object) and 127 set different bits, but both fall in the 0x7 mask, so
        // either one recomputes the text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
