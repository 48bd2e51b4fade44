/*
 * Connects a shows view model to a screen built from several lists, a loading view, titles and an
 * included error view. Each observable the view model exposes has its own dirty bit. The view
 * model has three: 0x1000 for a whole change, 0x2000 for refreshing and 0x4000 for emptyState. Bit
 * 0x8000 means full invalidation. executeBindings copies and clears the bits, re-reads only the
 * groups whose masks match, moves registrations onto the objects it found, writes the views, and
 * finally runs the included error binding. That child binding also gets invalidation, pending
 * checks and the lifecycle owner passed on to it.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.allshows.binding.ShowsBinding;
import com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import events.EventHandler;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.retry.ErrorState;

public class ShowsFragmentBindingImpl extends ShowsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the number of binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout at index 7 includes bff_error_data_view, whose binding goes into slot 9. That
        // slot is cast to SelectionItemBinding in the constructor.
        sIncludes.setIncludes(7, 
            new String[] {"bff_error_data_view"},
            new int[] {9},
            new int[] {ResourceIds2.bff_error_data_view});
        // Views with ids but no expressions take slots 10 to 13, which the constructor passes to
        // the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_nested_coordinator, 10);
        sViewsWithIds.put(ResourceIds.app_bar, 11);
        sViewsWithIds.put(ResourceIds.toolbar_layout, 12);
        sViewsWithIds.put(ResourceIds.filter_container, 13);
    }
    /**
     * Root layout from bindings[0]; it receives the gradient colors.
     */
    @NonNull
    private final FitSystemWindowFrameLayout mboundView0;
    /**
     * Slot 7, the layout that holds the included error view.
     */
    @NonNull
    private final FrameLayout containerLayout;
    /**
     * Slot 9, the included child binding. It is shown or hidden through its root and fed the
     * current error state.
     */
    @Nullable
    private final SelectionItemBinding errorView;

    // androidx.lifecycle.MutableLiveData<app.retry.ErrorState>
    private static final int ERROR_LIVE_DATA = 0;
    // androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.BrandItem>
    private static final int BRANDS = 1;
    // app.retry.ErrorState
    private static final int ERROR_STATE = 2;
    // androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item>
    private static final int SHOWS = 3;
    // androidx.databinding.ObservableArrayList<java.lang.String>
    private static final int CATEGORIES = 4;
    // androidx.databinding.ObservableBoolean
    private static final int SHOW_ERROR = 5;
    // androidx.databinding.ObservableBoolean
    private static final int LOADING = 6;
    // androidx.databinding.ObservableField<java.lang.String>
    private static final int SELECTED_CATEGORY = 7;
    // androidx.databinding.ObservableBoolean
    private static final int GRID_LOADING = 8;
    // androidx.lifecycle.MutableLiveData<java.lang.Boolean>
    private static final int SUBTITLE_VISIBLE = 9;
    // androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.BrandItem>
    private static final int SELECTED_BRAND = 10;
    // androidx.lifecycle.MutableLiveData<java.lang.Boolean>
    private static final int FILTERS_ENABLED = 11;
    // com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel
    private static final int MODEL_INDEX = 12;

    // one bit per observed value whose bindings have to run again
    private long mDirtyFlags = -1L;

    public ShowsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, placing the include and the id-only views by the tables
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShowsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids, ERROR_LIVE_DATA through MODEL_INDEX.
        super(bindingComponent, root, 13
            , (AppBarLayout) bindings[11]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[13]
            , (NestedCoordinatorLayout) bindings[10]
            , (ThreeDotLoadingView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (CollapsingToolbarLayout) bindings[12]
            , (FrameLayout) bindings[5]
            );
        this.list.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (FitSystemWindowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout = (FrameLayout) bindings[7];
        this.containerLayout.setTag(null);
        this.errorView = (SelectionItemBinding) bindings[9];
        // Registers errorView as a child of this binding.
        setContainedBinding(this.errorView);
        this.title.setTag(null);
        this.featuredList.setTag(null);
        this.gridList.setTag(null);
        this.subtitle.setTag(null);
        this.pageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of every mask except 0xf000, which also holds it, so every block
                // runs.
                mDirtyFlags = 0x8000L;
        }
        // The child is invalidated too, so a full rebind also refreshes the error view.
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child bindings count as pending for this binding as well.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShowsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShowsViewModel ViewModel) {
        // Observes the new view model under MODEL_INDEX, so its property changes arrive at
        // onChangeModel.
        updateRegistration(MODEL_INDEX, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every read mask, so a new view model re-reads everything.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so its LiveData is observed on the same lifecycle.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the one used at registration; an unknown index returns false and no rebind
        // is scheduled.
        switch (localFieldId) {
            case ERROR_LIVE_DATA :
                return onChangeViewModelError((MutableLiveData<ErrorState>) object, fieldId);
            case BRANDS :
                return onChangeViewModelBrands((ObservableArrayList<BrandItem>) object, fieldId);
            case ERROR_STATE :
                return onChangeViewModelErrorValue((ErrorState) object, fieldId);
            case SHOWS :
                return onChangeViewModelShows((ObservableArrayList<Item>) object, fieldId);
            case CATEGORIES :
                return onChangeViewModelCategories((ObservableArrayList<String>) object, fieldId);
            case SHOW_ERROR :
                return onChangeViewModelShowError((ObservableBoolean) object, fieldId);
            case LOADING :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case SELECTED_CATEGORY :
                return onChangeViewModelSelectedCategory((ObservableField<String>) object, fieldId);
            case GRID_LOADING :
                return onChangeViewModelGridLoading((ObservableBoolean) object, fieldId);
            case SUBTITLE_VISIBLE :
                return onChangeViewModelSubtitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case SELECTED_BRAND :
                return onChangeViewModelSelectedBrand((MutableLiveData<BrandItem>) object, fieldId);
            case FILTERS_ENABLED :
                return onChangeViewModelFiltersEnabled((MutableLiveData<Boolean>) object, fieldId);
            case MODEL_INDEX :
                return onChangeModel((ShowsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the ErrorState object itself reports a change. Bit 0x4 re-runs the error block,
     * so setSelection gets the same object again.
     */
    private boolean onChangeViewModelErrorValue(ErrorState ViewModelErrorValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData<ErrorState> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltersEnabled(MutableLiveData<Boolean> ViewModelFiltersEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleVisible(MutableLiveData<Boolean> ViewModelSubtitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(ObservableBoolean ViewModelShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBrand(MutableLiveData<BrandItem> ViewModelSelectedBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrands(ObservableArrayList<BrandItem> ViewModelBrands, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGridLoading(ObservableBoolean ViewModelGridLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCategory(ObservableField<String> ViewModelSelectedCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShows(ObservableArrayList<Item> ViewModelShows, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategories(ObservableArrayList<String> ViewModelCategories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Three view-model fields are recognized. A whole change sets 0x1000, refreshing sets 0x2000
     * and emptyState sets 0x4000; any other field returns false and schedules nothing.
     */
    private boolean onChangeModel(ShowsViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.refreshing) {
            synchronized(this) {
                    // 0x2000 and 0x4000 appear only in the 0xf000 mask. For example, refreshing
                    // alone re-reads and re-applies just the gradient.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.emptyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes that arrive during this pass set new
            // bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null.
        boolean viewModelBrandsNotEmpty = false;
        ErrorState viewModelErrorGetValue = null;
        EventHandler<String> viewModelCategoryHandler = null;
        int viewModelGradientEnd2 = 0;
        int viewModelGradientStart2 = 0;
        EventHandler<Item> viewModelItemHandler = null;
        ObservableArrayList<Item> viewModelShows = null;
        EventHandler<SeriesItem> viewModelSeriesHandler = null;
        boolean viewModelGridLoadingGet = false;
        String viewModelSelectedCategoryGet = null;
        Boolean viewModelSubtitleVisibleGetValue = null;
        BrandItem viewModelSelectedBrandGetValue = null;
        ObservableArrayList<BrandItem> viewModelBrands = null;
        ObservableArrayList<String> viewModelCategories = null;
        int viewModelShowErrorVisibility = 0;
        boolean viewModelFiltersEnabledGetValue = false;
        boolean viewModelLoadingGet = false;
        EventHandler<BrandItem> viewModelBrandHandler = null;
        ShowsViewModel viewModel = this.viewModel;

        // 0xffff covers the sixteen bits from 0x1 to 0x8000.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x9802 = brands 0x2 | filtersEnabled 0x800 | model 0x1000 | all 0x8000. The list and
            // handler are read together because bindNetworkItems takes both.
            if ((dirtyFlags & 0x9802L) != 0) {


                if (viewModel != null) {
                    // read viewModel.brandHandler
                    viewModelBrandHandler = viewModel.brandSubject;
                    // read viewModel.brands
                    viewModelBrands = viewModel.brandTiles2;
                }
                // Moves the list observer to the current list, or drops it when there is none.
                updateRegistration(BRANDS, viewModelBrands);


                // Narrower than the enclosing mask. A filtersEnabled-only change (0x800) re-reads
                // the list for bindNetworkItems but skips the emptiness check; the title and
                // featuredList writes are skipped too, because they use the same 0x9002 mask.
                if ((dirtyFlags & 0x9002L) != 0) {
                    // a missing list counts as not empty
                    viewModelBrandsNotEmpty = !(viewModelBrands != null ? viewModelBrands.isEmpty() : false);
                }
            }
            // 0x9005 = error LiveData 0x1 | ErrorState 0x4 | 0x9000.
            if ((dirtyFlags & 0x9005L) != 0) {


                    LiveData<ErrorState> viewModelError = null;
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    // Observes the LiveData holding the error.
                    updateLiveDataRegistration(ERROR_LIVE_DATA, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
                    // Also observes the ErrorState value now held. A new value replaces the old
                    // registration, and null drops it.
                    updateRegistration(ERROR_STATE, viewModelErrorGetValue);
            }
            // 0x9810 = categories 0x10 | filtersEnabled 0x800 | 0x9000.
            if ((dirtyFlags & 0x9810L) != 0) {


                if (viewModel != null) {
                    // read viewModel.categoryHandler
                    viewModelCategoryHandler = viewModel.categorySubject;
                    // read viewModel.categories
                    viewModelCategories = viewModel.categoryLabels;
                }
                updateRegistration(CATEGORIES, viewModelCategories);
            }
            // The gradient colors come from plain getters. They are refreshed by any
            // view-model-level bit (0x1000, 0x2000, 0x4000) or a full invalidation.
            if ((dirtyFlags & 0xf000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.gradientEnd2
                    viewModelGradientEnd2 = viewModel.getGradientEnd();
                    // read viewModel.gradientStart2
                    viewModelGradientStart2 = viewModel.getGradientStart();
                }
            }
            // 0x9108 = shows 0x8 | gridLoading 0x100 | 0x9000. The list, both handlers and the
            // loading flag are read together because bindShowItems takes all four.
            if ((dirtyFlags & 0x9108L) != 0) {


                    ObservableBoolean viewModelGridLoading = null;
                    if (viewModel != null) {
                        // read viewModel.shows
                        viewModelShows = viewModel.gridItems;
                        // read viewModel.seriesHandler
                        viewModelSeriesHandler = viewModel.seriesTileSubject;
                        // read viewModel.gridLoading
                        viewModelGridLoading = viewModel.gridLoading;
                        // read viewModel.itemHandler
                        viewModelItemHandler = viewModel.moreItemsSubject;
                    }
                    updateRegistration(SHOWS, viewModelShows);
                    updateRegistration(GRID_LOADING, viewModelGridLoading);


                    // A null flag leaves viewModelGridLoadingGet at false.
                    if (viewModelGridLoading != null) {
                        // read viewModel.gridLoading.get()
                        viewModelGridLoadingGet = viewModelGridLoading.get();
                    }
            }
            // 0x9020 = showError 0x20 | 0x9000.
            if ((dirtyFlags & 0x9020L) != 0) {


                    ObservableBoolean viewModelShowError = null;
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.hasError;
                    }
                    updateRegistration(SHOW_ERROR, viewModelShowError);


                    boolean viewModelShowErrorGet = false;
                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
                    if ((dirtyFlags & 0x9020L) != 0) {
                        if(viewModelShowErrorGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.showError.get() ? View.VISIBLE : View.GONE
                    viewModelShowErrorVisibility = ((viewModelShowErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x9040 = loading 0x40 | 0x9000. One loading flag drives both the loading view and
            // the page container.
            if ((dirtyFlags & 0x9040L) != 0) {


                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading2;
                }
                updateRegistration(LOADING, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // 0x9080 = selectedCategory 0x80 | 0x9000; a null field leaves the value at null.
            if ((dirtyFlags & 0x9080L) != 0) {


                    ObservableField<String> viewModelSelectedCategory = null;
                    if (viewModel != null) {
                        // read viewModel.selectedCategory
                        viewModelSelectedCategory = viewModel.selectedCategory;
                    }
                    updateRegistration(SELECTED_CATEGORY, viewModelSelectedCategory);


                    if (viewModelSelectedCategory != null) {
                        // read viewModel.selectedCategory.get()
                        viewModelSelectedCategoryGet = viewModelSelectedCategory.get();
                    }
            }
            // 0x9200 = subtitleVisible 0x200 | 0x9000. The value stays boxed and goes to
            // setGoneUnless as it is, null included.
            if ((dirtyFlags & 0x9200L) != 0) {


                    LiveData<Boolean> viewModelSubtitleVisible = null;
                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelSubtitleVisible = viewModel.emptyState;
                    }
                    updateLiveDataRegistration(SUBTITLE_VISIBLE, viewModelSubtitleVisible);


                    if (viewModelSubtitleVisible != null) {
                        // read viewModel.subtitleVisible.getValue()
                        viewModelSubtitleVisibleGetValue = viewModelSubtitleVisible.getValue();
                    }
            }
            // 0x9400 = selectedBrand 0x400 | 0x9000.
            if ((dirtyFlags & 0x9400L) != 0) {


                    LiveData<BrandItem> viewModelSelectedBrand = null;
                    if (viewModel != null) {
                        // read viewModel.selectedBrand
                        viewModelSelectedBrand = viewModel.selectedBrand;
                    }
                    updateLiveDataRegistration(SELECTED_BRAND, viewModelSelectedBrand);


                    if (viewModelSelectedBrand != null) {
                        // read viewModel.selectedBrand.getValue()
                        viewModelSelectedBrandGetValue = viewModelSelectedBrand.getValue();
                    }
            }
            // 0x9812 is the union of both list masks, because the category and brand adapters both
            // take the flag. For example, a dirty 0x10 re-reads the flag along with the
            // categories.
            if ((dirtyFlags & 0x9812L) != 0) {


                    LiveData<Boolean> viewModelFiltersEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.filtersEnabled
                        viewModelFiltersEnabled = viewModel.getFiltersEnabled();
                    }
                    updateLiveDataRegistration(FILTERS_ENABLED, viewModelFiltersEnabled);


                    // read safeUnbox(viewModel.filtersEnabled.getValue())
                    viewModelFiltersEnabledGetValue = ViewDataBinding.safeUnbox(viewModelFiltersEnabled != null ? viewModelFiltersEnabled.getValue() : null);
            }
        }
        // Writes follow all reads, and each uses the mask of the read block that produced its
        // inputs.
        if ((dirtyFlags & 0x9080L) != 0) {
            ShowsBinding.bindSelectedCategory(this.list, viewModelSelectedCategoryGet);
        }
        // This call and the brand call below both receive the flag read under 0x9812.
        if ((dirtyFlags & 0x9810L) != 0) {
            ShowsBinding.bindCategoryItems(this.list, viewModelCategories, viewModelCategoryHandler, viewModelFiltersEnabledGetValue);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            ThreeDotLoadingView.setLoading(this.loadingView, viewModelLoadingGet);
            ViewBindingAdapters.bindLoading(this.pageContainer, viewModelLoadingGet);
        }
        // Root gradient with the start color first, then the end color.
        if ((dirtyFlags & 0xf000L) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.mboundView0, viewModelGradientStart2, viewModelGradientEnd2);
        }
        if ((dirtyFlags & 0x9020L) != 0) {
            // Shows or hides the included error view through its root.
            this.errorView.getRoot().setVisibility(viewModelShowErrorVisibility);
        }
        if ((dirtyFlags & 0x9005L) != 0) {
            this.errorView.setSelection(viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            // Title and featured list are hidden together unless the brand list is non-empty.
            BindingAdapters.setGoneUnless(this.title, viewModelBrandsNotEmpty);
            BindingAdapters.setGoneUnless(this.featuredList, viewModelBrandsNotEmpty);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            ShowsBinding.bindSelectedNetwork(this.featuredList, viewModelSelectedBrandGetValue);
        }
        if ((dirtyFlags & 0x9802L) != 0) {
            ShowsBinding.bindNetworkItems(this.featuredList, viewModelBrands, viewModelBrandHandler, viewModelFiltersEnabledGetValue);
        }
        if ((dirtyFlags & 0x9108L) != 0) {
            // The grid adapter gets the items, both click handlers and the grid loading flag in
            // one call.
            ShowsBinding.bindShowItems(this.gridList, viewModelShows, viewModelSeriesHandler, viewModelItemHandler, viewModelGridLoadingGet);
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            BindingAdapters.setGoneUnless(this.subtitle, viewModelSubtitleVisibleGetValue);
        }
        // Runs the child's pending bindings after this binding's own writes, on every pass
        // whatever bits were set.
        ViewDataBinding.executeBindingsOn(errorView);
    }
}
