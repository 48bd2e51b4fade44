/*
 * Binds one provider row, in which the text view shows the display name of an AuthMVPD item.
 * setMvpd marks bit 0x2 and invalidateAll marks 0x4. executeBindings reads the name only when one
 * of those bits is set, and writes it to the text view, or writes null when there is no item. The
 * providers view model is only stored.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public class AuthMvpdBinding extends ViewProviderItemHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView mvpdText;

    /**
     * Bits: 0x1 providers field change, 0x2 item, 0x4 full invalidate.
     */
    private long dirtyFlags = -1L;

    public AuthMvpdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setMvpd(@Nullable AuthMVPD mvpd) {
        this.authMvpd = mvpd;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The item is notified under BR.item, the id that setVariable maps to setMvpd.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setProviders(@Nullable ProvidersViewModel providers) {
        // Only stored: no flag, registration or rebind follows.
        this.providersViewModel = providers;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the providers slot; a change there sets 0x1, which
                // executeBindings does not test.
                return onProvidersChanged((ProvidersViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onProvidersChanged(ProvidersViewModel providers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMvpd((AuthMVPD) variable);
        } else if (BR.viewModel == variableId) {
            setProviders((ProvidersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthMVPD mvpd = this.authMvpd;
        // 0x6 means item or invalidate. For example, after setMvpd with a non-null item the flags
        // are 0x2, so the display name is read and set; with a null item the text is set to null.
        long value = dirtyFlags & (0x6L);
        String mvpdDisplayName = value != 0 && mvpd != null ? mvpd.getMvpdDisplayName() : null;
        if (value != 0) {
            TextViewBindingAdapter.setText(this.mvpdText, mvpdDisplayName);
        }
    }

    private AuthMvpdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mvpdText = (TextView) bindings[1];
        this.mvpdText.setTag(null);
        setRootTag(root);
        // Triggers the first bind through 0x4.
        invalidateAll();
    }
}
