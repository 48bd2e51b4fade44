/*
 * Binds a browse grid screen to a networks view model: the error state goes to an included error
 * view, the gradient background goes to the grid, and the section list is passed with the model to
 * bindNetworkSections. Five field slots watch the model, three of its LiveData values and the
 * current error state object, and each slot sets one dirty bit. executeBindings re-reads only the
 * sources whose bits are set, registers them again and then pushes their values, so a change in
 * one LiveData does not refresh the others.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bff.networks.NetworkCollectionBindingAdapters;

import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BffSection;
import com.nbcu.tve.bravotv.androidtv.R;

import networks.NetworksViewModel2;

import java.util.List;

import app.retry.ErrorState;

public class GridErrorBinding extends BrowseGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 0x1 error LiveData, 0x2 gradient LiveData, 0x4 sections LiveData, 0x8 error state
     * object, 0x10 view model, 0x20 full invalidate. It starts at -1 until the constructor's
     * invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final ViewModelBinding errorBinding;

    static {
        // The root (slot 0) includes bff_error_data_view as slot 2, which becomes errorBinding; no
        // views are found by id alone.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{2}, new int[]{R.layout.bff_error_data_view});
        VIEW_IDS = null;
    }

    public GridErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3,
                        INCLUDED_LAYOUTS,
                        VIEW_IDS));
    }

    private GridErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed field slots, 0 to 4, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (BrowseFrameLayout) bindings[0]
                , (VerticalGridView) bindings[1]);
        this.errorBinding = (ViewModelBinding) bindings[2];
        setContainedBinding(this.errorBinding);
        this.browseLayout.setTag(null);
        this.gridView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every group dirty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x39, 0x34 and 0x32), so this one bit
            // refreshes everything.
            dirtyFlags = 0x20L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(@Nullable NetworksViewModel2 viewModel) {
        // Slot 4 is pointed at the new model before it is stored, so a field change on the model
        // sets 0x10 through onViewStateChanged; passing null drops the old registration.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            setViewModel((NetworksViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot numbers used by the registration calls to their handlers; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onDataChanged((MutableLiveData<ErrorState>) object, fieldId);
            case 1:
                return onGradientChanged((LiveData<GradientBackground>) object, fieldId);
            case 2:
                return onListChanged((MutableLiveData<List<BffSection>>) object, fieldId);
            case 3:
                return onItemChanged((ErrorState) object, fieldId);
            case 4:
                return onViewStateChanged((NetworksViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onViewStateChanged(NetworksViewModel2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onDataChanged(MutableLiveData<ErrorState> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onItemChanged(ErrorState state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onGradientChanged(LiveData<GradientBackground> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(MutableLiveData<List<BffSection>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner; LiveData registered on this binding is observed only
        // while a lifecycle owner is set.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes made during the bind are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NetworksViewModel2 viewModel = this.viewModel;
        List<BffSection> sectionList = null;
        ErrorState state = null;
        GradientBackground data = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 covers the error LiveData, the state object, the model and full invalidate. The
            // LiveData is fetched again from the model and registered on slot 0, and its current
            // value is registered on slot 3, so a change inside the state also triggers a rebind.
            if ((dirtyFlags & 0x39L) != 0) {
                LiveData<ErrorState> error = null;
                if (viewModel != null) {
                    error = viewModel.getError();
                }
                // Registering on every pass keeps up with a model that hands out a different
                // LiveData; a null model registers null, which clears the slot.
                updateLiveDataRegistration(0, error);
                if (error != null) {
                    state = error.getValue();
                }
                updateRegistration(3, state);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<List<BffSection>> sections = null;
                if (viewModel != null) {
                    sections = viewModel.getSections2();
                }
                // Example: a new list posted to this LiveData fires slot 2 and sets 0x4, so only
                // this read and bindNetworkSections run.
                updateLiveDataRegistration(2, sections);
                if (sections != null) {
                    sectionList = sections.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // The gradient LiveData is reached through the model's GradientBackgroundEvent, so
                // a null model or a null event leaves data null.
                GradientBackgroundEvent gradient = null;
                if (viewModel != null) {
                    gradient = viewModel.getGradientBackgroundEvent();
                }
                LiveData<GradientBackground> gradientData = null;
                if (gradient != null) {
                    gradientData = gradient.getGradientBackground();
                }
                updateLiveDataRegistration(1, gradientData);
                if (gradientData != null) {
                    data = gradientData.getValue();
                }
            }
        }
        // With a null model, or an error LiveData holding no value, the error view receives a null
        // state.
        if ((dirtyFlags & 0x39L) != 0) {
            this.errorBinding.setViewModel(state);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            GradientBackgroundTransitionBindingAdapter.changeBackgroundOnGradientChange(this.gridView, data);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            NetworkCollectionBindingAdapters.bindNetworkSections(this.gridView, viewModel, sectionList);
        }
        // The error view runs its own pending bindings after its state has been set above.
        executeBindingsOn(this.errorBinding);
    }
}
