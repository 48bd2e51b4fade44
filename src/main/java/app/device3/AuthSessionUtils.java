/*
 * Connects the NBCAuthManager singleton to stored preferences and analytics. It installs a session
 * callback that logs a sign-out on expiry. It restores authentication once from a stored token and
 * email, then deletes them. It also reports the manager's current auth data to AnalyticsTracker
 * and OmnitureManager.
 */
package app.device3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics3.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;
import app.config5.DeviceType;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.playback_auth_base.model.AuthMVPD;

public class AuthSessionUtils {


    public static void registerAuthExpiry(@NonNull Context context) {
        NBCAuthManager.SessionCallback sessionCallback = new NBCAuthManager.SessionCallback() {

            @Override
            public void onSessionExpired(long timestamp) {
                AnalyticsTracker.logSignOut(context, false);
            }

            @Override
            public void onSessionStarted() {
                // Do nothing
            }
        };

        NBCAuthManager.getInstance().setSessionCallback(sessionCallback);
    }

    public static void restoreSession(Context context) {
        String token, email;
        // TV-like devices read the access token key and others read the user token id key; the
        // email key is shared by both.
        if (DeviceType.getInstance().isTvLikeType()) {
            token = AppPrefs.getPreferences().getString("NBC_ACCESS_TOKEN", null);
        } else {
            token = AppPrefs.getPreferences().getString("NBC_USER_TOKEN_ID", null);
        }

        email = AppPrefs.getPreferences().getString("NBC_USER_EMAIL", null);

        // Restores only when both values are non-null and non-empty; otherwise the stored values
        // are still cleared below.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(email)) {
            NBCAuthManager.getInstance().restoreAuthentication(context, token, email);
        }

        // Runs whether or not a restore happened, so the stored credentials are read at most once;
        // a second call finds nothing and restores nothing.
        AppPrefs.getPreferences()
                .edit()
                .remove("NBC_ACCESS_TOKEN")
                .remove("NBC_USER_TOKEN_ID")
                .remove("NBC_USER_EMAIL")
                .apply();
    }

    public static void saveMvpdSession(Context context, AuthMVPD authMVPD) {
        NBCAuthData nbcAuthData = NBCAuthManager.getInstance().getAuthData();

        // When the manager's authentication type is non-null it is reported; otherwise the sign-in
        // type stored in the auth data is used.
        String authenticationType = NBCAuthManager.getInstance().getAuthenticationType(context);

        AnalyticsTracker.logAuthSuccess(context, nbcAuthData.getShow(), nbcAuthData.getSeason(), nbcAuthData.getVideoId(),
                nbcAuthData.getPageBrand(), authMVPD.getUpStreamUserId(), authMVPD.getHbaStatus(),
                authMVPD.getMaxRating(), authMVPD.getLanguage(), authMVPD.getTtl(), authenticationType != null ? authenticationType : nbcAuthData.getSignInType());

        OmnitureManager.INSTANCE.trackPassAuthenticated(authMVPD);
    }

    public static void refreshAnalytics(Context context) {

        AnalyticsTracker.logAuthenticationSuccess(context, NBCAuthManager.getInstance().getAuthData());
        OmnitureManager.INSTANCE.trackSignInConfirmation(NBCAuthManager.getInstance().getAuthenticatedMvpd(), null);

    }
}
