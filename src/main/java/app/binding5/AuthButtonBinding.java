/*
 * Binds a two-button authentication row to an AuthViewModel. setViewModel registers the model as
 * observed field 0, stores it and marks bit 0x1, and executeBindings reads the accent colour from
 * its authData to colour both buttons. Click listeners with source ids 1 and 2 are created once in
 * the constructor and routed back into handleClick, which calls the view model current at tap
 * time. Pending state lives in dirtyFlags under the binding's lock, and 0x2 is the full-rebind bit
 * set by invalidateAll.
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
import androidx.databinding.adapters.Converters;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public class AuthButtonBinding extends AuthButtonsBinding implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are no includes; only the info text is located by view id, into slot 3, while the
        // other slots are found through their binding tags.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.info_text, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    private long dirtyFlags = -1L;
    public AuthButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private AuthButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model at index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not declared here.
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Swaps the observed object at field 0, so property changes of the new model arrive
        // through onFieldChange and the previous model stops reporting.
        updateRegistration(0, ViewModel);
        this.mAuthViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAuthViewModelChange((AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAuthViewModelChange(AuthViewModel AuthViewModel, int fieldId) {
        // Only a whole-object notification marks 0x1; a change reported for a single property id
        // returns false and does not refresh the colours.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int authViewModelAuthDataAccentColor = 0;
        AuthData authViewModelAuthData = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthViewModel authViewModel = this.mAuthViewModel;
        // 0x3 covers a new view model or a full rebind. A null model or null authData leaves the
        // colour at 0, which as an ARGB int is fully transparent, so text and tints turn
        // transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            if (authViewModel != null) {
                // read authViewModel.authData
                authViewModelAuthData = authViewModel.getAuthData();
            }


            if (authViewModelAuthData != null) {
                // read authViewModel.authData.accentColor
                authViewModelAuthDataAccentColor = authViewModelAuthData.getAccentColor();
            }
        }
        // Listeners change only on a full rebind because the instances are final. With this wiring
        // a tap on primaryButton runs source id 2 (ERROR_CANCEL) and a tap on secondaryButton runs
        // id 1 (sign-up screen). Example: after setViewModel alone the flags are 0x1, so this
        // block is skipped and only the colours are rewritten.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(this.secondaryClickListener);
            this.secondaryButton.setOnClickListener(this.primaryClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // primaryButton
            this.primaryButton.setTextColor(authViewModelAuthDataAccentColor);
            // app:setStrokeBackgroundTint
            com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setStrokeBackgroundTint(this.primaryButton, authViewModelAuthDataAccentColor);
            // secondaryButton
            if(getBuildSdkInt() >= 21) {
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(authViewModelAuthDataAccentColor));
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same model
        // even if setViewModel runs in between; with no model the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AuthViewModel authViewModel = this.mAuthViewModel;
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {

                    authViewModel.showSignUpScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AuthViewModel authViewModel = this.mAuthViewModel;
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {

                    authViewModel.handleAuthAction(AuthAction.ERROR_CANCEL);
                }
                break;
            }
        }
    }
    // flag mapping
        // 0x1 authViewModel
        // 0x2 full rebind
}
