/*
 * Binds an AllShowsViewModel to a leanback browse screen with a category row, a brand tile row and
 * subtitle, a vertical show grid, a loading indicator, an empty-state footer, a gradient frame and
 * an included error view. Each observable the view model exposes is registered in a numbered slot.
 * When one changes, onFieldChange sends that slot to a handler that sets one bit in dirtyFlags.
 * executeBindings then takes and clears the bits under the object lock, re-reads only the values
 * whose masks match, and pushes them to the views through binding adapters, finishing with the
 * included error binding. Bit 8192 (new view model) and bit 16384 (invalidateAll) appear in every
 * mask, so either one refreshes everything.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.allshows.AllShowsViewModel;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import app.binding7.ShowsBindingAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.bravotv.androidtv.R;
import events.EventHandler;
import app.retry.ErrorState;
import gardatix.coordinator.Coordinator;

public class ShowBindingImpl extends BrowseGridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The layout holds 13 views. View slot 1, the root ConstraintLayout, includes the error
        // layout, and that included binding sits in slot 9. The three ids below have no tag to
        // find them by, so they are mapped directly to slots 10 to 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"bff_error_data_view"}, new int[]{9}, new int[]{R.layout.bff_error_data_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.network_selected, 10);
        viewIdMap.put(R.id.network_selected_text, 11);
        viewIdMap.put(R.id.show_list_holder, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewModelBinding errorDataView;
    /**
     * All bits start set, but the constructor's invalidateAll call replaces this value with the
     * single bit 16384.
     */
    private long dirtyFlags = -1L;

    public ShowBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 13-entry array indexed by the slot numbers from the static block;
        // the private constructor below casts each entry by position.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIdMap));
    }

    private ShowBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The 14 passed here is the number of observable slots, 0 to 13, that onFieldChange and
        // updateRegistration use.
        super(component, root, 14, (HorizontalGridView) views[4], (ThreeDotLoadingView) views[7], (HorizontalGridView) views[3], (LinearLayout) views[10], (AppCompatTextView) views[11], (AppCompatTextView) views[2], (VerticalGridView) views[5], (BrowseFrameLayout) views[12], (BrowseFrameLayout) views[0], (AppCompatTextView) views[8], (FrameLayout) views[6]);
        // mapBindings located these views by their layout tags; the tags are cleared once the
        // views are held in fields.
        this.primaryGrid.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[1];
        this.rootLayout.setTag(null);
        this.errorDataView = (ViewModelBinding) views[9];
        // Registers the included error binding as a child, so its lifecycle owner, pending state
        // and invalidation follow this binding.
        setContainedBinding(this.errorDataView);
        this.secondaryGrid.setTag(null);
        this.subtitleText.setTag(null);
        this.verticalGrid.setTag(null);
        this.secondaryBrowseFrame.setTag(null);
        this.footerText.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * The view model is registered in slot 13. Only field id 0 sets a bit; any other id leaves the
     * flags alone and returns false, meaning no rebind is needed. The same rule holds for every
     * handler below, each with its own bit.
     */
    private boolean onViewModelChanged(AllShowsViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the view model's itemCountLive, sets bit 8, which feeds the gradient frame.
     */
    private boolean onTotalCountChanged(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the view model's scrollPositionLive, sets bit 4, which also feeds the gradient
     * frame.
     */
    private boolean onPageCountChanged(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the category label list, sets bit 64, which rebinds the primary grid's items.
     */
    private boolean onBrandListChanged(ObservableArrayList<String> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the error LiveData, sets bit 1, so the error view gets the latest ErrorState.
     */
    private boolean onItemDataChanged(MutableLiveData<ErrorState> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches the current ErrorState object itself, so a change inside it also rebinds the
     * error view (bit 16).
     */
    private boolean onPageStateChanged(ErrorState errorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, hasLoadedItems, sets bit 512, which re-runs bindAllShowsItems.
     */
    private boolean onLoadingFlagChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the brand tile list, sets bit 2. That bit is in the brand row mask 0x6002 and in the
     * header mask 0x6802.
     */
    private boolean onItemsChanged(ObservableArrayList<BrandItem> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, the dataLoaded flag, sets bit 2048, which controls whether the brand row and
     * subtitle may be shown.
     */
    private boolean onHeaderVisibleChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, selectedCategory, sets bit 256.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, selectedBrandTile, sets bit 4096.
     */
    private boolean onSelectedItemChanged(ObservableField<BrandItem> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the show list, sets bit 32, which is in both the grid visibility mask and the grid
     * items mask.
     */
    private boolean onShowItemsChanged(ObservableArrayList<Item> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, isLoading3, sets bit 128, which drives the loading animation and the frame's
     * visibility.
     */
    private boolean onFocusChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, isEmptyState, sets bit 1024, which drives the footer's visibility.
     */
    private boolean onEmptyStateChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed to the included error binding too, so the LiveData both bindings
        // observe follows one lifecycle.
        super.setLifecycleOwner(owner);
        this.errorDataView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object model) {
        // Any variable id other than viewModel is left unset, and false tells the caller it was
        // not applied.
        boolean applied = true;
        // 357 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((AllShowsViewModel) model);
        } else {
            applied = false;
        }
        return applied;
    }

    @Override
    public void setViewModel(@Nullable AllShowsViewModel model) {
        // Moves the slot 13 listener from the old model to the new one, so later whole-model
        // changes reach onViewModelChanged.
        updateRegistration(13, model);
        this.viewModel = model;
        synchronized (this) {
            // Bit 8192 is in every mask, so the next pass re-reads each observable from the new
            // model and re-registers every slot.
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the slot number the same observable was registered under in
        // executeBindings. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onItemDataChanged((MutableLiveData<ErrorState>) object, fieldId);
            case 1:
                return onItemsChanged((ObservableArrayList<BrandItem>) object, fieldId);
            case 2:
                return onPageCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onTotalCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onPageStateChanged((ErrorState) object, fieldId);
            case 5:
                return onShowItemsChanged((ObservableArrayList<Item>) object, fieldId);
            case 6:
                return onBrandListChanged((ObservableArrayList<String>) object, fieldId);
            case 7:
                return onFocusChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 10:
                return onEmptyStateChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
            case 12:
                return onSelectedItemChanged((ObservableField<BrandItem>) object, fieldId);
            case 13:
                return onViewModelChanged((AllShowsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AllShowsViewModel viewModel = this.viewModel;
        BrandItem selectedTile = null;
        ObservableArrayList<BrandItem> brandItems = null;
        float startSpacing = 0.0f;
        ErrorState pageErrorState;
        EventHandler<String> brandRelay;
        ObservableArrayList<String> brandTitles;
        boolean itemsLoaded;
        boolean showsDataAvailable;
        boolean emptyState;
        boolean headerDataAvailable;
        boolean loading;
        boolean brandItemsEmpty;
        boolean hasBrandData;
        int scrollPosition;
        ObservableArrayList<Item> showItems;
        String currentBrand;
        EventHandler<BrandItem> brandItemRelay;
        int batchItemCount;
        Coordinator coordinator;
        EventHandler<Item> itemRelay;
        // 32767 covers bits 0 to 14. When none of them are set, every local below keeps its empty
        // default and each view block that follows is skipped.
        if ((32767L & flags) != 0L) {
            // 0x6002 is bits 16384, 8192 and 2. For example, flags of 2 (only the brand list
            // changed) enter here, but flags of 64 do not.
            long pageFetchStateFlags = flags & 0x6002L;
            if (pageFetchStateFlags != 0L) {
                if (viewModel != null) {
                    brandItemRelay = viewModel.brandTileEvents;
                    brandItems = viewModel.brandTileItems;
                } else {
                    brandItemRelay = null;
                    brandItems = null;
                }
                // Registering a null here removes the listener left on any earlier list in slot 1.
                updateRegistration(1, brandItems);
                if (brandItems != null) {
                    brandItemsEmpty = brandItems.isEmpty();
                } else {
                    brandItemsEmpty = false;
                }
                hasBrandData = !brandItemsEmpty;
                if (pageFetchStateFlags != 0L) {
                    // Bit 65536 or 32768 records whether brand data exists, for the later part of
                    // this pass.
                    flags |= hasBrandData ? 65536L : 32768L;
                }
                startSpacing = this.primaryGrid.getResources().getDimension(
                        hasBrandData ? R.dimen.spacing_default : R.dimen.spacing_no_brand_filter);
            } else {
                brandItemRelay = null;
                brandItems = null;
                brandItemsEmpty = false;
                hasBrandData = false;
            }
            if ((flags & 0x6011L) != 0L) {
                LiveData<ErrorState> _liveBuffer = viewModel != null ? viewModel.getError() : null;
                // The LiveData is observed in slot 0 and its current value is read right away. A
                // null LiveData gives a null error state.
                updateLiveDataRegistration(0, _liveBuffer);
                pageErrorState = _liveBuffer != null ? _liveBuffer.getValue() : null;
                // The value is registered as well, so changes inside the current ErrorState set
                // bit 16.
                updateRegistration(4, pageErrorState);
            } else {
                pageErrorState = null;
            }
            if ((flags & 0x600cL) != 0L) {
                LiveData<Integer> pageCount;
                LiveData<Integer> batchSize;
                if (viewModel != null) {
                    pageCount = viewModel.scrollPositionLive;
                    batchSize = viewModel.itemCountLive;
                } else {
                    pageCount = null;
                    batchSize = null;
                }
                updateLiveDataRegistration(2, pageCount);
                updateLiveDataRegistration(3, batchSize);
                Integer _liveDataContent = pageCount != null ? pageCount.getValue() : null;
                Integer _liveDataContent1 = batchSize != null ? batchSize.getValue() : null;
                // safeUnbox turns a missing LiveData value into 0, so the gradient always receives
                // two ints.
                scrollPosition = ViewDataBinding.safeUnbox(_liveDataContent);
                batchItemCount = ViewDataBinding.safeUnbox(_liveDataContent1);
            } else {
                scrollPosition = 0;
                batchItemCount = 0;
            }
            if ((flags & 0x6040L) != 0L) {
                if (viewModel != null) {
                    brandRelay = viewModel.searchQueryRelay;
                    brandTitles = viewModel.categoryLabels;
                } else {
                    brandTitles = null;
                    brandRelay = null;
                }
                updateRegistration(6, brandTitles);
            } else {
                brandTitles = null;
                brandRelay = null;
            }
            if ((flags & 0x6220L) != 0L) {
                ObservableBoolean showsLoaded;
                if (viewModel != null) {
                    showItems = viewModel.showItems;
                    itemRelay = viewModel.itemSelectionRelay;
                    showsLoaded = viewModel.hasLoadedItems;
                    coordinator = viewModel.getPlaybackController();
                } else {
                    showsLoaded = null;
                    itemRelay = null;
                    showItems = null;
                    coordinator = null;
                }
                updateRegistration(5, showItems);
                updateRegistration(9, showsLoaded);
                // Within the 0x6220 block, grid visibility is computed only when bit 32 or a
                // whole-model bit is set. A change to bit 512 alone only refreshes the grid's
                // items.
                if ((flags & 0x6020L) != 0L) {
                    showsDataAvailable = !(showItems != null ? showItems.isEmpty() : false);
                } else {
                    showsDataAvailable = false;
                }
                itemsLoaded = showsLoaded != null ? showsLoaded.get() : false;
            } else {
                itemRelay = null;
                showItems = null;
                coordinator = null;
                itemsLoaded = false;
                showsDataAvailable = false;
            }
            if ((flags & 0x6080L) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading3;
                } else {
                    isLoading = null;
                }
                updateRegistration(7, isLoading);
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((flags & 0x6100L) != 0L) {
                ObservableField<String> selectedCategory;
                if (viewModel != null) {
                    selectedCategory = viewModel.selectedCategory;
                } else {
                    selectedCategory = null;
                }
                updateRegistration(8, selectedCategory);
                if (selectedCategory != null) {
                    currentBrand = selectedCategory.get();
                } else {
                    currentBrand = null;
                }
            } else {
                currentBrand = null;
            }
            if ((flags & 0x6400L) != 0L) {
                ObservableBoolean isEmptyState;
                if (viewModel != null) {
                    isEmptyState = viewModel.isEmptyState;
                } else {
                    isEmptyState = null;
                }
                updateRegistration(10, isEmptyState);
                if (isEmptyState != null) {
                    emptyState = isEmptyState.get();
                } else {
                    emptyState = false;
                }
            } else {
                emptyState = false;
            }
            // 0x6802 adds bit 2048 (dataLoaded) to the brand bits, so the header depends on both
            // the brand list and the loaded flag.
            long headerVisibilityFlags = flags & 0x6802L;
            if (headerVisibilityFlags != 0L) {
                ObservableBoolean dataLoaded;
                if (viewModel != null) {
                    dataLoaded = viewModel.getDataLoaded();
                } else {
                    dataLoaded = null;
                }
                updateRegistration(11, dataLoaded);
                if (dataLoaded != null) {
                    headerDataAvailable = dataLoaded.get();
                } else {
                    headerDataAvailable = false;
                }
                if (headerVisibilityFlags != 0L) {
                    // Bit 262144 is set only when dataLoaded is true, and it triggers the brand
                    // list re-check after this block.
                    flags |= headerDataAvailable ? 262144L : 131072L;
                }
            } else {
                headerDataAvailable = false;
            }
            if ((flags & 0x7000L) != 0L) {
                ObservableField<BrandItem> selectedBrandTile;
                if (viewModel != null) {
                    selectedBrandTile = viewModel.selectedBrandTile;
                } else {
                    selectedBrandTile = null;
                }
                updateRegistration(12, selectedBrandTile);
                if (selectedBrandTile != null) {
                    // selectedTile keeps its null start value when the field is missing.
                    selectedTile = selectedBrandTile.get();
                }
            }
        } else {
            currentBrand = null;
            brandItemRelay = null;
            itemRelay = null;
            brandTitles = null;
            selectedTile = null;
            coordinator = null;
            brandRelay = null;
            showItems = null;
            pageErrorState = null;
            loading = false;
            headerDataAvailable = false;
            startSpacing = 0.0f;
            brandItemsEmpty = false;
            scrollPosition = 0;
            batchItemCount = 0;
            itemsLoaded = false;
            showsDataAvailable = false;
            hasBrandData = false;
            emptyState = false;
        }
        // When only dataLoaded changed (flags 2048), the brand block above was skipped and
        // brandItems is still null. This re-reads and re-registers the list so hasBrandData
        // reflects it before the header visibility is set.
        if ((flags & 262144L) != 0L) {
            if (viewModel != null) {
                brandItems = viewModel.brandTileItems;
            }
            updateRegistration(1, brandItems);
            hasBrandData = !(brandItems != null ? brandItems.isEmpty() : brandItemsEmpty);
            if ((flags & 0x6002L) != 0L) {
                flags |= hasBrandData ? 65536L : 32768L;
            }
        }
        // the brand row and subtitle show only when brand data exists and the data has loaded
        long headerLayoutMask = flags & 0x6802L;
        // For example, brand tiles present but dataLoaded false gives headerDataAvailable false,
        // so both views below are hidden.
        if (headerLayoutMask == 0L || !headerDataAvailable) {
            hasBrandData = false;
        }
        if ((flags & 0x6002L) != 0L) {
            // startSpacing was worked out before the header check above, so the margin follows
            // brand data alone and not the loaded flag.
            ViewBindingAdapters.setLeftMargin(this.primaryGrid, startSpacing);
            ShowsBindingAdapters.bindNetworkItems(this.secondaryGrid, brandItems, brandItemRelay);
        }
        if ((flags & 0x6100L) != 0L) {
            ShowsBindingAdapters.bindSelectedCategory(this.primaryGrid, currentBrand);
        }
        if ((flags & 0x6040L) != 0L) {
            ShowsBindingAdapters.bindCategoryItems(this.primaryGrid, brandTitles, brandRelay);
        }
        if ((flags & 0x6080L) != 0L) {
            // Bit 128 drives both the loading animation and the frame's visibility, so the two
            // always change together.
            ThreeDotLoadingView.setLoading(this.loadingView, loading);
            ViewBindingAdapterKt.setVisible(this.frame, loading);
        }
        if ((flags & 0x6011L) != 0L) {
            // Pushes the latest ErrorState, which may be null, into the included binding as its
            // view model.
            this.errorDataView.setViewModel(pageErrorState);
        }
        if (headerLayoutMask != 0L) {
            ViewBindingAdapterKt.setVisible(this.secondaryGrid, hasBrandData);
            ViewBindingAdapterKt.setVisible(this.subtitleText, hasBrandData);
        }
        if ((flags & 0x7000L) != 0L) {
            ShowsBindingAdapters.bindSelectedNetwork(this.secondaryGrid, selectedTile);
        }
        if ((flags & 0x6020L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.verticalGrid, showsDataAvailable);
        }
        if ((flags & 0x6220L) != 0L) {
            // One adapter call takes the list, the selection relay, the coordinator and the loaded
            // flag; a change to any of bits 32 or 512 rebinds them all.
            ShowsBindingAdapters.bindAllShowsItems(this.verticalGrid, showItems, itemRelay, coordinator, itemsLoaded);
        }
        if ((flags & 0x600cL) != 0L) {
            // The gradient is updated from the item count and the scroll position, both 0 when
            // their LiveData is empty.
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.secondaryBrowseFrame, batchItemCount, scrollPosition);
        }
        if ((flags & 0x6400L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.footerText, emptyState);
        }
        // Runs the child's own pending bindings in this same pass, including the view model set
        // just above.
        ViewDataBinding.executeBindingsOn(this.errorDataView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first; the child binding is asked only when none are set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.errorDataView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than OR-ed in, and because 16384 is in every mask, the
            // next pass rebinds every view.
            this.dirtyFlags = 16384L;
        }
        // The included error binding is invalidated too, since this binding's flags do not cover
        // its views.
        this.errorDataView.invalidateAll();
        requestRebind();
    }
}
