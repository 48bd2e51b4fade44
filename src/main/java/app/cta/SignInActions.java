/*
 * Opens the sign-in or sign-up screen from a settings header tap. Each click logs its own tap
 * name, then launchAuthScreen sets the stored auth type, builds an intent for the chosen scene,
 * sets the registration referrer and starts the activity from the tapped view's context.
 */
package app.cta;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

import app.analytics.AnalyticsTracker;
import app.config5.EventLog;

public class SignInActions {

    private void setNbcLoginAuthType() {
        NBCAuthManager manager = NBCAuthManager.getInstance();
        manager.getAuthData().setAuthType("NBC Login");
    }

    /**
     * The auth type and the referrer are both set before startActivity, so they are already in
     * place when the auth screen starts.
     */
    private void launchAuthScreen(Context context, AuthScene scene) {
        setNbcLoginAuthType();
        Intent intent = AuthActivityIntentHelper.createSceneIntent(context, scene);
        AnalyticsTracker.setRegistrationReferrer("NBC Login");
        context.startActivity(intent);
    }

    public void onSignInClicked(View view) {
        EventLog.getInstance().logTap("sign_in_settings_header");
        final Context context = view.getContext();
        launchAuthScreen(context, AuthScene.SIGN_IN_WITH_EMAIL);
    }

    public void onSignUpClicked(View view) {
        EventLog.getInstance().logTap("sign_up_settings_header");
        final Context context = view.getContext();
        launchAuthScreen(context, AuthScene.SIGN_UP);
    }
}
