/*
 * Callbacks through which an identity fork screen tells its host about navigation choices across
 * the authentication flow.
 */
package com.cylara.commonui.ui.identity.fork.view;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

public interface ForkNavigationListener {
    void onSkipAuth();

    void onProfileClicked();

    void onAuthSceneSelected(AuthScene scene);

    void onAuthenticateRequested();

    void onAuthCompleted();

    void onFlowDismissed();
}
