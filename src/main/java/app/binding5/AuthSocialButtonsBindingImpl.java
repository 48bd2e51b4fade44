/*
 * Concrete social-buttons binding that tracks only the view-model variable. setViewModel and
 * invalidateAll set dirty bits and request a rebind, and executeBindings only clears those bits.
 * No observable fields are registered, so onFieldChange always reports no change. The constructor
 * ends with invalidateAll, which queues a first pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Implementation for the auth_social_buttons layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class AuthSocialButtonsBindingImpl extends AuthSocialButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public AuthSocialButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-entry array, with no views mapped by id. The private constructor
        // never reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AuthSocialButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing can be registered for observation, which fits the
        // onFieldChange that always returns false.
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and 0x1 the view model. Assigning here, instead of
            // ORing, drops a pending 0x1, which does no harm because executeBindings treats every
            // bit alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null value is stored as a null view model. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits under the lock makes hasPendingBindings return false afterwards.
            // No view is written in this pass.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
