/*
 * Binds the home screen layout to a HomeViewModel. It observes the view model, its error and
 * sections LiveData, the error state and the loading flag, and each change sets a bit in one
 * shared dirty mask. On the next executeBindings pass, only the views whose masks contain a set
 * bit are refreshed: the gradient background, the included error view, the loading container with
 * its included auth-button content, and the sections list. Both included bindings get this
 * binding's lifecycle owner, invalidation and pending-state checks, and they run their own
 * bindings at the end of each pass.
 */
package app.binding5;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.AnimatedGradientBindings;
import app.retry.ErrorState;

import com.cylara.android.widget.sydaro.carousel.mobile.MobileSydaRoBackground;
import com.cylara.android.widget.sydaro.carousel.mobile.MobileSydaRoCarousel;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapterKt;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffSection;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import java.util.List;

public class HomeFragmentNewBindingImpl extends HomeFragmentNewBinding {

    /**
     * Maps container views to included layouts. The view at binding index 1 hosts the error layout
     * bound at index 5, and the view at index 3 hosts the auth-button content bound at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings fills slots 6 and 7 with these views by looking them up by id, not by binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final SelectionItemBinding errorViewBinding;
    @NonNull
    private final FrameLayout loadingContainer;
    @Nullable
    private final AuthButtonLoadingContentBinding authButtonBinding;
    // Bits of the bindings that still have to be refreshed
    private long dirtyFlags;

    static {
        // The count of 8 matches the array size given to mapBindings. Slots 0 to 3 are tagged
        // views, 4 and 5 the included bindings, and 6 and 7 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"bff_error_data_view"}, new int[]{5},
                new int[]{ResourceIds2.bff_error_data_view});
        sIncludes.setIncludes(3, new String[]{"auth_button_loading_content"}, new int[]{4},
                new int[]{ResourceIds2.auth_button_loading_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.carouselBackgroundView, 6);
        sViewsWithIds.put(ResourceIds.carousel, 7);
    }

    public HomeFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 8-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * A whole-object change sets bit 8, which every refresh mask includes. carouselVisible and
     * gradientStartColor set bits 32 and 64, which only the gradient mask 232 reads. Returning
     * true lets the framework schedule a rebind; other property ids are ignored.
     */
    private boolean onChangeViewModel(HomeViewModel homeViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == BR.carouselVisible) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == BR.gradientStartColor) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is read only by the error-view mask 139.
     */
    private boolean onChangeErrorLiveData(MutableLiveData<ErrorState> mutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 also feeds mask 139, so that branch re-reads the error value and rebinds the error
     * view.
     */
    private boolean onChangeErrorState(ErrorState errorState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is read only by the sections mask 140.
     */
    private boolean onChangeSectionsLiveData(MutableLiveData<List<BffSection>> mutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is read only by the loading mask 152.
     */
    private boolean onChangeLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        ObservableBoolean observableBoolean;
        int gradientStartColor;
        int gradientEndColor;
        List<BffSection> list;
        ErrorState errorState;
        boolean bool;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // updating then sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.mHomeViewModel;
        // The masks are 139 = 128|8|2|1 for the error view, 232 = 128|64|32|8 for the gradient,
        // 140 = 128|8|4 for the sections and 152 = 128|16|8 for loading. Example: only the loading
        // flag changed, so j = 16. Only the 152 branch runs, and the other values keep their
        // defaults and are not applied.
        if ((0xFFL & j) != 0) {
            if ((j & 139) != 0) {
                LiveData<ErrorState> error = homeViewModel != null ? homeViewModel.getError() : null;
                // Registering on each pass moves slot 0 onto the current view model's error
                // LiveData; passing null clears the slot.
                updateLiveDataRegistration(0, error);
                errorState = error != null ? error.getValue() : null;
                // The ErrorState value itself is observed in slot 1, so changes inside it reach
                // onChangeErrorState.
                updateRegistration(1, errorState);
            } else {
                errorState = null;
            }
            // With no view model, both colors stay 0 and the gradient below is still applied with
            // them.
            if ((j & 232) != 0 && homeViewModel != null) {
                gradientEndColor = homeViewModel.getIndicatorOffset();
                gradientStartColor = homeViewModel.getSlideIndex();
            } else {
                gradientStartColor = 0;
                gradientEndColor = 0;
            }
            if ((j & 140) != 0) {
                LiveData<List<BffSection>> sections2 = homeViewModel != null ? homeViewModel.getSections2() : null;
                updateLiveDataRegistration(2, sections2);
                list = sections2 != null ? sections2.getValue() : null;
            } else {
                list = null;
            }
            if ((j & 152) != 0) {
                observableBoolean = homeViewModel != null ? homeViewModel.getLoading() : null;
                // Slot 4 follows the current loading flag, so its changes reach onChangeLoading.
                updateRegistration(4, observableBoolean);
                // The flag turns on once the page is published, so the loading views show while it is
                // off; a null ObservableBoolean counts as off, so bool becomes true.
                boolean z = observableBoolean != null ? observableBoolean.get() : false;
                bool = !z;
            } else {
                bool = false;
            }
        } else {
            observableBoolean = null;
            bool = false;
            list = null;
            errorState = null;
            gradientEndColor = 0;
            gradientStartColor = 0;
        }
        if ((j & 232) != 0) {
            AnimatedGradientBindings.applyAnimatedGradient(this.rootLayout, gradientStartColor, gradientEndColor, GradientDrawable.Orientation.TL_BR);
        }
        // The error view receives null when there is no view model or no error value yet.
        if ((j & 139) != 0) {
            this.errorViewBinding.setSelection(errorState);
        }
        if ((j & 152) != 0) {
            // One value drives both the container visibility and the included auth-button content.
            // Example: a null view model gives bool = true, so both show loading.
            ViewBindingAdapterKt.setVisible(this.loadingContainer, bool);
            this.authButtonBinding.setLoading(bool);
        }
        if ((j & 140) != 0) {
            // The list may be null; the view model is passed along with it.
            BffSectionsBindingAdapterKt.bindSections(this.recyclerView, list, homeViewModel);
        }
        // The included bindings run after this pass has pushed values into them, so they draw the
        // current error state and loading flag in the same frame.
        ViewDataBinding.executeBindingsOn(this.authButtonBinding);
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel bundle) {
        // The slot 3 subscription moves to the new model, or is cleared for null, before the field
        // is replaced. Bit 8 then makes every mask recompute from the new model.
        updateRegistration(3, bundle);
        this.mHomeViewModel = bundle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.authButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 instead of OR-ing replaces any partial bits, because 128 alone is in
            // every mask. The included bindings are invalidated too, so the next pass redraws them
            // fully.
            dirtyFlags = 128L;
        }
        authButtonBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration and updateLiveDataRegistration;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLiveData((MutableLiveData<ErrorState>) object, fieldId);
            case 1:
                return onChangeErrorState((ErrorState) object, fieldId);
            case 2:
                return onChangeSectionsLiveData((MutableLiveData<List<BffSection>>) object, fieldId);
            case 3:
                return onChangeViewModel((HomeViewModel) object, fieldId);
            case 4:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authButtonBinding.setLifecycleOwner(lifecycleOwner);
        errorViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int mId, @Nullable Object variable) {
        boolean bool = true;
        if (BR.viewModel == mId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            bool = false;
        }
        return bool;
    }

    private HomeFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches.
        super(bindingComponent, root, 5, (MobileSydaRoCarousel) bindings[7],
                (MobileSydaRoBackground) bindings[6], (NestedCoordinatorLayout) bindings[1],
                (RecyclerView) bindings[2]);
        // -1 sets every bit until invalidateAll narrows the mask to 128 at the end of
        // construction.
        this.dirtyFlags = -1;
        // Clearing tags removes the markers mapBindings used to find these views; the recycler
        // view instead gets the tag "home".
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorViewBinding = (SelectionItemBinding) bindings[5];
        // This links each included binding to this one as its parent.
        setContainedBinding(this.errorViewBinding);
        this.loadingContainer = (FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.authButtonBinding = (AuthButtonLoadingContentBinding) bindings[4];
        setContainedBinding(this.authButtonBinding);
        this.recyclerView.setTag("home");
        setRootTag(root);
        invalidateAll();
    }

}
