/*
 * Binds a sign-in landing layout to a VodAuthPromptViewModel, and taps on three views are routed
 * through handleClick to that view model. The view model arrives through setVariable or setState,
 * which registers it as local field 0 so that its BR.all notifications mark the binding dirty.
 * executeBindings reacts only to the full-rebind bit and attaches the listeners. The view model is
 * not read there but is looked up at click time, so replacing it needs no listener rebinding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.flow.VodAuthPromptViewModel;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.R;

public class IdentityLandingBinding extends ActionButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.identity_landing_line_1, 4);
        viewIds.put(R.id.identity_landing_already, 5);
    }

    @Nullable
    private final View.OnClickListener onLinkClick;
    @Nullable
    private final View.OnClickListener onPrimaryClick;
    @Nullable
    private final View.OnClickListener onSecondaryClick;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitle;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind; the initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public IdentityLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private IdentityLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which setState uses through
        // updateRegistration; the casts hand slots 1, 5, 4 and 2 to the superclass in the order
        // its constructor takes them.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.tertiaryText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.onLinkClick = new ClickListener(this, 3);
        this.onPrimaryClick = new ClickListener(this, 1);
        this.onSecondaryClick = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((VodAuthPromptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable VodAuthPromptViewModel State) {
        // Registers this view model as observable local field 0, so that its property changes
        // reach onFieldChange.
        updateRegistration(0, State);
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((VodAuthPromptViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(VodAuthPromptViewModel ViewModel, int fieldId) {
        // Only the whole-object notification BR.all marks the binding dirty; a change to any
        // single property returns false and triggers no rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setState alone, dirtyFlags is 0x1, so this test fails and the listeners
        // already set by the first pass are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.onPrimaryClick);
            this.tertiaryText.setOnClickListener(this.onSecondaryClick);
            this.subtitle.setOnClickListener(this.onLinkClick);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read when the tap happens; if it is null, every case does nothing.
        final VodAuthPromptViewModel viewModel = this.state;
        switch (sourceId) {
            case 1: {
                boolean viewModelNotNull = ((viewModel) != (null));
                if (viewModelNotNull) {


                    viewModel.onCreateAccountClicked();
                }
            }
            break;
            case 2: {
                boolean viewModelNotNull = ((viewModel) != (null));
                if (viewModelNotNull) {


                    viewModel.onSignInWithEmailClicked();
                }
            }
            break;
            case 3: {
                boolean viewModelNotNull = ((viewModel) != (null));
                if (viewModelNotNull) {


                    viewModel.onCloseClicked();
                }
            }
            break;
        }
    }
}
