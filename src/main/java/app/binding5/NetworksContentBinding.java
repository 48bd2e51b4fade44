/*
 * Binds a networks screen made of a RecyclerView of sections plus an included error view.
 * setViewModel registers a NetworksViewModel. executeBindings reads its sections LiveData and item
 * callback to fill the list, and its error LiveData to feed the error binding. Four observed local
 * fields each map to one dirty bit through onFieldChange, and the included binding shares this
 * binding's lifecycle owner, invalidation and pending state.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import events.EventHandler;
import app.resources3.BR;
import app.resources3.ResourceIds2;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.networks.binding.NetworkBinding;
import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.BrandItem;

import java.util.List;

/**
 * View binding for networks content.
 */
public class NetworksContentBinding extends NetworksListBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // Three slots. The root in slot 0 contains the bff_error_data_view include, whose binding
        // is placed in slot 2.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{2}, new int[]{ResourceIds2.bff_error_data_view});
    }

    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final SelectionItemBinding errorDataBinding;
    /**
     * Bit 0x1 is the error LiveData, 0x2 the ErrorState value, 0x4 the view model, 0x8 the
     * sections LiveData and 0x10 a full invalidation. The constructor's invalidateAll replaces the
     * -1 start value with 0x10.
     */
    private long dirtyFlags = -1;

    public NetworksContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private NetworksContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 4 matches registration ids 0 to 3 used in executeBindings and
        // setViewModel.
        super(bindingComponent, root, 4, (RecyclerView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        errorDataBinding = (SelectionItemBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(errorDataBinding);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // local field #2
    private boolean onChangeViewModel(NetworksViewModel viewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // local field #0
    private boolean onChangeErrorDataLiveData(MutableLiveData<ErrorState> errorData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // local field #1
    private boolean onChangeErrorData(ErrorState errorData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // local field #3
    private boolean onChangeItemsLiveData(MutableLiveData<List<BffSection>> itemsLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ErrorState errorData = null;
        List<BffSection> items = null;
        LiveData<List<BffSection>> itemsLiveData = null;
        NetworksViewModel viewModel = this.viewModel;
        ErrorState errorData1 = null;
        EventHandler<BrandItem> itemCallback = null;
        LiveData<ErrorState> errorDataLiveData = null;
        // Mask 0x1f is any bit, so a pass with flags set always enters this block.
        if ((dirty & 0x1fL) != 0) {
            // Mask 0x1c covers the view model, the sections LiveData or a full invalidation. For
            // example, a sections update sets 0x8: it matches 0x1c but not 0x17, so only the list
            // is rebound.
            if ((dirty & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBrandTiles()
                    itemCallback = viewModel.getBrandTiles();
                    // read viewModel.getSections2()
                    itemsLiveData = viewModel.getSections2();
                }
                // read items
                updateLiveDataRegistration(3, itemsLiveData);

                if (itemsLiveData != null) {
                    // read items.getValue()
                    items = itemsLiveData.getValue();
                }
            }
            // Mask 0x17 covers the error LiveData, the error value, the view model or a full
            // invalidation.
            if ((dirty & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getError()
                    errorDataLiveData = viewModel.getError();
                }
                // read errorData
                updateLiveDataRegistration(0, errorDataLiveData);

                if (errorDataLiveData != null) {
                    // read errorData.getValue()
                    errorData = errorDataLiveData.getValue();
                }
                // read errorData
                updateRegistration(1, errorData);
                // When there is no error, errorData1 stays null and null is passed to the error
                // binding.
                if (errorData != null) {
                    errorData1 = errorData;
                }
            }
        }
        if ((dirty & 0x17L) != 0) {
            this.errorDataBinding.setSelection(errorData1);
        }
        if ((dirty & 0x1cL) != 0) {
            // Items and callback are both null when there is no view model, and are passed on as
            // they are.
            NetworkBinding.bindNetworkSections(this.recyclerView, items, itemCallback);
        }
        // Runs after this binding's own updates, so the included view applies the error state set
        // just above in the same pass.
        executeBindingsOn(errorDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either this binding or its included error binding has
        // unapplied changes.
        if (errorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable NetworksViewModel ViewModel) {
        // Registering before storing the field replaces any earlier view model observed at slot 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NetworksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full rebind covers its views too.
        errorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler. An unknown slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeErrorDataLiveData((MutableLiveData<ErrorState>) object, fieldId);
            case 1:
                return onChangeErrorData((ErrorState) object, fieldId);
            case 2:
                return onChangeViewModel((NetworksViewModel) object, fieldId);
            case 3:
                return onChangeItemsLiveData((MutableLiveData<List<BffSection>>) object, fieldId);
        }
        return false;
    }
}
