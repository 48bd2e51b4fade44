package com.cylara.commonui.components.ui.authentication.helper;

import auth.api.InputUser;
import com.cylara.authentication.dataaccess.model.idm.IdmResponse;

/**
 * Facebook sign-in adds token, session and response handling on top of AuthHandler.
 */
public interface FacebookNbcAuthHandler extends AuthHandler{
    String getToken();
    String getSessionId();
    boolean isSignedIn();
    void setLoading(boolean loading);
    void handleAuthResponse(IdmResponse userIdentity, boolean show);
    void onAuthSuccess(IdmResponse idmResponse);
    void onAuthError(String errorMessage);
    void showError(String message);

    /** Starts the Facebook sign-in. */
    void login();

    /** The user's data from the Facebook account, for the NBC registration. */
    InputUser getFacebookEmailInfo();
}
