/*
 * Binds a shows tab whose root frame holds a shows include and an error include. The shows include
 * receives the view model and a content section; the error include receives the current error
 * state. The view model's error LiveData and that LiveData's value are both registered as observed
 * local fields. A new error value therefore reaches onFieldChange, sets a dirty bit and makes
 * executeBindings re-read and push it. Setters and observers only set bits under the lock;
 * executeBindings takes a snapshot of them, rebinds what they cover, then runs both includes.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;
import app.resources3.ResourceIds2;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.ShowSection;

public class BffShowsBinding extends ShowsTabFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        // The root at slot 0 hosts both includes: the shows layout at slot 1 and the error layout
        // at slot 2.
        sIncludes.setIncludes(0
            , new String[] {"view_shows", "bff_error_data_view"}
            , new int[] {1, 2}
            , new int[] {ResourceIds2.view_shows, ResourceIds2.bff_error_data_view});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @Nullable
    private final BffBinding mShowsView;
    @NonNull
    private final FrameLayout mRootFrame;
    @Nullable
    private final SelectionItemBinding mErrorView;

    public BffShowsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BffShowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 error LiveData, 1 its ErrorState value, 2 view model, with dirty
        // bits 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
            );
        this.mShowsView = (BffBinding) bindings[1];
        setContainedBinding(this.mShowsView);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mErrorView = (SelectionItemBinding) bindings[2];
        setContainedBinding(this.mErrorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it alone matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        mShowsView.invalidateAll();
        mErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mShowsView.hasPendingBindings()) {
            return true;
        }
        if (mErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BffViewModel) variable);
        }
        else if (BR.bffData == variableId) {
            setBffData((ShowSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BffViewModel ViewModel) {
        // Moves the slot-2 observer to the new view model. A null drops the observer on the old
        // one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setBffData(@Nullable ShowSection BffData) {
        // Stored in bffItem without registration, so edits inside the section do not rebind. Only
        // calling this setter again sets bit 0x8.
        this.bffItem = BffData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bffData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<ErrorState>) object, fieldId);
            case 1 :
                return onChangeDataValue((ErrorState) object, fieldId);
            case 2 :
                return onChangeViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<ErrorState> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataValue(ErrorState DataValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Without an owner, the error LiveData registered in executeBindings is not observed, and
        // new error values never trigger a rebind.
        super.setLifecycleOwner(lifecycleOwner);
        mShowsView.setLifecycleOwner(lifecycleOwner);
        mErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelError = null;
        BffViewModel viewModel = this.viewModel;
        ErrorState dataValue = null;
        ShowSection bffData = this.bffItem;

        // 0x17 covers the LiveData, its value, the view model and a full rebind. The error chain
        // is therefore re-read on every change except a content-only one (0x8).
        if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // A null view model leaves the LiveData null, and the registration below then
                    // drops any earlier observer.
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(0, viewModelError);

                if (viewModelError != null) {
                    // getValue is null until the LiveData holds a value, so the error view may
                    // receive null.
                    dataValue = (ErrorState) viewModelError.getValue();
                }
                // Slot 1 observes the ErrorState itself, so a whole-object change on it sets 0x2.
                updateRegistration(1, dataValue);
        }
        // 0x14 means the view model changed or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mShowsView.setBffViewModel(viewModel);
        }
        // 0x18 means the content changed or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mShowsView.setBffContent(bffData);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.mErrorView.setSelection(dataValue);
        }
        executeBindingsOn(mShowsView);
        executeBindingsOn(mErrorView);
    }
    // All bits set so the first pass binds everything.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
