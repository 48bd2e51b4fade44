package com.cylara.commonui.components.ui.authentication.helper;

import auth.api.InputUser;
import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.dataaccess.model.idm.IdmResponse;
import com.cylara.commonui.components.base.event.EventChannel;

/**
 * Callbacks used by Apple sign-in; this interface does not extend AuthHandler, so it declares its
 * own loading and event accessors.
 */
public interface AppleNbcAuthHandler {
    void setEmailConfirmationRequired(boolean required);
    String getToken();
    String getSessionId();
    boolean isSignedIn();
    void setLoading(boolean loading);
    ObservableBoolean getLoadingState();
    EventChannel<AuthAction> getAuthActionEvents();
    EventChannel<AuthScene> getSceneEvents();
    /**
     * The flag is passed through together with the response to decide how it is handled.
     */
    void handleAuthResponse(IdmResponse userIdentity, boolean show);
    void onAuthSuccess(IdmResponse idmResponse);
    void onAuthError(String errorMessage);
    void showError(String message);

    /** Starts the Apple sign-in. */
    void login();

    /** The user's data from the Apple account, for the NBC registration. */
    InputUser getAppleEmailInfo();

    /** On while the email confirmation may be sent. */
    ObservableBoolean getAttemptEnabled();

    /** Signs in to NBC with the Apple account and the user's data. */
    void makeNbcAuthCall(InputUser user);
}
