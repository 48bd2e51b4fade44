/*
 * Binds an authentication error screen, filling a title, a message and three buttons from an
 * AuthMessage and taking the button colors from the AuthViewModel's auth data. Setters, change
 * callbacks and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose mask matches. Clicks on the three
 * buttons pass through ClickListener instances carrying ids 1 to 3 back into handleClick, which
 * forwards them to the view model. A click has an effect only while a view model is set.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.AuthMessage;

public class AuthErrorBindingImpl extends AuthErrorFragmentBinding  implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // No binding in executeBindings touches the error icon; it is mapped by resource id into
        // slot 6 so that the base class still receives it.
        sViewsWithIds.put(app.resources3.ResourceIds.error_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    @Nullable
    private final android.view.View.OnClickListener signInClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public AuthErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array that mapBindings fills: slots 0 through 6, with slot
        // 0 holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for the view model and 1 for the
        // message, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Each bound view's tag is reset to null once mapBindings has placed the view in the
        // bindings array.
        this.primaryButton.setTag(null);
        this.rootLayout1 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout1.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.tertiaryButton.setTag(null);
        // setRootTag links the root view to this binding so that the binding can be looked up
        // again from the view.
        setRootTag(root);
        // listeners
        retryClickListener = new app.clicks.ClickListener(this, 1);
        // The ids 1, 2 and 3 passed here are the sourceId values that handleClick switches on.
        signInClickListener = new app.clicks.ClickListener(this, 2);
        // invalidateAll runs after the listeners exist; the full-rebind bit it sets makes the
        // first executeBindings pass attach them and fill every view.
        cancelClickListener = new app.clicks.ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit alone is enough, because every mask
                // in executeBindings (0x21, 0x3e, 0x22, 0x32, 0x26, 0x2a, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BR.authViewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) variable);
        }
        else if (app.resources3.BR.authMessage == variableId) {
            setAuthMessage((com.cylara.logic.model.AuthMessage) variable);
        }
        else {
            // Unknown variable ids leave both fields untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // updateRegistration points the observer at local slot 0 to the new view model, so case 0
        // of onFieldChange only hears from the current instance.
        updateRegistration(0, ViewModel);
        this.authViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears only in the accent-color mask 0x21, so a new view model recolors the
            // buttons but leaves texts and visibilities alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.authViewModel);
        super.requestRebind();
    }
    @Override
    public void setAuthMessage(@Nullable com.cylara.logic.model.AuthMessage AuthMessage) {
        updateRegistration(1, AuthMessage);
        this.authMessage = AuthMessage;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x21 is 0, so colors are skipped, while masks
            // 0x22, 0x32, 0x26 and 0x2a all match and every text and visibility is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.authMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; any other slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
            case 1 :
                return onChangeMessage((com.cylara.logic.model.AuthMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the view model dirty; notifications about single
        // properties return false.
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(com.cylara.logic.model.AuthMessage AuthMessage, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == app.resources3.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == app.resources3.BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == app.resources3.BR.authType) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step; a setter that runs after this adds fresh
        // bits and calls requestRebind again, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = this.authViewModel;
        AuthMessage authMessage = this.authMessage;
        boolean authMessageAuthTypeEnumAuthMessageAuthTypeConflict = false;
        // 0x21 means view model changed or full rebind. If the view model or its auth data is
        // null, accentColor stays 0 and that value is still applied below.
        long accentColorFlags = dirtyFlags & 0x21L;
        int accentColor;
        if (accentColorFlags != 0) {
            AuthData authViewModelGetAuthData;
            if (authViewModel != null) {
                authViewModelGetAuthData = authViewModel.getAuthData();
            } else {
                authViewModelGetAuthData = null;
            }
            if (authViewModelGetAuthData != null) {
                accentColor = authViewModelGetAuthData.getAccentColor();
            } else {
                accentColor = 0;
            }
        } else {
            accentColor = 0;
        }
        boolean authMessageIsTryAgainAvailable;
        java.lang.String authMessageTitle;
        java.lang.String authMessageMessage;
        // 0x3e covers every message-related bit plus full rebind. Each value below is read only
        // when its own mask matches; otherwise it keeps the default of false or null.
        if ((dirtyFlags & 0x3eL) != 0) {
            authMessageIsTryAgainAvailable = (dirtyFlags & 0x22L) != 0 && authMessage != null ? authMessage.isTryAgainAvailable() : false;
            // The flag becomes true only when authType is CONFLICT; a null message or a null type
            // leaves it false, which hides the secondary button.
            if ((dirtyFlags & 0x32L) != 0 && (authMessage != null ? authMessage.getAuthType() : null) == AuthMessage.AuthType.CONFLICT) {
                authMessageAuthTypeEnumAuthMessageAuthTypeConflict = true;
            }
            authMessageTitle = (dirtyFlags & 0x26L) != 0 && authMessage != null ? authMessage.getTitle() : null;
            if ((dirtyFlags & 0x2aL) != 0 && authMessage != null) {
                authMessageMessage = authMessage.getMessage();
            } else {
                authMessageMessage = null;
            }
        } else {
            authMessageIsTryAgainAvailable = false;
            authMessageTitle = null;
            authMessageMessage = null;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full rebind, since the listener objects never change. Id
            // 3 (cancel) goes on the primary button, id 2 (sign-in) on the secondary and id 1
            // (retry) on the tertiary.
            this.primaryButton.setOnClickListener(cancelClickListener);
            this.secondaryButton.setOnClickListener(signInClickListener);
            this.tertiaryButton.setOnClickListener(retryClickListener);
        }
        if (accentColorFlags != 0) {
            this.primaryButton.setTextColor(accentColor);
            ButtonBindingAdapter.setButtonColor(this.primaryButton, accentColor);
            // setBackgroundTintList exists from API 21; below that the two buttons keep their
            // default tint, although the primary's text color and setButtonColor are still
            // applied.
            if (getBuildSdkInt() >= 21) {
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
                this.tertiaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapterKt.setVisible(this.secondaryButton, authMessageAuthTypeEnumAuthMessageAuthTypeConflict);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, authMessageMessage);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, authMessageTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The tertiary button is shown only when try-again is available; a null message hides
            // it.
            ViewBindingAdapterKt.setVisible(this.tertiaryButton, authMessageIsTryAgainAvailable);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickListener was built with; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // Each case reads the view model at click time, so a model set after binding is
                // used, and a null model makes the click a no-op.
                AuthViewModel authViewModel = this.authViewModel;
                boolean authViewModelNotNull = (authViewModel != null);
                if (authViewModelNotNull) {
                    // The clicked view's own label is sent along with ERROR_RETRY. The cast
                    // requires the click to come from a Button, which the tertiary AppCompatButton
                    // is. A null label skips the call.
                    TextView textView = (Button) callbackArg_0;
                    if (textView != null) {
                        java.lang.CharSequence textViewText = textView.getText();
                        if (textViewText != null) {
                            java.lang.String textViewTextToString = textViewText.toString();
                            authViewModel.onActionClick(textViewTextToString, AuthAction.ERROR_RETRY);
                        }
                    }
                }
                break;
            }
            case 2: {
                com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel = this.authViewModel;
                boolean authViewModelNotNull = (authViewModel != null);
                if (authViewModelNotNull) {
                    authViewModel.setAuthScene(com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
            case 3: {
                com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel authViewModel = this.authViewModel;
                boolean authViewModelNotNull = (authViewModel != null);
                if (authViewModelNotNull) {
                    authViewModel.handleAuthAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.ERROR_CANCEL);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 view model, 0x2 message, 0x4 title, 0x8 message text, 0x10 auth type, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
