/*
 * Binds a two-button bar to a SignOutViewModel. The first button calls onConfirm and the second
 * calls onCancel, through ItemClickListener ids 1 and 2 that both come back to onItemClick. The
 * listeners are attached only on a full invalidation, and the view model is read at click time, so
 * later view-model changes only set and clear flags. setViewModel registers the model as observed
 * field 0, so its changes mark bit 0x1.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ItemClickListener;
import com.cylara.nbctvapp.viewmodel.SignOutViewModel;

public class ButtonBarBinding extends RootLayoutBinding implements ItemClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray includedIds = null;
    /**
     * Bit 0x1 is set by a view-model change and bit 0x2 by full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatButton firstButton;
    @NonNull
    private final AppCompatButton secondButton;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, includedIds));

    }

    /**
     * Slot 0 is the RelativeLayout root and slots 1 and 2 are the buttons. The listener ids 1 and
     * 2 decide which branch onItemClick takes.
     */
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        this.firstButton = (AppCompatButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatButton) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        firstClickListener = new ItemClickListener(this, 1);
        secondClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    private boolean viewModelFieldChanged(SignOutViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Position 1 confirms and position 2 cancels. Any other position does nothing, and so does
     * either branch while no view model is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        if (position != 1) {
            if (position == 2) {
                SignOutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCancel();
                }
            }
        } else {
            SignOutViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onConfirm();
            }
        }
    }

    /**
     * updateRegistration runs before the field is assigned, which moves observation in slot 0 to
     * the new model, or drops it when null.
     */
    @Override
    public void setViewModel(@Nullable SignOutViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation sets bit 0x2, so the listeners are attached once and reused.
        if ((dirtyFlags & 0x2L) != 0L) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwriting the flags with 0x2, not ORing, clears bit 0x1, since nothing in executeBindings
     * depends on it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return viewModelFieldChanged((SignOutViewModel) object, fieldId);
    }

    /**
     * Only the viewModel id is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            setViewModel((SignOutViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
