/*
 * Binds the search screen's views to a SearchViewModel: the query box with two-way text binding,
 * the back button that resets the search, the results and default-collection lists, the hit-count
 * text, loading and error states, and three included layouts. setViewModel and the onChange
 * handlers set bits in dirtyFlags. executeBindings takes a snapshot of those bits, reads only the
 * view-model values whose bits are set, records in extra bits which way each derived boolean went,
 * and then pushes the values to the views. Included bindings receive their variables during that
 * pass and are executed at its end, and the lifecycle owner and invalidation are passed down to
 * them as well.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityAnnouncer;
import app.binding4.FocusBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import res.LayoutResources;
import res.ResourceIds;
import app.resources3.StringResources;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapterBinder;
import com.cylara.commonui.components.ui.search.adapter.SearchDefaultCollectionAdapterBinder;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.widgets.BackInterceptEditText;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

public class SearchScreenBinding extends SearchBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout searchInputContainer;
    /**
     * Routes back-button clicks to handleClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Fires when the user edits searchInput; it is attached through the text watcher set in the
     * 0x4000 block of executeBindings.
     */
    private InverseBindingListener textInverseListener;
    // each bit marks a group of bindings that must be refreshed
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout8;

    /**
     * Included layout in slot 8 of the root; it receives the loading flag.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding includedHeaderBinding;

    /**
     * Included layout in slot 9; it receives the error state and a selected flag.
     */
    @Nullable
    private final SelectionItemBinding includedListBinding;

    static {
        // Twelve view slots in all: index 0, the root, includes two layouts whose bindings land in
        // slots 8 and 9, and index 3 includes the list header in slot 7.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                0, new String[]{"auth_button_loading_content", "bff_error_data_view"},
                new int[]{8, 9},
                new int[]{LayoutResources.auth_button_loading_content,
                        LayoutResources.bff_error_data_view});
        includedLayouts.setIncludes(
                3, new String[]{"view_search_default_list_header"},
                new int[]{7},
                new int[]{LayoutResources.view_search_default_list_header});
        // Views without binding expressions are found by id and placed in slots 10 and 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.header_container, 10);
        viewIdMap.put(ResourceIds.search_input_container, 11);
    }

    public SearchScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching slots 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (AppCompatImageButton) bindings[2]
                , (RecyclerView) bindings[4]
                , (BaseSearchBinding) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (BackInterceptEditText) bindings[1]
                , (View) bindings[11]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.textInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // pushes the edited search text back into the view model
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
                SearchViewModel viewModel = SearchScreenBinding.this.viewModel;
                // With no view model set, the edited text is not stored anywhere.
                if (viewModel != null) {
                    viewModel.setQueryText(callbackArg_0);
                }
            }
        };
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches the included binding to this one so it is run from this binding's pass; the
        // other two included bindings are attached the same way below.
        setContainedBinding(this.emptyState);
        this.rootLayout8 = (RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.includedHeaderBinding = (AuthButtonLoadingContentBinding) bindings[8];
        setContainedBinding(this.includedHeaderBinding);
        this.includedListBinding = (SelectionItemBinding) bindings[9];
        setContainedBinding(this.includedListBinding);
        this.searchInputContainer = (ConstraintLayout) bindings[3];
        this.searchInputContainer.setTag(null);
        this.searchInput.setTag(null);
        this.emptyText.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to handleClick, which ignores it because this binding creates
        // only this one ClickListener.
        clickListener = new ClickListener(this, 1);
        // Sets 0x4000 so the first pass runs every block, including the one-time listener wiring.
        invalidateAll();
    }

    @Override
    public final void handleClick(int source, View callbackArg_0) {
        SearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.resetSearch();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so that changes arriving during the pass mark work for
        // the next pass; the bits added to the local copy below never reach the field.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.viewModel;
        boolean viewModelInputFocused = false;
        ErrorState dataErrorStateValue;
        boolean hasHits;
        int viewModelHitsCount;
        List viewModelShows;
        boolean resultsHeaderHidden;
        Boolean emptyStateValue;
        boolean notFinishedLoading;
        String viewModelQueryText;
        boolean resultsHeaderVisible;
        EndlessScrollListener viewModelPaginationListener;
        List<AlgoliaHit> viewModelHits;
        Boolean searchAgainValue;
        String hitCountText;
        // 0x7fef covers bits 0x1 to 0x4000 except 0x10; when none of them is set, every derived
        // value takes the defaults in the else branch.
        if ((0x7fefL & dirtyFlags) != 0L) {
            // The error LiveData is observed in slot 0 and its current ErrorState in slot 1, so
            // both a new LiveData value and a change inside the ErrorState cause a rebind;
            // registering null drops the old observer.
            if ((dirtyFlags & 0x4043L) != 0L) {
                LiveData<ErrorState> viewModelDataErrorState;
                if (viewModel != null) {
                    viewModelDataErrorState = viewModel.getError();
                } else {
                    viewModelDataErrorState = null;
                }
                updateLiveDataRegistration(0, viewModelDataErrorState);
                if (viewModelDataErrorState != null) {
                    dataErrorStateValue = viewModelDataErrorState.getValue();
                } else {
                    dataErrorStateValue = null;
                }
                updateRegistration(1, dataErrorStateValue);
            } else {
                dataErrorStateValue = null;
            }
            if ((dirtyFlags & 0x62c0L) != 0L) {
                if (viewModel != null) {
                    viewModelHits = viewModel.getHits();
                } else {
                    viewModelHits = null;
                }
                // hasHits is only derived for the visibility bits 0x6240, not for a query-text
                // change. A null list counts as size 0, so a missing or empty hit list gives false
                // and records bit 0x20000, while three hits give true and record 0x40000.
                long hitsFlags = dirtyFlags & 0x6240L;
                if (hitsFlags != 0L) {
                    if ((viewModelHits != null ? viewModelHits.size() : 0) > 0) {
                        hasHits = true;
                    } else {
                        hasHits = false;
                    }
                    if (hitsFlags != 0L) {
                        dirtyFlags |= hasHits ? 0x40000L : 0x20000L;
                    }
                } else {
                    hasHits = false;
                }
            } else {
                viewModelHits = null;
                hasHits = false;
            }
            // These three values go to SearchAdapterBinder.bindResults and are read together
            // whenever the view model, query text or hits change.
            if ((dirtyFlags & 0x60c0L) != 0L && viewModel != null) {
                viewModelHitsCount = viewModel.getHitsCount();
                viewModelQueryText = viewModel.getQueryText();
                viewModelPaginationListener = viewModel.paginationListener;
            } else {
                viewModelPaginationListener = null;
                viewModelHitsCount = 0;
                viewModelQueryText = null;
            }
            // Default-collection items, reread on a new view model, a shows change or a full
            // invalidation.
            viewModelShows = (dirtyFlags & 0x4840L) != 0L && viewModel != null ? viewModel.getShows() : null;
            // The hit-count text comes from an ObservableField watched in slot 2 and is inserted
            // into the search_found_related_results string with String.format.
            if ((dirtyFlags & 0x4044L) != 0L) {
                ObservableField<String> viewModelHitCountText;
                if (viewModel != null) {
                    viewModelHitCountText = viewModel.getHitCountText();
                } else {
                    viewModelHitCountText = null;
                }
                updateRegistration(2, viewModelHitCountText);
                String viewModelHitCountTextGet = viewModelHitCountText != null ? viewModelHitCountText.get() : null;
                hitCountText = String.format(emptyText.getResources().getString(StringResources.search_found_related_results), viewModelHitCountTextGet);
            } else {
                hitCountText = null;
            }
            // The searchAgain LiveData is observed in slot 3; its Boolean is null when there is no
            // view model or the LiveData holds no value yet.
            if ((dirtyFlags & 0x4048L) != 0L) {
                LiveData<Boolean> viewModelSearchAgain;
                if (viewModel != null) {
                    viewModelSearchAgain = viewModel.getSearchAgain();
                } else {
                    viewModelSearchAgain = null;
                }
                updateLiveDataRegistration(3, viewModelSearchAgain);
                if (viewModelSearchAgain != null) {
                    searchAgainValue = viewModelSearchAgain.getValue();
                } else {
                    searchAgainValue = null;
                }
            } else {
                searchAgainValue = null;
            }
            // A missing view model counts as unfinished: isFinishedLoading is taken as false, so
            // notFinishedLoading is true and bit 0x100000 is recorded, while a finished load
            // records 0x80000.
            long finishedFlags = dirtyFlags & 0x5240L;
            if (finishedFlags != 0L) {
                notFinishedLoading = !(viewModel != null ? viewModel.isFinishedLoading() : false);
                if (finishedFlags != 0L) {
                    dirtyFlags |= notFinishedLoading ? 0x100000L : 0x80000L;
                }
            } else {
                notFinishedLoading = false;
            }
            // The empty-state LiveData is observed in slot 5, and its value goes to the
            // accessibility announcer for the search input.
            if ((dirtyFlags & 0x4060L) != 0L) {
                LiveData<Boolean> viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                updateLiveDataRegistration(5, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    emptyStateValue = viewModelEmptyState.getValue();
                } else {
                    emptyStateValue = null;
                }
            } else {
                emptyStateValue = null;
            }
            if ((dirtyFlags & 0x4140L) != 0L && viewModel != null) {
                viewModelInputFocused = viewModel.getInputFocused();
            } else {
                viewModelInputFocused = false;
            }
            // resultsHeaderVisible feeds the back button, the lists and the loading flag. Its
            // result is recorded as 0x400000 or 0x200000, and its negation as 0x10000 (hidden) or
            // 0x8000 (shown) for the search-input container.
            if ((dirtyFlags & 0x6640L) != 0L) {
                if (viewModel != null) {
                    resultsHeaderVisible = viewModel.getResultsHeaderVisible();
                } else {
                    resultsHeaderVisible = false;
                }
                if ((dirtyFlags & 0x6240L) != 0L) {
                    if (resultsHeaderVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                long headerFlags = dirtyFlags & 0x4640L;
                if (headerFlags != 0L) {
                    resultsHeaderHidden = !resultsHeaderVisible;
                    if (headerFlags != 0L) {
                        if (resultsHeaderHidden) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    resultsHeaderHidden = false;
                }
            } else {
                resultsHeaderHidden = false;
                resultsHeaderVisible = false;
            }
        } else {
            // Nothing view-model related is dirty, so the derived values keep their defaults;
            // every view block below tests a mask inside 0x7fef and is skipped.
            hitCountText = null;
            searchAgainValue = null;
            dataErrorStateValue = null;
            viewModelHits = null;
            viewModelPaginationListener = null;
            viewModelShows = null;
            viewModelQueryText = null;
            notFinishedLoading = false;
            emptyStateValue = null;
            resultsHeaderHidden = false;
            hasHits = false;
            viewModelHitsCount = 0;
            resultsHeaderVisible = false;
        }
        boolean viewModelFiltersVisible;
        // This second stage is driven by the bits recorded above. 0x8000 (header shown) triggers a
        // read of filtersVisible, recorded as 0x1000000 or 0x800000, and 0x40000 or 0x100000 (hits
        // present or still loading) rereads resultsHeaderVisible for the expressions that return
        // it.
        if ((dirtyFlags & 0x148000L) != 0L) {
            long filtersFlags = dirtyFlags & 0x8000L;
            if (filtersFlags != 0L) {
                if (viewModel != null) {
                    viewModelFiltersVisible = viewModel.getFiltersVisible();
                } else {
                    viewModelFiltersVisible = false;
                }
                if (filtersFlags != 0L) {
                    if (viewModelFiltersVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                viewModelFiltersVisible = false;
            }
            if ((dirtyFlags & 0x140000L) != 0L) {
                if (viewModel != null) {
                    resultsHeaderVisible = viewModel.getResultsHeaderVisible();
                }
                if ((dirtyFlags & 0x6240L) != 0L) {
                    if (resultsHeaderVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        } else {
            viewModelFiltersVisible = false;
        }
        long resultsFlags = dirtyFlags & 0x6240L;
        // emptyText shows only when there are hits and the header is visible, and the loading
        // indicator only while loading is unfinished and the header is visible. For example, 3
        // hits with the header visible gives true, and 0 hits gives false whatever the header
        // does.
        boolean emptyTextVisible = resultsFlags != 0L ? hasHits ? resultsHeaderVisible : false : false;
        boolean loadingVisible = (dirtyFlags & 0x5240L) != 0L && notFinishedLoading ? resultsHeaderVisible : false;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                resultsHeaderVisible = viewModel.getResultsHeaderVisible();
            }
            if (resultsFlags != 0L) {
                if (resultsHeaderVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        long containerFlags = dirtyFlags & 0x4640L;
        // The search-input container shows when the results header is hidden, or when the header
        // is shown and filters are visible. For example, a visible header with hidden filters
        // takes the 0x8000 path, finds viewModelFiltersVisible false and hides the container.
        boolean containerVisible = containerFlags != 0L ? resultsHeaderHidden ? true : (dirtyFlags & 0x8000L) != 0L && viewModelFiltersVisible ? resultsHeaderVisible : false : false;
        long listFlags = dirtyFlags & 0x6240L;
        boolean resultsListVisible;
        if (listFlags != 0L) {
            // Same rule as emptyTextVisible: the results list shows only when there are hits and
            // the header is visible.
            resultsListVisible = !resultsHeaderVisible ? false : hasHits;
        } else {
            resultsListVisible = false;
        }
        // Runs only after invalidateAll: wires the back button, marks the included list as
        // selected and installs the text watcher behind the two-way query binding.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.backButton.setOnClickListener(clickListener);
            this.includedListBinding.setSelected(true);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, textInverseListener);
        }
        if ((0x4240L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.setVisible(this.backButton, resultsHeaderVisible);
        }
        if ((dirtyFlags & 0x4840L) != 0L) {
            SearchDefaultCollectionAdapterBinder.bindSearchItems(this.recyclerView, viewModelShows, viewModel, null, null);
        }
        if ((0x4040L & dirtyFlags) != 0L) {
            this.emptyState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5240L) != 0L) {
            includedHeaderBinding.setLoading(loadingVisible);
        }
        if ((dirtyFlags & 0x4043L) != 0L) {
            this.includedListBinding.setSelection(dataErrorStateValue);
        }
        if (containerFlags != 0L) {
            ViewBindingAdapterKt.setVisible(this.searchInputContainer, containerVisible);
        }
        if ((0x40c0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryText);
        }
        if ((0x4140L & dirtyFlags) != 0L) {
            FocusBindings.applyFocus(this.searchInput, viewModelInputFocused);
        }
        if ((0x4060L & dirtyFlags) != 0L) {
            AccessibilityAnnouncer.announce(this.searchInput, emptyStateValue, 0);
        }
        if (listFlags != 0L) {
            ViewBindingAdapterKt.setVisible(this.emptyText, emptyTextVisible);
            ViewBindingAdapterKt.setVisible(this.resultsList, resultsListVisible);
        }
        if ((dirtyFlags & 0x4044L) != 0L) {
            TextBindings.setFormattedHtml(this.emptyText, hitCountText);
        }
        if ((0x4048L & dirtyFlags) != 0L) {
            AccessibilityAnnouncer.announce(this.emptyText, searchAgainValue, 0);
        }
        if ((dirtyFlags & 0x60c0L) != 0L) {
            SearchAdapterBinder.bindResults(this.resultsList, viewModelHits, viewModelHitsCount, viewModel, viewModelPaginationListener, viewModelQueryText);
        }
        // Included bindings run after their variables were set above, so they show this pass's
        // values.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.includedHeaderBinding);
        executeBindingsOn(this.includedListBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (includedHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (includedListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4000 rather than ORing; that bit lies in every mask guarding a view update
            // in executeBindings, so no pending work is lost.
            dirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        emptyState.invalidateAll();
        includedHeaderBinding.invalidateAll();
        includedListBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Slot 6 observes the view model itself, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 lies in every first-level read mask, so a new view model rereads all of its
            // properties.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // each handler turns a recognised change into its dirty bit and returns true so a rebind
        // is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeDataLiveData(
                        (MutableLiveData<ErrorState>) object
                        , fieldId);
            case 1:
                return onChangeResult(
                        (ErrorState) object
                        , fieldId);
            case 2:
                return onChangeQuery(
                        (ObservableField<String>) object
                        , fieldId);
            case 3:
                return onChangeLoadingLiveData(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 4:
                return onChangeIncludedBinding(
                        (BaseSearchBinding) object
                        , fieldId);
            case 5:
                return onChangeLoadingFlag(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 6:
                return onChangeViewModel(
                        (SearchViewModel) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Maps each bindable property id of the view model to its own bit, so only the bindings using
     * that property are recomputed; BR.all sets 0x40 and refreshes everything, and unknown ids
     * return false.
     */
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.queryText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.inputFocused) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.resultsHeaderVisible) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.filtersVisible) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.shows) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.finishedLoading) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.hits) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(LiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(BaseSearchBinding IncludedBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuery(ObservableField<String> Query, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResult(ErrorState Result, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataLiveData(MutableLiveData<ErrorState> DataLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations need the lifecycle owner to observe, so it is forwarded to each
        // included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        includedHeaderBinding.setLifecycleOwner(lifecycleOwner);
        includedListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
