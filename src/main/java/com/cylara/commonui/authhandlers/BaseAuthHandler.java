/*
 * Shared reactions to sign-up and sign-in callbacks from the auth manager. Success paths set the
 * Branch identity and log analytics, and sign-in also passes the user ID to LaunchDarklyManager2.
 * Error paths map the error code to an AuthMessage type and hand it to the subclass through
 * showAuthMessage or showAuthError, which decide how it is shown. The navigator is kept for
 * subclasses and may be null. Analytics data comes from the auth manager singleton, while user IDs
 * come from the injected authManager.
 */
package com.cylara.commonui.authhandlers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import app.analytics.AnalyticsTracker;
import com.cylara.commonui.navigator.AuthNavigator;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.core.manager.LaunchDarklyManager2;
import com.cylara.logic.model.AuthMessage;
import app.config5.TimeUtils;

import io.branch.referral.Branch;

public abstract class BaseAuthHandler implements NBCAuthManager.SignUpListener {
    protected final NBCAuthManager authManager;
    protected final Context context;
    @Nullable
    protected final AuthNavigator navigator;

    public BaseAuthHandler(NBCAuthManager authManager, @Nullable AuthNavigator navigator, Context context) {
        this.authManager = authManager;
        this.navigator = navigator;
        this.context = context;
    }

    private void trackAuthData() {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        AnalyticsTracker.logAuthenticationSuccess(context, authData);
    }

    private void trackRegistrationError(final AuthError error) {
        // When context is null, no analytics error is logged.
        if (context != null) {
            AnalyticsTracker.logError(context.getApplicationContext(),
                    new ErrorForAnalytics(ErrorForAnalytics.ErrorType.REGISTRATION, ErrorForAnalytics.ErrorSystem.IDM,
                            error.getMessage(), error.getCode()));
        }
    }

    private void trackSignInError(String reason, String errorCode) {
        if (context != null) {
            AnalyticsTracker.logError(context.getApplicationContext(),
                    new ErrorForAnalytics(ErrorForAnalytics.ErrorType.SIGN_IN, ErrorForAnalytics.ErrorSystem.IDM,
                            reason, errorCode));
        }
    }

    private void trackRegistrationErrorWithEmail(final AuthError error, final String email) {
        if (context != null) {
            AnalyticsTracker.logError(context.getApplicationContext(),
                    new ErrorForAnalytics(ErrorForAnalytics.ErrorType.REGISTRATION, ErrorForAnalytics.ErrorSystem.IDM,
                            error.getMessage(), error.getCode()));
        }
    }
    private void handleSignUpSuccess() {
        // Track the user registration success
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

        String isoDateNowMillis = TimeUtils.getIsoTimestampMillis();
        NBCAuthManager.getInstance().saveAuthType(isoDateNowMillis);

        // The new account is signed in: reported as the NBC authentication, with the auth type
        // just saved.
        AnalyticsTracker.logAuthenticationSuccess(context, authData);
    }

    protected abstract void showAuthMessage(@NonNull AuthMessage message);

    protected abstract void showAuthError(AuthMessage message);

    @Override
    public void onUserConverted() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferencesStore.getSharedPreferences().edit().putBoolean("User Converted",
                true).apply();

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        AnalyticsTracker.logConversion(context, authData);
    }

    @Override
    public void onSignInSuccess(UserInfo userInfo) {
        // Branch identity
        Branch.getInstance().setIdentity(authManager.getUserIdString());

        trackAuthData();

        // Uses the same user ID string given to Branch above, and runs after success tracking.
        LaunchDarklyManager2.INSTANCE.setUserIdentifier(authManager.getUserIdString());
    }

    @Override
    public void onSignUpError(@Nullable AuthError authError) {
        AuthMessage msg;

        // Code mapping: 400 gives BAD_REQUEST, 401 gives UNAUTHORIZED, 403 gives CONFLICT and
        // anything else gives CONNECTION_FAILED; only 403 and the default case log a registration
        // error, so 400 and 401 are shown without analytics.
        if (authError != null) {
            Log.d(BaseAuthHandler.class.getSimpleName(),
                    "SignUpFrag SignUp call 'onError()' code:" + authError.getCode() + ", " + authError.getMessage());
            switch (authError.getCode()) {
                case 400:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.BAD_REQUEST);
                    break;
                case 401:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.UNAUTHORIZED);
                    break;
                case 403:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONFLICT);
                    // 403 shows its message and tracks it here, then returns, so the shared
                    // showAuthMessage at the end does not run a second time.
                    showAuthMessage(msg);
                    trackRegistrationErrorWithEmail(authError, authError.getUserEmail());
                    return;
                default:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONNECTION_FAILED);
                    trackRegistrationError(authError);
                    break;
            }
        } else {
            // A null error gets the connection-failed message and logs no analytics.
            msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONNECTION_FAILED);
        }
        showAuthMessage(msg);
    }

    @Override
    public void onSignInError(AuthError authError) {
        // Every non-null sign-in error is tracked before any message is shown, using getReason()
        // rather than getMessage() and the code as text, so 401 is sent as "401".
        if (authError != null)
        {
            Log.d("AuthAnalytics", "SignInFrag SignIn call 'onError()' code:" +
                    authError.getCode() + ", " + authError.getMessage());
            trackSignInError(authError.getReason(), String.valueOf(authError.getCode()));
        }
        else
        {
            Log.d("AuthAnalytics", "SignInFrag SignIn call 'onSuccess(), response null.'");
        }

        AuthMessage msg;
        if (authError != null) {
            // 400 and 401 show their message and return at once, while 403 and other codes fall
            // through to the single showAuthError call at the end; every sign-in error goes to
            // showAuthError, unlike sign-up, which uses showAuthMessage.
            switch (authError.getCode()) {
                case 400:
                    showAuthError(AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.BAD_REQUEST));
                    return;
                case 401:
                    showAuthError(AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.UNAUTHORIZED));
                    return;
                case 403:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONFLICT);
                    break;
                default:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONNECTION_FAILED);

            }
        } else {
            msg = AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthMessage.AuthType.CONNECTION_FAILED);
        }
        showAuthError(msg);
    }

    @Override
    public void onSignUpSuccess() {
        // On sign-up the Branch identity is the device ID rather than the user ID used on sign-in,
        // and it is left unset when no device ID exists.
        String deviceId = AuthConfigManager.getDeviceId();
        if(deviceId != null) {
            Branch.getInstance().setIdentity(deviceId);
        }

        handleSignUpSuccess();
    }
}
