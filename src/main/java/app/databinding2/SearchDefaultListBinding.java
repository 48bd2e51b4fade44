/*
 * Binds a search screen to a SearchResultsViewModel. The screen has a results grid, a shelf grid,
 * a hit-count header, an empty message, a loading indicator, and three included layouts: a header,
 * a toolbar, and a view that receives the model's ErrorState. setViewModel and the change
 * callbacks only set dirty bits. executeBindings snapshots the bits and rereads only the model
 * properties those bits cover. It derives visibility flags from them, writes each view whose mask
 * is hit, and runs the included bindings. Bits 0x1 to 0x2000 mark sources of change and 0x4000
 * means refresh everything.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding4.TextBindings;
import app.results.SearchResultsAdapterBinder;
import app.search.SearchResultsViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.adapter.SearchDefaultCollectionAdapterBinder;
import com.cylara.commonui.widgets.GridItemListener;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.model.AlgoliaHit;
import com.nbcu.tve.bravotv.androidtv.R;
import app.retry.ErrorState;
import gardatix.coordinator.Coordinator;

import java.util.List;

public class SearchDefaultListBinding extends SearchFragmentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        // There are 15 slots. Views 6, 8 and 9 host the header, error and toolbar includes in
        // slots 11, 12 and 13. The keyboard container and search field carry no expressions, so
        // they are located by id into slots 10 and 14.
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(6, new String[]{"view_search_default_list_header"}, new int[]{11},
                new int[]{R.layout.view_search_default_list_header});
        includedLayouts.setIncludes(8, new String[]{"bff_error_data_view"}, new int[]{12}, new int[]{R.layout.bff_error_data_view});
        includedLayouts.setIncludes(9, new String[]{"view_back_to_start"}, new int[]{13}, new int[]{R.layout.view_back_to_start});
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.keyboard_container, 10);
        idToIndex.put(R.id.search_field, 14);
    }

    /**
     * These views are bound only by this subclass; the rest are fields of the superclass filled
     * through the super call.
     */
    @NonNull
    private final TextView emptyMessageView;
    @NonNull
    private final FrameLayout headerContainer;
    @Nullable
    private final ViewSearchDefaultListHeaderBinding headerBinding;
    @NonNull
    private final FrameLayout errorContainer;

    public SearchDefaultListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, idToIndex));
    }

    private SearchDefaultListBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 6 is the number of observer slots, matching local ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (app.databinding2.TitleTextBinding) bindings[13]
                , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
                , (android.view.View) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[4]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.leanback.widget.VerticalGridView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.leanback.widget.HorizontalGridView) bindings[7]
                , (app.databinding2.ViewModelBinding) bindings[12]
        );
        this.emptyMessageView = (android.widget.TextView) bindings[5];
        this.emptyMessageView.setTag(null);
        this.headerContainer = (android.widget.FrameLayout) bindings[6];
        this.headerContainer.setTag(null);
        this.headerBinding = (ViewSearchDefaultListHeaderBinding) bindings[11];
        setContainedBinding(this.headerBinding);
        this.errorContainer = (android.widget.FrameLayout) bindings[8];
        this.errorContainer.setTag(null);
        this.browseFrame.setTag(null);
        this.resultsFrame.setTag(null);
        this.loadingView.setTag(null);
        this.suggestionsLayout.setTag(null);
        this.resultsGrid.setTag(null);
        this.headerView.setTag(null);
        this.shelfGrid.setTag(null);
        // keyboardView, toolbar and headerBinding are the three contained bindings. Each is
        // invalidated, checked for pending work, given the lifecycle owner and executed together
        // with this binding.
        setContainedBinding(this.keyboardView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is part of every change mask executeBindings tests, so one pass recomputes
            // every value and also sets the toolbar label.
            dirtyFlags = 0x4000L;
        }
        headerBinding.invalidateAll();
        keyboardView.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first. After that, any of the three included bindings with
        // unapplied work makes the whole screen pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (keyboardView.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((app.search.SearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.search.SearchResultsViewModel ViewModel) {
        // Slot 5 observes the model itself, so its property notifications reach
        // onViewModelChanged, where each property id sets its own bit.
        updateRegistration(5, ViewModel);
        this.searchState = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        keyboardView.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 3 and 5 are registered in executeBindings and setViewModel. Every
        // handler reacts only to field id 0, sets one bit and returns true so a rebind is
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<app.retry.ErrorState>) object, fieldId);
            case 1:
                return onResultChanged((app.retry.ErrorState) object, fieldId);
            case 2:
                return onBackToStartBindingChanged((app.databinding2.TitleTextBinding) object, fieldId);
            case 3:
                return onTextFieldChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onErrorDataBindingChanged((app.databinding2.ViewModelBinding) object, fieldId);
            case 5:
                return onViewModelChanged((app.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<app.retry.ErrorState> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onResultChanged(app.retry.ErrorState result, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBackToStartBindingChanged(app.databinding2.TitleTextBinding BackToStartBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextFieldChanged(androidx.databinding.ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorDataBindingChanged(app.databinding2.ViewModelBinding ErrorDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each property id on the model maps to its own bit. 0x40, 0x80, 0x100, 0x200, 0x400, 0x800,
     * 0x1000 and 0x2000 in turn pick which view groups refresh. An unknown id returns false and
     * triggers nothing. The properties the model notifies are matched under their BR names.
     */
    private boolean onViewModelChanged(app.search.SearchResultsViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object notification and marks the same bit as a new model. 0x20 is
        // in every mask that reads the model, so this refreshes everything derived from it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.hits: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 257: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.finishedLoading: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 292: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.queryText: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.shows: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 71: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.backToStartVisibility: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so notifications arriving during
        // the pass set new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        SearchResultsViewModel viewModel = this.searchState;
        int viewModelHitsCount = 0;
        List<AlgoliaHit> viewModelHits = null;
        GridItemListener viewModelGridItemListener = null;
        boolean viewModelHasHits = false;
        boolean viewModelHitsLoading = false;
        boolean viewModelHitsLoadingNot = false;
        boolean viewModelResultEmpty = false;
        LiveData viewModelError = null;
        ErrorState viewModelErrorResult = null;
        boolean viewModelIsFinishedLoading = false;
        boolean viewModelIsFinishedLoadingNot = false;
        ObservableField<String> viewModelHitCountText = null;
        String hitCountText = null;
        String invalidResultsMessage = null;
        int backToStartVisibility = 0;
        List<SeriesItem> viewModelShows = null;
        View.OnFocusChangeListener viewModelFocusListenerStrong = null;
        Coordinator viewModelGardatixCoordinator = null;

        // Bits above 0x4000 record which side of each conditional expression was taken.
        if ((dirtyFlags & 0x7febL) != 0) {
            // 0x4023 fires for a new model, a LiveData emission (0x1) or an ErrorState change
            // (0x2). The LiveData registration is re-pointed first, then the ErrorState it
            // currently holds is observed in slot 1.
            if ((dirtyFlags & 0x4023L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(0, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorResult = (ErrorState) viewModelError.getValue();
                }
                updateRegistration(1, viewModelErrorResult);
            }
            // 0x40e0 covers hits (0x40), property id 257 (0x80) and a new model. A null list
            // counts as size 0. For example, 3 hits make hasHits true and set branch bit 0x40000,
            // while an empty or null list sets 0x20000.
            if ((dirtyFlags & 0x40e0L) != 0) {
                if (viewModel != null) {
                    viewModelHits = viewModel.getHits();
                }
                viewModelHasHits = (viewModelHits != null ? viewModelHits.size() : 0) > 0;
                if ((dirtyFlags & 0x40e0L) != 0) {
                    if (viewModelHasHits) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The count and listener only feed bindSearchContentItems, which is guarded by the
            // same 0x4060 mask further down.
            if ((dirtyFlags & 0x4060L) != 0 && viewModel != null) {
                viewModelHitsCount = viewModel.getHitsCount();
                viewModelGridItemListener = viewModel.gridItemListener;
            }
            // Shows, the strong focus listener and the coordinator feed the shelf adapter. They
            // are reread when shows (0x800), property id 71 (0x1000) or the model changes.
            if ((dirtyFlags & 0x5820L) != 0 && viewModel != null) {
                viewModelShows = viewModel.getShows();
                viewModelFocusListenerStrong = viewModel.getFocusListenerStrong();
                viewModelGardatixCoordinator = viewModel.getGardatixCoordinator();
            }
            // Rebuilt when queryText (0x400) changes or a new model arrives. With no model the
            // query argument passed to String.format is null.
            if ((dirtyFlags & 0x4420L) != 0) {
                String viewModelQueryText = viewModel != null ? viewModel.getQueryText() : null;
                invalidResultsMessage = String.format(emptyMessageView.getResources().getString(R.string.search_invalid_text), viewModelQueryText);
            }
            // The hit-count text is an ObservableField registered in slot 3. Setting a new string
            // on it sets 0x8 and reformats the header text even when the model itself sends no
            // notification.
            if ((dirtyFlags & 0x4028L) != 0) {
                if (viewModel != null) {
                    viewModelHitCountText = viewModel.getHitCountText();
                }
                updateRegistration(3, viewModelHitCountText);
                String viewModelHitCountTextGet = viewModelHitCountText != null ? viewModelHitCountText.get() : null;
                hitCountText = String.format(headerView.getResources().getString(R.string.search_found_related_results), viewModelHitCountTextGet);
            }
            // 0x43a0 covers finishedLoading (0x100), property ids 257 and 292, and a new model,
            // because headerContainer visibility depends on all of them. The negated value for the
            // loading indicator is needed only under 0x4120.
            if ((dirtyFlags & 0x43a0L) != 0) {
                if (viewModel != null) {
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                }
                if ((dirtyFlags & 0x43a0L) != 0) {
                    if (viewModelIsFinishedLoading) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x4120L) != 0) {
                    viewModelIsFinishedLoadingNot = !viewModelIsFinishedLoading;
                }
            }
            // True maps to VISIBLE and false to INVISIBLE, so the hidden toolbar still keeps its
            // space in the layout.
            if ((dirtyFlags & 0x6020L) != 0) {
                boolean viewModelBackToStartVisibility = false;
                if (viewModel != null) {
                    viewModelBackToStartVisibility = viewModel.getBackToStartVisibility();
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelBackToStartVisibility) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                backToStartVisibility = viewModelBackToStartVisibility ? View.VISIBLE : View.INVISIBLE;
            }
            // isHitsLoading is read when any hits-related bit is set. Its branch bits record which
            // values the later expressions need. Bit 0x8000 marks that not-loading is false, which
            // later allows the isResultEmpty read.
            if ((dirtyFlags & 0x42e0L) != 0) {
                if (viewModel != null) {
                    viewModelHitsLoading = viewModel.isHitsLoading();
                }
                if ((dirtyFlags & 0x40e0L) != 0) {
                    if (viewModelHitsLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x42a0L) != 0) {
                    if (viewModelHitsLoading) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x42a0L) != 0) {
                    viewModelHitsLoadingNot = !viewModelHitsLoading;
                    if ((dirtyFlags & 0x100042a0L) != 0) {
                        if (viewModelHitsLoadingNot) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
        }
        // Covers the case where only finishedLoading changed. There 0x100 sets 0x10000000 above,
        // but 0x42e0 is not set, so isHitsLoading was never read. It is read here, and its
        // negation is computed for the shelf and header-container expressions.
        if ((dirtyFlags & 0x10040000L) != 0) {
            if (viewModel != null) {
                viewModelHitsLoading = viewModel.isHitsLoading();
            }
            if ((dirtyFlags & 0x40e0L) != 0) {
                if (viewModelHitsLoading) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x42a0L) != 0) {
                if (viewModelHitsLoading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                viewModelHitsLoadingNot = !viewModelHitsLoading;
                if ((dirtyFlags & 0x100042a0L) != 0) {
                    if (viewModelHitsLoadingNot) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // Example: 3 hits with isHitsLoading true gives true. No hits gives false without using
        // the loading value.
        boolean headerViewVisible = (dirtyFlags & 0x40e0L) != 0 ? viewModelHasHits ? viewModelHitsLoading : false : false;
        // isResultEmpty is read only on the branch where the loading value was true, because the
        // expressions below use it only there.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelResultEmpty = viewModel.isResultEmpty();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelResultEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // An empty result (0x4000000) rereads isHitsLoading for hitsLoadingWithEmptyResult, in
        // case no earlier step read it this pass.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelHitsLoading = viewModel.isHitsLoading();
            }
            if ((dirtyFlags & 0x40e0L) != 0) {
                if (viewModelHitsLoading) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x42a0L) != 0) {
                if (viewModelHitsLoading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // This evaluates to isHitsLoading and hasHits together, the same value as
        // headerViewVisible.
        boolean resultsGridVisible = (dirtyFlags & 0x40e0L) != 0 ? (!viewModelHitsLoading ? false : viewModelHasHits) : false;
        // 0x1000000 marks the loading-true branch of the empty-message expression, the only branch
        // that reads isResultEmpty.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                viewModelResultEmpty = viewModel.isResultEmpty();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelResultEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        boolean emptyMessageVisible = (dirtyFlags & 0x42a0L) != 0 ? (viewModelHitsLoading ? viewModelResultEmpty : false) : false;
        boolean hitsLoadingWithEmptyResult = ((dirtyFlags & 0x8000L) != 0 && viewModelResultEmpty) ? viewModelHitsLoading : false;
        // Traced: not loading gives true, loading with an empty result gives true, and loading
        // with results gives false.
        boolean shelfGridVisible = (dirtyFlags & 0x100042a0L) != 0 ? (viewModelHitsLoadingNot ? true : hitsLoadingWithEmptyResult) : false;
        // The header container shows only when loading has finished and shelfGridVisible is true.
        boolean headerContainerVisible = (dirtyFlags & 0x43a0L) != 0 ? (viewModelIsFinishedLoading ? shelfGridVisible : false) : false;

        // From here each view is written only when a bit of its own mask is set, so views
        // untouched by the change are left alone.
        if ((dirtyFlags & 0x6020L) != 0) {
            this.toolbar.getRoot().setVisibility(backToStartVisibility);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The label changes only with the full-refresh bit, so it is read from resources once
            // per invalidateAll.
            this.toolbar.setLabel(getRoot().getResources().getString(R.string.back_to_start_return_top));
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            // While loading has not finished, the indicator is both visible and animating; both
            // stop together once it finishes.
            ViewBindingAdapterKt.setVisible(this.loadingView, viewModelIsFinishedLoadingNot);
            ThreeDotLoadingView.setLoading(this.loadingView, viewModelIsFinishedLoadingNot);
        }
        if ((dirtyFlags & 0x42a0L) != 0) {
            ViewBindingAdapterKt.setVisible(this.emptyMessageView, emptyMessageVisible);
            ViewBindingAdapterKt.setVisible(this.shelfGrid, shelfGridVisible);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyMessageView, invalidResultsMessage);
        }
        if ((dirtyFlags & 0x43a0L) != 0) {
            ViewBindingAdapterKt.setVisible(this.headerContainer, headerContainerVisible);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40e0L) != 0) {
            ViewBindingAdapterKt.setVisible(this.resultsGrid, resultsGridVisible);
            ViewBindingAdapterKt.setVisible(this.headerView, headerViewVisible);
        }
        if ((dirtyFlags & 0x4060L) != 0) {
            // Rebinds the results grid adapter with the hits list, count, model and item listener
            // whenever hits or the model change.
            SearchResultsAdapterBinder.bindSearchContentItems(this.resultsGrid, viewModelHits, viewModelHitsCount, viewModel, viewModelGridItemListener);
        }
        if ((dirtyFlags & 0x4028L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, hitCountText);
        }
        if ((dirtyFlags & 0x5820L) != 0) {
            SearchDefaultCollectionAdapterBinder.bindSearchItems(this.shelfGrid, viewModelShows, viewModel, viewModelFocusListenerStrong, viewModelGardatixCoordinator);
        }
        if ((dirtyFlags & 0x4023L) != 0) {
            // keyboardView receives the model's ErrorState, or null when there is no model or the
            // LiveData holds no value.
            this.keyboardView.setViewModel(viewModelErrorResult);
        }
        // The children run after their inputs are set, so they apply the new values in this same
        // pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(keyboardView);
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
