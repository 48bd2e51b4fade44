/*
 * Binds a screen made of a browse frame, a content frame and two included layouts: a toolbar whose
 * label is set from a string resource, and an error view that shows the ErrorState held in the
 * view model's error LiveData. Setting the view model starts observing it, marks a dirty bit and
 * requests a rebind. The change callbacks only set bits. executeBindings later reads those bits to
 * decide which values to reread, pushes them into the included bindings, and then runs those
 * bindings itself.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.nbcu.tve.bravotv.androidtv.R;
import viewmodel.BaseViewModel;

public class BackToStartErrorBinding extends StackSection {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        // There are 4 binding slots. View 0 (the browse frame) includes the error layout into slot
        // 3, and view 1 (the content frame) includes the toolbar layout into slot 2. That is why
        // the constructor casts bindings[2] and bindings[3] to those binding types.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{3}, new int[]{R.layout.bff_error_data_view});
        includedLayouts.setIncludes(1, new String[]{"view_back_to_start"}, new int[]{2}, new int[]{R.layout.view_back_to_start});
        idToIndex = null;
    }

    /**
     * Binding of the included error layout taken from slot 3. It is handed the current ErrorState
     * and is executed after this binding's own updates.
     */
    @Nullable
    private final ViewModelBinding errorDataBinding;

    public BackToStartErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 4-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, idToIndex));
    }

    private BackToStartErrorBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 passed to super is the number of observer slots, matching local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (app.databinding2.TitleTextBinding) bindings[2]
                , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
        );
        // Marks the toolbar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        // Clearing the tags drops the layout-time binding tags that mapBindings used to locate
        // these views.
        this.browseFrame.setTag(null);
        this.contentFrame.setTag(null);
        this.errorDataBinding = (ViewModelBinding) bindings[3];
        setContainedBinding(this.errorDataBinding);
        setRootTag(root);
        // Starts with everything pending, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and falls in both masks executeBindings tests (0x4b and
            // 0x40). One pass therefore rereads the error and sets the label. The bits are
            // assigned rather than ORed because 0x40 already covers any older bit.
            dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        errorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; otherwise either included binding with unapplied changes
        // also counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 139 and 95 are matched by literal value. Any id not matched leaves variableSet
        // false, so the caller learns this layout has no such variable.
        if (139 == variableId) {
            setSecondFocusListener((android.view.View.OnFocusChangeListener) variable);
        } else if (95 == variableId) {
            setFirstFocusListener((android.view.View.OnFocusChangeListener) variable);
        } else if (BR.viewModel == variableId) {
            setItem((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFirstFocusListener(@Nullable android.view.View.OnFocusChangeListener FirstFocusListener) {
        // Stores the listener on the inherited field without setting a dirty bit or requesting a
        // rebind.
        this.sideFocusListener = FirstFocusListener;
    }

    public void setSecondFocusListener(@Nullable android.view.View.OnFocusChangeListener SecondFocusListener) {
        this.contentFocusListener = SecondFocusListener;
    }

    public void setItem(@Nullable BaseViewModel Item) {
        // Moves observer slot 1 to the new item, so its property changes reach onFieldChange with
        // local id 1. A null item just unregisters the slot.
        updateRegistration(1, Item);
        this.railModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is one observer slot. Every handler reacts only to field id 0, the
        // whole-object change, sets its bit and returns true so a rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<app.retry.ErrorState>) object, fieldId);
            case 1:
                return onItemChanged((BaseViewModel) object, fieldId);
            case 2:
                return onBackToStartBindingChanged((app.databinding2.TitleTextBinding) object, fieldId);
            case 3:
                return onResultChanged((app.retry.ErrorState) object, fieldId);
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

    private boolean onItemChanged(BaseViewModel Item, int fieldId) {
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

    private boolean onResultChanged(app.retry.ErrorState result, int fieldId) {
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

    @Override
    protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock. Changes that arrive while bindings run then
    // set fresh bits and cause another pass instead of being lost.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String toolbarLabel = null;
    LiveData itemError = null;
    BaseViewModel item = this.railModel;
    app.retry.ErrorState itemErrorResult = null;

            // 0x4b covers the full-refresh bit, the item (0x2), the error LiveData (0x1) and the
            // ErrorState (0x8). For example, a new value posted to the LiveData sets 0x1 and leads
            // here to reread getValue().
            if ((dirtyFlags & 0x4bL) != 0) {


                    if (item != null) {
                        // read item.error
                        itemError = item.getError();
                    }
                // Points slot 0 at the current item's LiveData, so a previous item's LiveData
                // stops triggering rebinds. Observing LiveData needs the lifecycle owner passed
                // through setLifecycleOwner.
                updateLiveDataRegistration(0, itemError);


                    if (itemError != null) {
                        // read item.error.result
                        itemErrorResult = (app.retry.ErrorState) itemError.getValue();
                    }
                // The ErrorState itself is observed too, so its property changes set 0x8 and come
                // back through this block.
                updateRegistration(3, itemErrorResult);
            }


            // The label depends only on the full-refresh bit, so it is read from resources once
            // per invalidateAll.
            if ((dirtyFlags & 0x40L) != 0) {


                    // read @string/back_to_start_return_start
                    toolbarLabel = getRoot().getResources().getString(R.string.back_to_start_return_start);
            }
            if ((dirtyFlags & 0x40L) != 0) {

                    this.toolbar.setLabel(toolbarLabel);
            }
            if ((dirtyFlags & 0x4bL) != 0) {

                    // With no item, or no value in the LiveData, the error binding receives null.
                    this.errorDataBinding.setViewModel(itemErrorResult);
            }
        // The children run after their variables are set, so they apply the new values in this
        // same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorDataBinding);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
