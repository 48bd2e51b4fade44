/*
 * Concrete success-screen binding. It maps two views by id, a button and a linear layout, and
 * hands them to its base class. Each of the three boolean setters stores its value, ORs its own
 * dirty bit (0x1, 0x2 or 0x4), notifies listeners and requests a rebind, and invalidateAll sets
 * 0x8. executeBindings only clears the bits, so these values never reach a view here, and no
 * observable fields are registered.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import com.cylara.commonui.databinding.AuthBinding3;

/**
 * Implementation for the auth_success_fragment layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class AuthSuccessFragmentBinding extends AuthBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is a slot in the bindings array: slot 1 becomes the button and slot 2 the
        // linear layout. The constructor never reads slot 0.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.start_watching_button, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.peacock_success_view, 2);
    }

    public AuthSuccessFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AuthSuccessFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies above the three variable bits (0x1, 0x2, 0x4), so a full rebind never
            // shares a bit with a variable change.
            dirtyFlags = 0x8L;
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
        if (BR.showPassword == variableId) {
            // safeUnbox turns a null Boolean into false, so setVariable(BR.showPassword, null)
            // stores false instead of throwing.
            setShowPassword(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.checked == variableId) {
            setChecked(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.showLoading == variableId) {
            setShowLoading(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // Any other id returns false, and no state changes.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowPassword(boolean showPassword) {
        this.mShowPassword = showPassword;
        synchronized(this) {
            // Each setter ORs only its own bit. For example, setShowPassword then setChecked
            // leaves 0x3 pending until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPassword);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits in one step; none of the stored booleans are applied to views.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
