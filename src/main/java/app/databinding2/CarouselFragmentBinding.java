/*
 * Binds a HomeViewModel to a carousel screen: a slideshow, a shelf list of sections, a marketing
 * module, a loading view, a lead carousel, a back-to-start container and an included error view.
 * Setting the view model registers it and marks bit 0x800. executeBindings then reads each
 * LiveData or Observable the view model exposes, registers each under its own local field id, and
 * pushes the values into the views through binding adapters. Later changes arrive through
 * onFieldChange, which sets that field's bit, so the next pass rebinds only the views that depend
 * on it. The two included bindings share the lifecycle owner, invalidation and pending state with
 * this binding, and they run after its own views are set.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.cylara.android.widget.sydaro.carousel.tv.TvSydaRoCarousel;
import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.bff.binding.SectionsBindingsKt;
import app.carousel.CarouselBindingAdapters;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import home.HomeViewModel;
import app.retry.ErrorState;

public class CarouselFragmentBinding extends ShelfBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the error layout into binding slot 8, and slot 6 includes the
        // back-to-start layout into slot 7. mapBindings fills a 12-slot array, so every index the
        // constructor reads must stay below 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{8}, new int[]{R.layout.bff_error_data_view});
        sIncludes.setIncludes(6, new String[]{"view_back_to_start"}, new int[]{7}, new int[]{R.layout.view_back_to_start});
        // Views looked up by id rather than by tag go into slots 9, 10 and 11, which the
        // constructor casts to the background layout, the tab layout and the overlay view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.talriTorLayout, 9);
        sViewsWithIds.put(R.id.pageIndicator, 10);
        sViewsWithIds.put(R.id.carouselOverlay, 11);
    }

    // One bit per observed field; 0x4000 requests a full rebind.
    private long mDirtyFlags = -1;
    /**
     * Binding of the included error layout from slot 8. It receives the error state and a fixed
     * selected index, and it is invalidated, queried for pending work and executed together with
     * this binding.
     */
    @Nullable
    private final ViewModelBinding bffErrorDataBinding;

    /**
     * Public entry point: it maps the inflated view tree into the 12-slot array and hands that
     * array to the private constructor.
     */
    public CarouselFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private CarouselFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 13 passed to super is the number of local observable field ids, matching cases 0 to
        // 12 in onFieldChange. Each cast must match the view type found at that slot, or
        // construction fails with ClassCastException.
        super(component, root, 13,
                (CarouselView) bindings[2],
                (View) bindings[11],
                (ShelfRecyclerView) bindings[4],
                (BrowseFrameLayout) bindings[0],
                (FrameLayout) bindings[6],
                (ThreeDotLoadingView) bindings[5],
                (MarketingModuleLayout) bindings[1],
                (TvSydaRoCarousel) bindings[3],
                (TabLayout) bindings[10],
                (TVTalriTorBackgroundLayout) bindings[9],
                (TitleTextBinding) bindings[7]);
        // The tags used to locate views during mapping are cleared here.
        this.carousel.setTag(null);
        this.shelfList.setTag(null);
        this.browseFrame.setTag(null);
        this.container.setTag(null);
        this.loadingView.setTag(null);
        this.marketingModule.setTag(null);
        this.bffErrorDataBinding = (ViewModelBinding) bindings[8];
        // setContainedBinding links the included binding to this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.bffErrorDataBinding);
        this.leadCarousel.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pass applies every view,
        // including the constant label and index.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting the flags instead of OR-ing into them is enough, because 0x4000 is part of
        // every mask tested in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own dirty flags, separate from mDirtyFlags, so they
        // must be invalidated as well.
        headerBinding.invalidateAll();
        bffErrorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters and handlers use. The included
        // bindings are asked afterwards, outside that lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bffErrorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A wrong object type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (108 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (BR.viewModel == variableId) {
            setCarouselViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setCarouselViewModel(@Nullable HomeViewModel carouselViewModel) {
        // Registering under local field 11 makes changes to the view model reach
        // onChangeCarouselViewModel. Passing null drops the previous registration.
        updateRegistration(11, carouselViewModel);
        this.pageState = carouselViewModel;
        synchronized (this) {
            // 0x800 is bit 11, and it appears in every view-model-dependent mask in
            // executeBindings, so swapping the view model re-reads all of its sources.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(357);
        // The rebind is scheduled here, not run; views update on the next binding pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included bindings, since each binding observes its
        // LiveData through its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        bffErrorDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration.
        // Each case sets bit 1 << localFieldId; for example, case 6 sets 0x40. A true result asks
        // for a rebind, while false leaves the flags as they are.
        switch (localFieldId) {
            case 0:
                return onChangeErrorStateLiveData((MutableLiveData<ErrorState>) object, fieldId);
            case 1:
                return onChangeCurrentItemLiveData((MutableLiveData<BffSection>) object, fieldId);
            case 2:
                return onChangeBackToStartBinding((TitleTextBinding) object, fieldId);
            case 3:
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 4:
                return onChangeItemViewModel((ErrorState) object, fieldId);
            case 5:
                return onChangeItemsLiveData((MutableLiveData<List<BffSection>>) object, fieldId);
            case 6:
                return onChangeImagePolicyLiveData((LiveData<String>) object, fieldId);
            case 7:
                return onChangeVideoEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeGardatixKeyLiveData((LiveData<String>) object, fieldId);
            case 9:
                return onChangeFocusedObservable((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeSecondaryGardatixKeyLiveData((LiveData<String>) object, fieldId);
            case 11:
                return onChangeCarouselViewModel((HomeViewModel) object, fieldId);
            case 12:
                return onChangeLoadedObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object or the LiveData value changed. Property-specific ids return
     * false and cause no rebind. The remaining handlers follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeErrorStateLiveData(MutableLiveData<ErrorState> ErrorStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentItemLiveData(MutableLiveData<BffSection> CurrentItemLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is left out of 0x5ffb and out of every other mask, so this change alone reads
     * nothing from the view model; the pass then only executes the included bindings.
     */
    private boolean onChangeBackToStartBinding(TitleTextBinding BackToStartBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBffViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 observes the ErrorState value itself, registered in executeBindings, so a change
     * inside it sets 0x10 and sends it to the error view again through mask 0x4811.
     */
    private boolean onChangeItemViewModel(ErrorState ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsLiveData(MutableLiveData<List<BffSection>> ItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImagePolicyLiveData(LiveData<String> ImagePolicyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoEnabledLiveData(LiveData<Boolean> VideoEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGardatixKeyLiveData(LiveData<String> GardatixKeyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFocusedObservable(ObservableBoolean FocusedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryGardatixKeyLiveData(LiveData<String> SecondaryGardatixKeyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the same bit that setCarouselViewModel sets, so a whole-object change re-reads all
     * sources just as a new view model would.
     */
    private boolean onChangeCarouselViewModel(HomeViewModel CarouselViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Among the inner masks, only 0x5800 tests 0x1000, so a change in loaded state touches only
     * the loading view and the lead carousel.
     */
    private boolean onChangeLoadedObservable(ObservableBoolean LoadedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // pageState holds the view model set by setCarouselViewModel. It is read once here, so the
        // whole pass works on one instance.
        HomeViewModel carouselViewModel = pageState;
        ErrorState carouselViewModelErrorState;
        HomeViewModel carouselViewModelAsBffViewModel;
        String carouselViewModelImagePolicyLiveDataGetValue;
        boolean carouselViewModelVideoEnabled;
        String carouselViewModelGardatixKeyLiveDataGetValue;
        String carouselViewModelSecondaryGardatixKeyLiveDataGetValue;
        boolean carouselViewModelLoadedObservableGet;
        boolean carouselViewModelNotLoaded;
        EventHandler<UpcomingLiveSlideItem> carouselViewModelUpcomingLiveItemHandler;
        BffSection carouselViewModelCurrentItem;
        List<BffSection> carouselViewModelItems;
        boolean carouselViewModelFocusedObservableGet;
        EventHandler<SlideItem> carouselViewModelSlideItemHandler;
        CarouselScrollListener.OnPageChangeCallback carouselViewModelPageChangeCallback;
        Coordinator carouselViewModelCoordinator;

        // 0x5ffb covers every bit except 0x4 and 0x2000. When only those bits are dirty, no source
        // is read and every local keeps its null or false default.
        if ((dirtyFlags & 0x5ffbL) != 0) {
            // 0x4811 combines the full rebind (0x4000), the view model (0x800), the ErrorState
            // object (0x10) and the error LiveData (0x1).
            if ((dirtyFlags & 0x4811L) != 0) {
                LiveData<ErrorState> carouselViewModelErrorStateLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelErrorStateLiveData = carouselViewModel.getError();
                } else {
                    carouselViewModelErrorStateLiveData = null;
                }
                // Registration happens before the read, so later posts to this LiveData set 0x1. A
                // null view model registers null, which stops observing the old LiveData.
                updateLiveDataRegistration(0, carouselViewModelErrorStateLiveData);
                if (carouselViewModelErrorStateLiveData != null) {
                    carouselViewModelErrorState = carouselViewModelErrorStateLiveData.getValue();
                } else {
                    carouselViewModelErrorState = null;
                }
                // The ErrorState read here is observed as well, under field 4, so changes inside
                // it reach the error view.
                updateRegistration(4, carouselViewModelErrorState);
            } else {
                carouselViewModelErrorState = null;
            }
            // 0x4802 covers the current-item LiveData (0x2). The two handlers and the page
            // callback are read in the same block because bindSlideshow takes them all in one
            // call.
            if ((dirtyFlags & 0x4802L) != 0) {
                LiveData<BffSection> carouselViewModelCurrentItemLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelUpcomingLiveItemHandler = carouselViewModel.getItemLists();
                    carouselViewModelCurrentItemLiveData = carouselViewModel.getDataLoaded();
                    carouselViewModelSlideItemHandler = carouselViewModel.getSlideItems();
                    carouselViewModelPageChangeCallback = carouselViewModel.getPageChangeCallback();
                } else {
                    carouselViewModelUpcomingLiveItemHandler = null;
                    carouselViewModelCurrentItemLiveData = null;
                    carouselViewModelSlideItemHandler = null;
                    carouselViewModelPageChangeCallback = null;
                }
                updateLiveDataRegistration(1, carouselViewModelCurrentItemLiveData);
                if (carouselViewModelCurrentItemLiveData != null) {
                    carouselViewModelCurrentItem = carouselViewModelCurrentItemLiveData.getValue();
                } else {
                    carouselViewModelCurrentItem = null;
                }
            } else {
                carouselViewModelUpcomingLiveItemHandler = null;
                carouselViewModelCurrentItem = null;
                carouselViewModelSlideItemHandler = null;
                carouselViewModelPageChangeCallback = null;
            }
            // 0x4828 covers the view model registered as a BffViewModel (0x8) and the sections
            // LiveData (0x20). Registering the same object under field 3 lets its own changes
            // rebind the shelf list.
            if ((dirtyFlags & 0x4828L) != 0) {
                LiveData<List<BffSection>> carouselViewModelItemsLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelItemsLiveData = carouselViewModel.getSections();
                    carouselViewModelAsBffViewModel = carouselViewModel;
                } else {
                    carouselViewModelItemsLiveData = null;
                    carouselViewModelAsBffViewModel = null;
                }
                updateRegistration(3, carouselViewModelAsBffViewModel);
                updateLiveDataRegistration(5, carouselViewModelItemsLiveData);
                if (carouselViewModelItemsLiveData != null) {
                    carouselViewModelItems = carouselViewModelItemsLiveData.getValue();
                } else {
                    carouselViewModelItems = null;
                }
            } else {
                carouselViewModelItems = null;
                carouselViewModelAsBffViewModel = null;
            }
            // The next blocks follow one pattern: 0x4800 plus the field's own bit selects the
            // block, which registers the source under that field and reads its value, or null when
            // the view model is null.
            if ((dirtyFlags & 0x4840L) != 0) {
                LiveData<String> carouselViewModelImagePolicyLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelImagePolicyLiveData = carouselViewModel.getSubtitle();
                } else {
                    carouselViewModelImagePolicyLiveData = null;
                }
                updateLiveDataRegistration(6, carouselViewModelImagePolicyLiveData);
                if (carouselViewModelImagePolicyLiveData != null) {
                    carouselViewModelImagePolicyLiveDataGetValue = carouselViewModelImagePolicyLiveData.getValue();
                } else {
                    carouselViewModelImagePolicyLiveDataGetValue = null;
                }
            } else {
                carouselViewModelImagePolicyLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                LiveData<Boolean> carouselViewModelVideoEnabledLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelVideoEnabledLiveData = carouselViewModel.getFeatureFlag();
                } else {
                    carouselViewModelVideoEnabledLiveData = null;
                }
                updateLiveDataRegistration(7, carouselViewModelVideoEnabledLiveData);
                // safeUnbox turns a null Boolean, or a missing LiveData, into false.
                carouselViewModelVideoEnabled = ViewDataBinding.safeUnbox(carouselViewModelVideoEnabledLiveData != null ? carouselViewModelVideoEnabledLiveData.getValue() : null);
            } else {
                carouselViewModelVideoEnabled = false;
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                LiveData<String> carouselViewModelGardatixKeyLiveData;
                if (carouselViewModel != null) {
                    carouselViewModelGardatixKeyLiveData = carouselViewModel.getTitle();
                } else {
                    carouselViewModelGardatixKeyLiveData = null;
                }
                updateLiveDataRegistration(8, carouselViewModelGardatixKeyLiveData);
                if (carouselViewModelGardatixKeyLiveData != null) {
                    carouselViewModelGardatixKeyLiveDataGetValue = carouselViewModelGardatixKeyLiveData.getValue();
                } else {
                    carouselViewModelGardatixKeyLiveDataGetValue = null;
                }
            } else {
                carouselViewModelGardatixKeyLiveDataGetValue = null;
            }
            // backToStartVisible is read as a field and observed under field 9. A null observable
            // yields false, which hides the container.
            if ((dirtyFlags & 0x4a00L) != 0) {
                ObservableBoolean carouselViewModelFocusedObservable;
                if (carouselViewModel != null) {
                    carouselViewModelFocusedObservable = carouselViewModel.backToStartVisible;
                } else {
                    carouselViewModelFocusedObservable = null;
                }
                updateRegistration(9, carouselViewModelFocusedObservable);
                if (carouselViewModelFocusedObservable != null) {
                    carouselViewModelFocusedObservableGet = carouselViewModelFocusedObservable.get();
                } else {
                    carouselViewModelFocusedObservableGet = false;
                }
            } else {
                carouselViewModelFocusedObservableGet = false;
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                LiveData<String> carouselViewModelSecondaryGardatixKeyLiveData;
                if (carouselViewModel != null) {
                    // This reads the same getGardatixKey LiveData as field 8, observed separately
                    // under field 10 so the lead carousel has its own dirty bit, 0x400.
                    carouselViewModelSecondaryGardatixKeyLiveData = carouselViewModel.getTitle();
                } else {
                    carouselViewModelSecondaryGardatixKeyLiveData = null;
                }
                updateLiveDataRegistration(10, carouselViewModelSecondaryGardatixKeyLiveData);
                if (carouselViewModelSecondaryGardatixKeyLiveData != null) {
                    carouselViewModelSecondaryGardatixKeyLiveDataGetValue = carouselViewModelSecondaryGardatixKeyLiveData.getValue();
                } else {
                    carouselViewModelSecondaryGardatixKeyLiveDataGetValue = null;
                }
            } else {
                carouselViewModelSecondaryGardatixKeyLiveDataGetValue = null;
            }
            // 0x5800 combines the full rebind, the view model and the loaded flag (0x1000). A null
            // observable gives loaded false and notLoaded true, so the loading view shows and the
            // lead carousel hides; loaded true gives the reverse.
            if ((dirtyFlags & 0x5800L) != 0) {
                ObservableBoolean carouselViewModelLoadedObservable;
                if (carouselViewModel != null) {
                    carouselViewModelLoadedObservable = carouselViewModel.getLoaded();
                } else {
                    carouselViewModelLoadedObservable = null;
                }
                updateRegistration(12, carouselViewModelLoadedObservable);
                if (carouselViewModelLoadedObservable != null) {
                    carouselViewModelLoadedObservableGet = carouselViewModelLoadedObservable.get();
                } else {
                    carouselViewModelLoadedObservableGet = false;
                }
                carouselViewModelNotLoaded = !carouselViewModelLoadedObservableGet;
            } else {
                carouselViewModelLoadedObservableGet = false;
                carouselViewModelNotLoaded = false;
            }
            // The coordinator is read whenever either of its consumers will run: 0x482a is exactly
            // 0x4802 (slideshow) OR 0x4828 (sections).
            if ((dirtyFlags & 0x482aL) != 0) {
                carouselViewModelCoordinator = carouselViewModel != null ? carouselViewModel.getPlaybackController() : null;
            } else {
                carouselViewModelCoordinator = null;
            }
        } else {
            // No view-model-dependent bit is dirty here. These defaults are never applied, since
            // each apply step below tests a mask that lies inside 0x5ffb and is therefore also
            // clear.
            carouselViewModelItems = null;
            carouselViewModelSecondaryGardatixKeyLiveDataGetValue = null;
            carouselViewModelLoadedObservableGet = false;
            carouselViewModelErrorState = null;
            carouselViewModelFocusedObservableGet = false;
            carouselViewModelCoordinator = null;
            carouselViewModelGardatixKeyLiveDataGetValue = null;
            carouselViewModelAsBffViewModel = null;
            carouselViewModelImagePolicyLiveDataGetValue = null;
            carouselViewModelVideoEnabled = false;
            carouselViewModelNotLoaded = false;
            carouselViewModelCurrentItem = null;
            carouselViewModelSlideItemHandler = null;
            carouselViewModelPageChangeCallback = null;
            carouselViewModelUpcomingLiveItemHandler = null;
        }

        // Apply steps reuse the read masks, so a view is touched only when one of its sources
        // changed or a full rebind is pending.
        if ((dirtyFlags & 0x4802L) != 0) {
            // The current item, coordinator, tabs view, both item handlers and the page callback
            // go to bindSlideshow together, so all of them are sent again when any one is dirty.
            CarouselBindingAdapters.bindSlideshow(this.carousel, carouselViewModelCurrentItem, carouselViewModelCoordinator, this.tabs, carouselViewModelSlideItemHandler, carouselViewModelPageChangeCallback, carouselViewModelUpcomingLiveItemHandler);
        }
        if ((dirtyFlags & 0x4828L) != 0) {
            SectionsBindingsKt.setSections(this.shelfList, carouselViewModelItems, carouselViewModelAsBffViewModel, carouselViewModelCoordinator);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            // The container's visibility follows the back-to-start flag, applied through the
            // animated visibility adapter.
            ViewBindingAdapters.bindAnimatedVisibility(this.container, carouselViewModelFocusedObservableGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // The loading view and the lead carousel get opposite visibility from the same loaded
            // value.
            ViewBindingAdapterKt.setVisible(this.loadingView, carouselViewModelNotLoaded);
            ThreeDotLoadingView.setLoading(this.loadingView, carouselViewModelNotLoaded);
            ViewBindingAdapterKt.setVisible(this.leadCarousel, carouselViewModelLoadedObservableGet);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            // The marketing module has three separate setters, each behind its own bit, so a
            // change to one source does not resend the other two.
            this.marketingModule.setGardatixKey(carouselViewModelGardatixKeyLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            this.marketingModule.setImagePolicy(carouselViewModelImagePolicyLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            this.marketingModule.setVideoEnabled(carouselViewModelVideoEnabled);
        }
        if ((dirtyFlags & 0x4811L) != 0) {
            // The error view receives the ErrorState value, or null when the view model or its
            // LiveData is absent.
            this.bffErrorDataBinding.setViewModel(carouselViewModelErrorState);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // These constants depend on no variable, so they are set only on a full rebind.
            this.bffErrorDataBinding.setSelectedIndex(1000);
            this.headerBinding.setLabel(getRoot().getResources().getString(R.string.back_to_start_return_start));
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            // The lead carousel gets its key from field 10's value, which is read and dirtied
            // separately from the marketing module's key.
            this.leadCarousel.setGardatixKey(carouselViewModelSecondaryGardatixKeyLiveDataGetValue);
        }
        // Included bindings run last, so they see the values just set on them in this pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(bffErrorDataBinding);
    }
}
