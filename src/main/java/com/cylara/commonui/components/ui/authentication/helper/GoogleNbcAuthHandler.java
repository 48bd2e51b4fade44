package com.cylara.commonui.components.ui.authentication.helper;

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
}
