/*
 * Contract for an authentication controller: it receives NBCAuthManager sign-up and profile-update
 * callbacks, exposes loading, action, scene and error state to observers, and takes requests to
 * mark progress, change scene or show an error.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.base.event.EventChannel;

/**
 * Handler für Aktionen innerhalb der Authentifizierung
 */
public interface AuthHandler extends NBCAuthManager.SignUpListener, NBCAuthManager.ProfileUpdateListener {


    ObservableBoolean getLoadingState();
    EventChannel<AuthAction> getAuthActionEvents();
    EventChannel<AuthScene> getSceneEvents();
    MutableLiveData<String> getErrorMessage();

    void setInProgress(boolean inProgress);
    void navigateTo(AuthScene scene);
    void showErrorMessage(String error);
}
