/*
 * Binds the sign-up frame of the authentication screen to an AuthViewModel. It tints the primary
 * and secondary buttons with the view model's button color, hands the same view model to an
 * included social-buttons binding, and routes two click listeners back into the view model.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits and updates just the affected views. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

import app.clicks.ClickListener;
import resources.BindingIds;
import resources.LayoutIds;
import resources.ViewIds;

public class AuthSignUpFrameBindingImpl extends AuthFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @Nullable
    private final AuthSocialButtonsBinding mboundView1;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener emailSignInClickListener;

    static {
        // Eight binding slots in all. The social-buttons layout is included inside slot 1, and its
        // binding is stored in slot 5, which the constructor reads back as mboundView1.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"auth_social_buttons"}, new int[] {5}, new int[] {LayoutIds.auth_social_buttons});
        // These views are found by id: sign_in_text goes to slot 6 and already_have_account_text
        // to slot 7. Neither gets any value or listener bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sign_in_text, 6);
        sViewsWithIds.put(ViewIds.already_have_account_text, 7);
    }

    public AuthSignUpFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthSignUpFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (MaterialButton) bindings[3]
            , (AppCompatButton) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.socialLoginContainer.setTag(null);
        this.mboundView1 = (AuthSocialButtonsBinding) bindings[5];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView1);
        this.subtitleText.setTag(null);
        this.buttonContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickListener(this, 2);
        this.emailSignInClickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets the tints and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone stands for a full refresh, because
                // executeBindings tests 0x3 for the view-model parts and 0x2 for the listeners, so
                // every part runs.
                mDirtyFlags = 2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included social-buttons binding
        // still has dirty bits.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves state unchanged and returns
        // false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Observes the new view model as local field 0, replacing any earlier one, so its
        // notifications arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.authViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(AuthViewModel Object, int fieldId) {
        // Only a change reported under BindingIds.all marks the view model dirty. Notifications
        // for single properties return false and trigger no rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from emailSignInClickListener, which executeBindings puts on
            // secondaryButton, so tapping that button calls onSignUpWithEmailClicked.
            case 1: {
                // localize variables for thread safety
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;
                // authViewModel
                AuthViewModel authViewModel = this.authViewModel;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    authViewModel.onSignUpWithEmailClicked();
                }
                break;
            }
            // Source 2 comes from secondaryClickListener on subtitleText and switches the scene to
            // SIGN_IN_WITH_EMAIL.
            case 2: {
                // localize variables for thread safety
                // authViewModel
                AuthViewModel authViewModel = this.authViewModel;
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;
                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    authViewModel.setAuthScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // authViewModel.authData.buttonColor
        int authViewModelAuthDataButtonColor = 0;
        // authViewModel.authData
        AuthData authViewModelAuthData = null;
        // authViewModel
        AuthViewModel authViewModel = this.authViewModel;
        // authViewModel.authData != null
        boolean authViewModelAuthDataJavaLangObjectNull = false;

        // 0x3 covers a new view model or a full refresh. The color stays 0 when the view model or
        // its authData is null, so setViewModel(null) tints both buttons with color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (authViewModel != null) {
                authViewModelAuthData = authViewModel.getAuthData();
            }
            authViewModelAuthDataJavaLangObjectNull = (authViewModelAuthData) != (null);
            if (authViewModelAuthDataJavaLangObjectNull) {
                authViewModelAuthDataButtonColor = authViewModelAuthData.getButtonColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setViewModel(authViewModel);
            // The tints are applied only when the build SDK is 21 or higher; below that the
            // buttons keep their existing background.
            if(getBuildSdkInt() >= 21) {

                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(authViewModelAuthDataButtonColor));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(authViewModelAuthDataButtonColor));
            }
        }
        // The listeners never change, so they are attached only on a full refresh. For example,
        // after the first pass a setViewModel sets 0x1. Since 0x1 & 0x3 is nonzero, the tints and
        // the include are rebound, but 0x1 & 0x2 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleText.setOnClickListener(this.secondaryClickListener);
            this.secondaryButton.setOnClickListener(this.emailSignInClickListener);
        }
        // Runs the included binding's own pending work after handing it the view model above.
        executeBindingsOn(mboundView1);
    }

    /* flag mapping
        flag 0 (0x1L): authViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
