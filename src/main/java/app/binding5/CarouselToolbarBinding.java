/*
 * Binds a toolbar layout whose app bar shows a featured carousel through an included child
 * binding, emptyState, which receives almost every variable. Setters and onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the bffViewModel parts whose bits are set, and pushes each changed value into emptyState
 * before running its bindings. invalidateAll sets bit 14, which every check in executeBindings
 * includes, so a full invalidate refreshes everything. The view model and its two observables are
 * tracked under local field ids 3, 2 and 4, and their changes come back through onFieldChange.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.ui.bffcomponent.state.SectionState;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import gardatix.coordinator.Coordinator;
import events.EventHandler;
import app.resources3.BR;
import resources.Layouts;
import resources.ResourceIds;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import java.util.List;

public class CarouselToolbarBinding extends LazyComponentData {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Four binding slots are mapped; the FrameLayout in slot 1 includes
        // view_featured_carousel, whose binding lands in slot 2.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(
            1, 
            new String[] {"view_featured_carousel"},
            new int[] {2},
            new int[] {Layouts.view_featured_carousel});
        // toolbar_layout is found by its id and stored in slot 3.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.toolbar_layout, 3);
    }

    public CarouselToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and the include binding by slot,
        // and the private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private CarouselToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, matching ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[3]
            , (CarouselBinding) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.appBar.setTag(null);
        this.carouselContainer.setTag(null);
        // Registering emptyState as a contained binding routes the rebinds it requests through
        // this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4000 instead of OR-ing it drops any single pending bits. Nothing is
                // lost, because every check in executeBindings includes 0x4000.
                mDirtyFlags = 0x4000L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        emptyState.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included carousel counts as pending here, because executeBindings
        // runs it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its generated BR id to the matching typed setter. An id this layout
        // does not use returns false and nothing is stored.
        boolean variableSet = true;
        if (BR.pageData == variableId) {
            setPageData((List<CarouselScrollPageData>) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.sectionState == variableId) {
            setSectionState((SectionState) variable);
        }
        else if (BR.currentPosition == variableId) {
            setCurrentPosition((Integer) variable);
        }
        else if (BR.bffViewModel == variableId) {
            setBffViewModel((BffViewModel) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.items == variableId) {
            setItems((EventHandler<Item>) variable);
        }
        else if (BR.largeItems == variableId) {
            setLargeItems((EventHandler<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((PageIndicatorDecoration.IndicatorAlignment) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((CarouselScrollListener.OnPageChangeCallback) variable);
        }
        else if (BR.hasMore == variableId) {
            setHasMore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionState(@Nullable SectionState SectionState) {
        this.mSectionState = SectionState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSectionStateChange((SectionState) object, fieldId);
            case 1 :
                return onCarouselIncludeChange((CarouselBinding) object, fieldId);
            case 2 :
                return onLiveDataChange((MutableLiveData<BffSection>) object, fieldId);
            case 3 :
                return onViewModelChange((BffViewModel) object, fieldId);
            case 4 :
                return onObservableBooleanChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSectionStateChange(SectionState object, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit; a single-property change is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarouselIncludeChange(CarouselBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataChange(MutableLiveData<BffSection> object, int fieldId) {
        // Fires when the registered LiveData emits; bit 0x4 makes the next pass re-read its value.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(BffViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableBooleanChange(ObservableBoolean object, int fieldId) {
        // Bit 0x10 makes the next pass re-read the featured carousel flag, and with it the app bar
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLoading(boolean loaded) {
        this.loading = loaded;
        // Each setter follows the same order: store the value, set its own bit under the lock,
        // notify observers of this property, then request a rebind that executeBindings will
        // serve.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setBffViewModel(@Nullable BffViewModel bffViewModel) {
        // updateRegistration moves the observer from any previous view model to this one under
        // local field 3, so later whole-object changes reach onViewModelChange.
        updateRegistration(3, bffViewModel);
        this.bffViewModel = bffViewModel;
        synchronized(this) {
            // Bit 0x8 falls under all three view model checks in executeBindings, so a new view
            // model re-reads the playback controller, the featured section and the featured
            // carousel flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bffViewModel);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment) {
        this.indicatorAlignment = indicatorAlignment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.indicatorAlignment);
        super.requestRebind();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.hasMore);
        super.requestRebind();
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.currentPosition);
        super.requestRebind();
    }

    @Override
    public void setPageData(@Nullable List<CarouselScrollPageData> pageData) {
        this.pageData = pageData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable EventHandler<Item> items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public void setLargeItems(@Nullable EventHandler<UpcomingLiveSlideItem> largeItems) {
        this.largeItems = largeItems;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.largeItems);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe with the same lifecycle as this
        // one.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so each value is read once for the whole pass.
        List<CarouselScrollPageData> pageData = this.pageData;
        boolean visible = this.visible;
        int currentPosition = this.currentPosition;
        BffViewModel bffViewModel = this.bffViewModel;
        boolean loading = this.loading;
        EventHandler<Item> items = this.items;
        EventHandler<UpcomingLiveSlideItem> largeItems = this.largeItems;
        PageIndicatorDecoration.IndicatorAlignment indicatorAlignment = this.indicatorAlignment;
        CarouselScrollListener.OnPageChangeCallback pageChangeCallback = this.pageChangeCallback;
        boolean hasMore = this.hasMore;
        // These defaults apply when bffViewModel or its observables are null: the app bar then
        // gets false, and the child gets a null section and controller.
        boolean featuredCarouselLoading = false;
        BffSection featuredSection = null;
        Coordinator playbackController = null;

        // 0x401c covers bits 2, 3, 4 and 14, meaning a change to the view model, its featured
        // section or its featured carousel flag, or a full invalidate.
        if ((dirtyFlags & 0x401cL) != 0) {
            if (((dirtyFlags & 0x4008L) != 0) && (bffViewModel != null)) {
                // read bffViewModel.getPlaybackController()
                playbackController = bffViewModel.getPlaybackController();
            }
            // Example: when only the LiveData emits, dirtyFlags is 0x4, so this branch runs and
            // the other two are skipped, leaving the app bar and the playback controller
            // untouched.
            if ((dirtyFlags & 0x400cL) != 0) {
                // read bffViewModel.featuredSection
                LiveData featuredSectionLiveData = null;
                if (bffViewModel != null) {
                    featuredSectionLiveData = bffViewModel.getFeaturedSection();
                }
                // Re-registering on each pass keeps field 2 pointing at the current view model's
                // LiveData, or clears it when there is no view model.
                updateLiveDataRegistration(2, featuredSectionLiveData);

                if (featuredSectionLiveData != null) {
                    // read bffViewModel.featuredSection.getValue()
                    featuredSection = (BffSection) featuredSectionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x4018L) != 0) {
                // read bffViewModel.isFeaturedCarousel
                ObservableBoolean featuredCarousel = null;
                if (bffViewModel != null) {
                    featuredCarousel = bffViewModel.isFeaturedCarousel();
                }
                // Registration mirrors the LiveData case, under field 4, so flag changes come back
                // through onObservableBooleanChange.
                updateRegistration(4, featuredCarousel);

                if (featuredCarousel != null) {
                    // read bffViewModel.isFeaturedCarousel.get()
                    featuredCarouselLoading = featuredCarousel.get();
                }
            }
        }

        if ((dirtyFlags & 0x4018L) != 0) {
            // The app bar visibility follows the featured carousel flag and is false when there is
            // no view model.
            ViewBindingAdapterKt.setVisible(this.appBar, featuredCarouselLoading);
        }
        // Each remaining check pairs one variable's bit with 0x4000, so a value reaches emptyState
        // when it changed or on a full invalidate. The sectionState and carousel include bits feed
        // no view here.
        if ((dirtyFlags & 0x4080L) != 0) {
            this.emptyState.setCurrentPage(currentPosition);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.emptyState.setScrollable(hasMore);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.emptyState.setPageChangeCallback(pageChangeCallback);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.emptyState.setIndicatorsVisible(visible);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.emptyState.setLoading(loading);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.emptyState.setIndicatorAlignment(indicatorAlignment);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.emptyState.setPageDataList(pageData);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.emptyState.setItems(items);
        }
        // This uses the same mask as the read above, so a null featuredSection is pushed only when
        // the section was actually re-read.
        if ((dirtyFlags & 0x400cL) != 0) {
            this.emptyState.setCarouselItem(featuredSection);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.emptyState.setAuthOrContent(playbackController);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.emptyState.setContentItems(largeItems);
        }
        // Runs the child's pending bindings now, so the values just set take effect in this pass.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): sectionState
        flag 1 (0x2L): carouselInclude
        flag 2 (0x4L): bffViewModel.featuredSection
        flag 3 (0x8L): bffViewModel
        flag 4 (0x10L): bffViewModel.isFeaturedCarousel
        flag 5 (0x20L): pageData
        flag 6 (0x40L): visible
        flag 7 (0x80L): currentPosition
        flag 8 (0x100L): loading
        flag 9 (0x200L): items
        flag 10 (0x400L): largeItems
        flag 11 (0x800L): indicatorAlignment
        flag 12 (0x1000L): pageChangeCallback
        flag 13 (0x2000L): hasMore
        flag 14 (0x4000L): null
    flag mapping end*/
}
