/*
 * Concrete handler that sends every auth message and error to the optional navigator and drops
 * them when the navigator is null. After the base sign-in work, it navigates home only when
 * AuthenticationUtils also reports a signed-in state. It then stores the auth manager's
 * getMParticleUserId value with CloudPathManager.
 */
package com.cylara.commonui.authhandlers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.navigator.AuthNavigator;
import app.device3.AuthenticationUtils;
import com.cylara.logic.model.AuthMessage;

public class NavigatorAuthHandler extends BaseAuthHandler {
    private final String userId;
    private Context context2;

    public NavigatorAuthHandler(NBCAuthManager authManager, @Nullable AuthNavigator navigator, Context context)
    {
        super(authManager, navigator, context);

        context2 = context;
        // The user ID is read once at construction, so later changes to the manager's user ID are
        // not reflected in this field.
        userId = authManager.getUserIdString();
    }

    @Override
    public void onSignInSuccess(UserInfo userInfo) {
        super.onSignInSuccess(userInfo);

        // Runs after super, so Branch, analytics and LaunchDarklyManager2 are already updated
        // before any navigation.
        if (navigator != null && AuthenticationUtils.isSignedIn()) navigator.onNavigateHome();

        CloudPathManager.getInstance().setMParticleId(authManager.getMParticleUserId());
    }

    @Override
    protected void showAuthMessage(@NonNull AuthMessage msg) {
        if(navigator != null) {
            navigator.onAuthMessage(msg);
        }
    }

    @Override
    protected void showAuthError(AuthMessage errorMsg) {
        if(navigator != null) {
            navigator.onAuthMessage(errorMsg);
        }
    }
}
