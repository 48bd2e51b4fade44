package com.cylara.commonui.components.ui.authentication.helper;

import auth.api.InputUser;
import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.dataaccess.model.idm.IdmResponse;
import com.cylara.commonui.components.base.event.EventChannel;

/**
 * Has the same members as AppleNbcAuthHandler, plus storage for the Google account email.
 */
public interface GoogleNbcAuthHandler {
    void setEmailConfirmationRequired(boolean required);
    String getToken();
    String getSessionId();
    boolean isSignedIn();
    void setLoading(boolean loading);
    ObservableBoolean getLoadingState();
    EventChannel<AuthAction> getAuthActionEvents();
    EventChannel<AuthScene> getSceneEvents();
    void handleAuthResponse(IdmResponse userIdentity, boolean show);
    void onAuthSuccess(IdmResponse idmResponse);
    void onAuthError(String errorMessage);
    void showError(String message);
    /**
     * The email is kept so later confirmation steps can use the address from the Google account.
     */
    void setGoogleEmail(String email);
    String getGoogleEmail();

    /** Starts the Google sign-in. */
    void login();

    /** The user's data from the Google account, for the NBC registration. */
    InputUser getGoogleEmailInfo();

    /** On while the email confirmation may be sent. */
    ObservableBoolean getAttemptEnabled();

    /** Signs in to NBC with the Google account and the user's data. */
    void makeNbcAuthCall(InputUser user);
}
