package com.cylara.authentication.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics3.AppPrefs;
import app.auth.config.NBCAuthConfig;
import app.event.EventRecord;
import app.logging.Log2;
import auth.repository.AuthRepository;
import auth.repository.AuthService;
import auth.repository.NbcAuthRepository;
import preferences.AuthPreferences;
import events.EventSink;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import okhttp3.OkHttpClient;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.DecrementEpisodeResponse;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.NBCValidateSession;
import com.cylara.authentication.dataaccess.model.SSOAuthType;
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse;
import com.cylara.authentication.dataaccess.model.UserInfo;

import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The singleton class containing methods for managing authentication of NBC.
 *
 */
public class NBCAuthManager {
    /**
     * Created eagerly when the class loads, so getInstance never builds a new one unless this
     * field is set to null.
     */
    private static NBCAuthManager instance = new NBCAuthManager();
    private AuthManager aboutOverlay;
    NBCAuthConfig config;
    String deviceCode;
    private NBCAuthData authData;
    private boolean flag = false;
    AuthService authService;

    AuthPreferences prefs;
    ComponentReader reader;
    private boolean secondScreen;
    private SessionCallback sessionCallback;
    private boolean vppaOptinHidden;
    private String authenticatedMvpd;

    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every PollingTask. Each retry lowers it by one polling interval, and beginPolling
     * resets it to the full timeout.
     */
    static int timeLeftMs = 0;

    /**
     * Marked volatile because the polling callbacks clear it and isPolling reads it, possibly from
     * another thread.
     */
    static volatile boolean polling = false;

    Runnable pollingTask;

    /**
     * Refresh callback
     */
    public interface ExpiryCallback {
        void onResult(long count);
    }

    /**
     * Login callback
     */
    public interface LoginCallback {
        void onSuccess(UserInfo userInfo);

        void onSignedIn();

        void onError(AuthError error);
    }

    public interface ProfileUpdateListener {

    }

    public interface AuthCallback {
        void onSuccess();

        void onError(AuthError error);
    }

    /**
     * Decrement callback
     */
    public interface DecrementCallback {
        void onSuccess();

        void onError();
    }

    /**
     * Validation callback
     */
    public interface ValidationCallback {
        void onResult(boolean success);
    }

    /**
     * Login callback variant
     */
    public interface SignInListener extends LoginCallback {
    }

    /**
     * Registration code callback
     */
    public interface RegCodeCallback {
        void onSuccess(String rc);

        void onError(AuthError error);
    }

    /**
     * Session callback
     */
    public interface SessionCallback {
        default void onSuccess(long count) {
            onUserIdReceived(count);
        }

        default void onError() {
            onFailure();
        }

        /**
         * The screens' names for the same outcome: the user id read after the session changed,
         * or the failure.
         */
        default void onUserIdReceived(long userId) {
        }

        default void onFailure() {
        }

        default void onCleared() {
        }

        /**
         * The callback set with {@link #setSessionCallback}: the session ended on the server
         * (a failed validation), or a sign-in completed.
         */
        default void onSessionExpired(long timestamp) {
        }

        default void onSessionStarted() {
        }
    }

    /**
     * Listener of the sign-in and sign-up screens: the outcome of an email sign-in, of a sign-up,
     * and the conversion of a user.
     */
    public interface SignUpListener {
        void onUserConverted();

        void onSignInSuccess(UserInfo userInfo);

        void onSignUpError(@Nullable AuthError authError);

        void onSignInError(AuthError authError);

        void onSignUpSuccess();
    }

    /**
     * Login/refresh profile callback
     */
    public interface ProfileCallback {
        void onResult(boolean aborted, UserInfo userInfo);
    }

    private void initAboutOverlay(Context context) {
        aboutOverlay.initialize(context, secondScreen, config.getFacebookId(), config.getIdmPartnerUrl());
    }

    private void initPreferences(Context context) {
        prefs = new AuthPreferences(context);
    }

    /**
     * Calls back with aborted=false and null user info when the fetch fails. With no stored token
     * it calls back with aborted=true and null, so a null user info alone does not mean an error.
     */
    private void loadUserInfo(final ProfileCallback callback) {
        if (isSignedIn()) {
            requestUserInfo(new AuthService.Callback<UserInfo>() {
                @Override
                public void onError(AuthError error) {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }

                @Override
                public void onSuccess(UserInfo data) {
                    if (callback != null) {
                        callback.onResult(true, data);
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(true, null);
        }
    }

    /**
     * Check if the episode is in the user's trial episode list
     *
     * @param episodeId Episode id
     * @return <code>true</code> if the trial episode list contains the episode
     */
    public static boolean isEpisodeInTrial(String episodeId) {
        if (TextUtils.isEmpty(episodeId)) {
            return false;
        }
        // getUserData never returns null, so only the trial info and its episode list need null
        // checks.
        UserInfo userTrialInfo = getInstance().getUserData().getUserTrialInfo();
        return userTrialInfo != null && userTrialInfo.getEpisodeArray() != null
            && userTrialInfo.getEpisodeArray().contains(episodeId);
    }

    /**
     * @return <code>true</code> when the episode was already played with a trial credit
     */
    public static boolean isVideoAlreadyPlayed(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean isIdmTrialVideo(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    /**
     * The screens' names for {@link #isEpisodeInTrial}: the episode was unlocked with a trial
     * credit, so it plays for this user.
     */
    public static boolean isUnlocked(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean isVideoUnlocked(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean isContentUnlocked(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean isVideoInUserProfile(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean hasVideoAccess(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean hasEpisode(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    public static boolean isVideoAuthorized(String videoId) {
        return isEpisodeInTrial(videoId);
    }

    private void loginInternal(
        @NonNull final String username,
        @Nullable final String password,
        @Nullable final String email,
        final boolean isNew,
        final LoginCallback callback,
        final SignInListener signInListener) {
        Log2.verbose("NBCAuthManager", "[login] #userInfo; username: %s, email: %s, isNew: %s", username, email, isNew);
        authService.signIn(username, password, isNew, new LoginTokenHandler(this, callback, email, username, isNew, signInListener));
    }

    /**
     * token and refreshToken are not used here. The caller has already stored the token, and
     * requestUserInfo reads it back from the preferences. AUTHENTICATION is emitted on both paths,
     * either after the user info fails or after the component read finishes.
     */
    final void completeLogin(final EventSink eventSink, final String token, String refreshToken) {

        requestUserInfo(new AuthService.Callback<UserInfo>() {
            @Override
            public void onError(AuthError error) {
                eventSink.emit(new EventRecord(EventRecord.EventKind.AUTHENTICATION));
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A provider name is stored only for a known SSO type, so an UNKNOWN type leaves
                // the earlier auth type in place.
                getUserData().refreshNBCProfile(true);
                if (userInfo.getSsoAuthType() != null && userInfo.getSsoAuthType() != SSOAuthType.UNKNOWN) {
                    getUserData().setAuthType(userInfo.getSsoAuthType().getProviderName());
                    prefs.setAuthType(userInfo.getSsoAuthType().getProviderName());
                }
                readComponent(userInfo.getEmail(), userInfo.getIdmID(), new ExpiryCallback() {
                    @Override
                    public void onResult(long count) {
                        if (sessionCallback != null) {
                            sessionCallback.onSessionStarted();
                        }
                        eventSink.emit(new EventRecord(EventRecord.EventKind.AUTHENTICATION));
                    }
                });
            }
        });
    }

    final void emitConversion(EventSink eventSink) {
        eventSink.emit(new EventRecord(EventRecord.EventKind.CONVERSION));
    }

    final boolean isForbidden(AuthError error) {
        return error != null && error.getCode() == 403;
    }

    /**
     * The match ignores case, so "Authorization_Pending" also counts as pending.
     */
    final boolean isAuthorizationPending(AuthError error) {
        return error != null && error.getReason() != null
            && error.getReason().equalsIgnoreCase("authorization_pending");
    }

    /**
     * Get instance
     *
     * @return Instance
     */
    public synchronized static NBCAuthManager getInstance() {
        if (instance == null) {
            instance = new NBCAuthManager();
        }
        return instance;
    }

    /**
     * Creates the preferences the first time they are needed, so methods that take a Context work
     * before init. The getters without a Context (getToken, getIdmId, getRevision) need prefs to
     * be set already.
     */
    private AuthPreferences getPreferences(Context context) {
        if (prefs == null) {
            initPreferences(context);
        }
        return prefs;
    }

    /**
     * Get device id
     *
     * @param context Context
     * @return Device id
     */
    public String getDeviceId(Context context) {
        return getPreferences(context).getDeviceId();
    }

    /**
     * Get authentication token
     *
     * @return Authentication token
     */
    public String getToken() {
        return prefs.getToken();
    }

    /**
     * Get authentication token
     *
     * @param context Context
     * @return Authentication token
     */
    public String getStoredToken(Context context) {
        if (prefs == null) {
            initPreferences(context);
        }
        return prefs.getLegacyToken();
    }

    /**
     * Check if legacy authentication token is not empty
     *
     * @return <code>true</code> if legacy authentication token is not empty
     */
    public boolean hasLegacyToken() {
        // getLegacyToken returns null when prefs is not set, so this is false before init rather
        // than throwing.
        return !TextUtils.isEmpty(getLegacyToken());
    }

    /**
     * Check if authentication token is not empty
     *
     * @param context Context
     * @return <code>true</code> if authentication token is not empty
     */
    public boolean hasStoredToken(Context context) {
        return !TextUtils.isEmpty(getStoredToken(context));
    }

    /**
     * Check if manager is configured
     *
     * @return <code>true</code> if manager is configured
     */
    public boolean isConfigured() {
        return config != null;
    }

    /**
     * Check if manager is signed in
     *
     * @return <code>true</code> if manager is signed in
     */
    public boolean isSignedIn() {
        // This only checks for a non-null token. An empty stored token still counts as signed in,
        // unlike hasStoredToken, which uses isEmpty.
        return (config != null) && getToken() != null;
    }

    /**
     * Check if manager is polling
     *
     * @return <code>true</code> if manager is polling
     */
    public boolean isPolling() {
        return polling;
    }

    /**
     * Get email or empty
     *
     * @return Email or empty
     */
    public String getEmailOrEmpty() {
        // "" when prefs is not set or holds no email.
        return prefs != null && prefs.getEmail() != null ? prefs.getEmail() : "";
    }

    /**
     * Get email
     *
     * @param context Context
     * @return Email
     */
    public String getEmail(Context context) {
        if (prefs == null) {
            initPreferences(context);
        }
        return prefs.getEmail();
    }

    /**
     * Get IDM id
     *
     * @return IDM id
     */
    public String getIdmId() {
        return prefs.getIdmId();
    }

    /**
     * Get IDM revision
     *
     * @return IDM revision
     */
    public String getRevision() {
        return prefs.getRevision();
    }

    /**
     * Get username
     *
     * @param context Context
     * @return Username
     */
    public String getUsername(Context context) {
        if (prefs == null) {
            initPreferences(context);
        }
        return prefs.getUsername();
    }

    /**
     * Get episode counting
     *
     * @return Episode counting
     */
    public String getCountString() {
        return Long.toString(getCount());
    }

    /**
     * Get episode counting
     *
     * @return Episode counting
     */
    public long getCount() {
        // Returns -1 before init has set the reader, so callers can tell "not read yet" apart from
        // a real count of 0.
        return reader != null ? reader.count() : -1L;
    }

    /**
     * Get flag
     *
     * @return Current flag
     */
    public boolean isFlag() {
        return flag;
    }

    public void refreshCount(ExpiryCallback callback, Context context) {
        readComponent(getEmail(context), getIdmId(), callback);
    }

    /**
     * Read app state using {@link ComponentReader#read(String, String, ComponentReader.ReadCallback)}
     *
     * @param email    Email
     * @param idmId    IDM id
     * @param callback {@link ExpiryCallback#onResult(long)} with {@link ComponentReader#count()}
     */
    public void readComponent(String email, String idmId, final ExpiryCallback callback) {
        // The count is read again inside the callback, so the caller gets the value after the
        // read, not the one from before it.
        reader.read(email, idmId, new ComponentReader.ReadCallback() {
            @Override
            public void onRead() {
                if (callback != null) {
                    callback.onResult(reader.count());
                }
            }
        });
    }

    /**
     * Initialize the singleton object.
     *
     * @param context    The context.
     * @param httpClient http client
     * @param config     the manager configuration.
     * @param deviceId   The device id.
     * @param callback   the initialization callback.
     */
    public void init(
        @NonNull final Context context,
        @NonNull OkHttpClient httpClient,
        @NonNull final NBCAuthConfig config,
        final String deviceId,
        final ProfileCallback callback) {
        // The order matters: config and authService must be set before loadUserInfo, which calls
        // isSignedIn and then authService. Prefs must exist before the token is read.
        this.config = config;
        Scheduler ioScheduler = Schedulers.io();
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        authService = config.isSecondScreen()
            ? new AuthRepository(config, deviceId, httpClient, ioScheduler, mainScheduler)
            : new NbcAuthRepository(config, deviceId, httpClient, ioScheduler, mainScheduler);
        if (prefs == null) {
            initPreferences(context);
        }
        secondScreen = config.isSecondScreen();
        reader = config.getIdentityManager();
        // The about overlay is created only on the main screen, so aboutOverlay stays null in
        // second-screen mode. Callers must check for null.
        if (!secondScreen) {
            aboutOverlay = AuthManager.create();
            initAboutOverlay(context);
        }
        loadUserInfo(callback);
    }

    /**
     * Login
     *
     * @param username Username
     * @param password Password
     * @param email    Email
     * @param isNew    Is new
     * @param callback {@link LoginCallback}
     */
    void login(
        @NonNull String username,
        @Nullable String password,
        @Nullable String email,
        boolean isNew,
        final LoginCallback callback) {
        loginInternal(username, password, email, isNew, callback, null);
    }

    /**
     * Logout
     *
     * @param callback {@link SessionCallback#onSuccess(long)} with {@link
     *                 ComponentReader#count()}
     */
    public void logout(final SessionCallback callback) {
        // The server call gets the token before the local preferences are cleared, because
        // getToken must still return it at this point. Clearing comes right after the call starts,
        // without waiting for the response.
        clearUserData();
        if (aboutOverlay != null) {
            aboutOverlay.dismiss();
        }
        final LogoutHandler logoutHandler = new LogoutHandler(this, callback);
        authService.refreshAuthState(
            getToken(), logoutHandler, secondScreen);
        prefs.setToken(null);
        prefs.setRefreshToken(null);
        prefs.setIdmId(null);
        prefs.setEmail(null);
        prefs.setAuthType(null);
        prefs.setLoggedIn(Boolean.FALSE);
    }

    /**
     * Acquire registration code
     *
     * @param callback {@link RegCodeCallback}
     */
    public void acquireRegCode(final RegCodeCallback callback) {
        if (config != null) {
            // The device_code is kept for PollingTask. It must be saved before polling begins, or
            // registerDevice is sent a null code.
            authService.fetchConfig(new AuthService.Callback<JSONObject>() {
                @Override
                public void onError(AuthError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        final String rc = data.getString("user_code");
                        deviceCode = data.getString("device_code");
                        if (callback != null) {
                            callback.onSuccess(rc);
                        }
                    } catch (JSONException e) {
                        // A response that lacks user_code or device_code is reported as
                        // onError(null), so callbacks must handle a null error.
                        if (callback != null) {
                            callback.onError(null);
                        }
                    }
                }
            }, config.getClientId());
        } else if (callback != null) {
            callback.onError(new AuthError(
                "NBCAuthConfig is null",
                "[NBCAuthManager.acquireRegCode] NBCAuthConfig is not initialized"));
        }
    }

    /**
     * Save token and email
     *
     * @param context      Context
     * @param token        Token
     * @param emailNumeric Email/numeric
     */
    public void saveCredentials(Context context, String token, String emailNumeric) {
        if (prefs == null) {
            initPreferences(context);
        }
        prefs.setToken(token);
        prefs.setEmail(emailNumeric);
    }

    public void signUp(
        String refreshToken,
        String deviceName,
        String dateOfBirth,
        String locale,
        String firstName,
        String lastName,
        String gender,
        String zipcode,
        String registrationCode) {
        authService.signUp(
            refreshToken,
            deviceName,
            dateOfBirth,
            locale,
            firstName,
            lastName,
            gender,
            zipcode,
            registrationCode);
    }

    /**
     * Request user info with stored token
     *
     * @param callback User info callback in {@link auth.repository.AuthService.Callback}
     */
    public void requestUserInfo(final AuthService.Callback<UserInfo> callback) {
        Log2.verbose("NBCAuthManager", "[requestUserInfo] #userInfo; no args");
        // With no token, this logs out before reporting the error. Note that logout calls getToken
        // again and then calls authService.
        if (getToken() != null) {
            requestUserInfoWithToken(getToken(), callback);
        } else {
            Log2.info("NBCAuthManager", "[requestUserInfo] #userInfo; failed: missing token");
            logout(null);
            callback.onError(new AuthError(
                "missing token",
                "try to get user information using null token"));
        }
    }

    /**
     * Request user info with a token
     *
     * @param token    Token
     * @param callback User info callback in {@link auth.repository.AuthService.Callback}
     */
    public void requestUserInfoWithToken(
            final String token,
            final AuthService.Callback<UserInfo> callback
    ) {
        Log2.verbose("NBCAuthManager", "[requestUserInfo] #userInfo; tokenId present: %s", token != null);
        authService.fetchUserInfo(
            token,
            new AuthService.Callback<UserInfo>() {

                @Override
                public void onError(AuthError error) {
                    Log2.info("NBCAuthManager", "[requestUserInfo] #userInfo; failed: %s", error);
                    logout(null);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }

                @Override
                public void onSuccess(UserInfo data) {
                    Log2.verbose("NBCAuthManager", "[requestUserInfo] #userInfo; succeed: %s", data);
                    prefs.setEmail(data.getEmail());
                    prefs.setIdmId(data.getIdmID());
                    prefs.setRevision(data.getRevision());
                    getUserData().setUserTrialInfo(data);
                    // This keeps the auth type in step with completeLogin: both the in-memory data
                    // and the preferences are updated only for a known SSO type.
                    if (data.getSsoAuthType() != null && data.getSsoAuthType() != SSOAuthType.UNKNOWN) {
                        getUserData().setAuthType(data.getSsoAuthType().getProviderName());
                        prefs.setAuthType(data.getSsoAuthType().getProviderName());
                    }
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
    }

    /**
     * Set flag
     *
     * @param b New flag
     */
    public void setFlag(boolean b) {
        flag = b;
    }

    /**
     * Stop polling for authentication
     */
    public void stopPolling() {
        Log2.error("NBCAuthManager", "[stopPollingForNBCAuth] #idm; isPolling: %s", polling);
        polling = false;
        handler.removeCallbacks(pollingTask);
    }

    public void updateProfile(
        @Nullable String firstName,
        @Nullable String lastName,
        @Nullable final ProfileUpdateListener listener) {
        authService.updateProfile(
            getToken(),
            getRevision(),
            firstName,
            lastName,
            new AuthService.Callback<UpdateProfileResponse>() {
                @Override
                public void onError(AuthError error) {

                }

                @Override
                public void onSuccess(UpdateProfileResponse data) {

                }
            });
    }

    /**
     * Check if user has credits > 0
     *
     * @return <code>true</code> if user has credits > 0
     */
    public boolean hasCredits() {
        UserInfo userInfo = authData.getUserTrialInfo();
        // Integer.valueOf throws NumberFormatException when creditsAvailable is not a decimal
        // number. Note that authData is read directly, not through getUserData, so it is null
        // after clearUserData.
        Integer creditsAvailable = userInfo != null && userInfo.getCreditsAvailable() != null
            ? Integer.valueOf(userInfo.getCreditsAvailable())
            : null;
        Log2.verbose("NBCAuthManager", "[userHasCredits] #userInfo; creditsAvailable: %s", creditsAvailable);
        return creditsAvailable != null && creditsAvailable > 0;
    }

    /**
     * Validate session, if validation was unsuccessful it tries to logout
     *
     * @param callback Validation information callback with {@link ValidationCallback}
     */
    public void validateSession(final ValidationCallback callback) {
        AuthService.Callback<NBCValidateSession> validationCallback = new AuthService.Callback<NBCValidateSession>() {
            @Override
            public void onError(AuthError error) {
                logout(null);
                if (sessionCallback != null) {
                    sessionCallback.onSessionExpired(System.currentTimeMillis());
                }
                callback.onResult(false);
            }

            @Override
            public void onSuccess(NBCValidateSession data) {
                // A second-screen session is valid when expiresIn is greater than 0. Otherwise the
                // isValid flag decides. A failed check goes through onError, which logs out.
                if (secondScreen) {
                    Log.i("NBCAuthManager", "on token validation " + data.getExpiresIn());
                    if (data.getExpiresIn() > 0L) {
                        callback.onResult(true);
                    } else {
                        onError(null);
                    }
                } else {
                    Log.i("NBCAuthManager", "on token validation " + data.isValid());
                    if (data.isValid()) {
                        callback.onResult(true);
                    } else {
                        onError(null);
                    }
                }
            }
        };
        authService.validateSession(getToken(), validationCallback, secondScreen);
    }

    /**
     * Begin polling for authentication
     *
     * @param eventSink {@link EventSink}
     */
    public void beginPolling(final EventSink eventSink) {
        // The config values are in seconds. For example, a polling value of 5 and a timeout of 300
        // give a 5000 ms period and a 300000 ms budget, which is about 60 retries.
        final int idmPollingPeriodInMs = config.getIdmPolling() * 1000;
        final int idmPollingTimeoutInMs = config.getIdmPollingTimeout() * 1000;
        Log2.debug(
            "NBCAuthManager",
            "[beginPollingForNBCAuth] #idm; isPolling: %s, idmPollingPeriodInMs: %s, idmPollingTimeoutInMs: %s",
            polling,
            idmPollingPeriodInMs,
            idmPollingTimeoutInMs);
        // If polling is already running, only the time budget is reset. A second task is never
        // posted, so at most one pollingTask is queued.
        if (!polling) {
            polling = true;
            timeLeftMs = idmPollingTimeoutInMs;
            pollingTask = new PollingTask(this, eventSink, idmPollingPeriodInMs);
            handler.postDelayed(pollingTask, idmPollingPeriodInMs);
        } else {
            timeLeftMs = idmPollingTimeoutInMs;
        }
    }

    public void clearUserData() {
        authData = null;
        authenticatedMvpd = null;
    }

    public void decrementEpisode(String episodeId, final DecrementCallback callback) {
        authService.decrementEpisodeCount(
            getToken(),
            getRevision(),
            getIdmId(),
            episodeId,
            new AuthService.Callback<DecrementEpisodeResponse>() {
                @Override
                public void onError(AuthError error) {
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onSuccess(DecrementEpisodeResponse data) {
                    // The profile and revision are updated only when a callback was given. With a
                    // null callback, even a Success response is not stored.
                    if (callback != null) {
                        if (data instanceof DecrementEpisodeResponse.Success) {
                            final DecrementEpisodeResponse.Success success = (DecrementEpisodeResponse.Success) data;
                            final UserInfo userInfo = success.getUserInfo();
                            prefs.setRevision(userInfo.getRevision());
                            getUserData().setUserTrialInfo(userInfo);
                            callback.onSuccess();
                        } else {
                            callback.onError();
                        }
                    }
                }
            });
    }

    public void deleteProfile(final AuthCallback callback) {
        authService.updateProfileDelete(new AuthService.Callback<Boolean>() {
            @Override
            public void onError(AuthError error) {
                Log2.info("NBCAuthManager", "[NBCAuthManager] deleteProfile failed: " + error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                Log2.verbose("NBCAuthManager", "[NBCAuthManager] deleteProfile succeeded");
                if (callback != null) {
                    // As in decrementEpisode, the local session is cleared only when a callback
                    // was passed.
                    clearUserData();
                    prefs.setToken(null);
                    prefs.setRefreshToken(null);
                    prefs.setIdmId(null);
                    prefs.setEmail(null);
                    prefs.setAuthType(null);
                    prefs.setLoggedIn(Boolean.FALSE);
                    callback.onSuccess();
                }
            }
        });
    }

    public NBCAuthData getUserData() {
        if (authData == null) {
            authData = new NBCAuthData();
        }
        return authData;
    }

    /**
     * The signed-in user's data, the same as {@link #getUserData()}.
     */
    public NBCAuthData getAuthData() {
        return getUserData();
    }

    /**
     * The signed-in user's data, the same as {@link #getUserData()}.
     */
    public NBCAuthData getUser() {
        return getUserData();
    }

    /**
     * @return <code>true</code> once {@link #init} has configured the manager
     */
    public boolean isInitialized() {
        return isConfigured();
    }

    /**
     * @return <code>true</code> while a user is signed in
     */
    public boolean isAuthenticated() {
        return isSignedIn();
    }

    /**
     * @return how the user signed in (e.g. "NBC Login"), or null when signed out
     */
    public String getAuthStatus() {
        return getUserData().getAuthType();
    }

    /**
     * Sign in with email and password; the outcome goes to the listener's sign-in callbacks.
     */
    public void loginWithEmail(@NonNull String email, @Nullable String password, final SignUpListener listener) {
        loginInternal(email, password, email, false, new LoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                listener.onSignInSuccess(userInfo);
            }

            @Override
            public void onSignedIn() {
                // The user info that follows carries the result.
            }

            @Override
            public void onError(AuthError error) {
                listener.onSignInError(error);
            }
        }, null);
    }

    /**
     * @return the social sign-in manager (AuthManager)
     */
    public AuthManager getAboutOverlay() {
        return aboutOverlay;
    }

    /**
     * @return <code>true</code> while a user is signed in (the screens' names for {@link #isSignedIn()})
     */
    public boolean isLoggedIn() {
        return isSignedIn();
    }

    public boolean isUserLoggedIn() {
        return isSignedIn();
    }

    public boolean hasAuthenticated() {
        return isSignedIn();
    }

    public boolean hasNbcProfile() {
        return isSignedIn();
    }

    /**
     * @return <code>true</code> once {@link #init} has configured the manager
     */
    public boolean isReady() {
        return isConfigured();
    }

    /**
     * @return <code>true</code> while the registration code waits to be entered on the website
     */
    public boolean isSignInPending() {
        return isPolling();
    }

    /**
     * The user's data under the names the screens give it; all are {@link #getUserData()}.
     */
    public NBCAuthData getAuthState() {
        return getUserData();
    }

    public NBCAuthData getUserState() {
        return getUserData();
    }

    public NBCAuthData getTokenState() {
        return getUserData();
    }

    public NBCAuthData getUserSession() {
        return getUserData();
    }

    public NBCAuthData getAuthSession() {
        return getUserData();
    }

    public NBCAuthData getUserInfoManager() {
        return getUserData();
    }

    public NBCAuthData getUserDataManager() {
        return getUserData();
    }

    public NBCAuthData getProfileManager() {
        return getUserData();
    }

    public NBCAuthData getProfile() {
        return getUserData();
    }

    /**
     * The user id the identity manager holds (see {@link #getCount()}), -1 before it is read.
     */
    public long getMParticleUserId() {
        return getCount();
    }

    /**
     * @return the identity manager's user id as text, or null before it is read
     */
    public String getMParticleId() {
        long id = getMParticleUserId();
        return id != -1L ? Long.toString(id) : null;
    }

    public String getUserId() {
        return getMParticleId();
    }

    public String getUserIdString() {
        return getMParticleId();
    }

    /**
     * Reads the identity manager's user id again and passes it to {@link SessionCallback#onSuccess(long)}.
     */
    public void fetchProfileId(final SessionCallback callback) {
        readComponent(getEmailOrEmpty(), prefs != null ? getIdmId() : null, new ExpiryCallback() {
            @Override
            public void onResult(long count) {
                if (callback != null) {
                    callback.onSuccess(count);
                }
            }
        });
    }

    public String getAuthToken() {
        return getToken();
    }

    public String getMvpdToken() {
        return getToken();
    }

    public String getAccessToken() {
        return prefs == null ? null : prefs.getToken();
    }

    public String getAccessToken(Context context) {
        return getPreferences(context).getToken();
    }

    public String getRefreshToken(Context context) {
        return getPreferences(context).getRefreshToken();
    }

    public String getCurrentUser(Context context) {
        return getEmail(context);
    }

    /**
     * Restores a session stored by an earlier version of the app.
     */
    public void restoreAuthentication(Context context, String token, String email) {
        saveCredentials(context, token, email);
    }

    public String getAuthenticationType(Context context) {
        return getPreferences(context).getAuthType();
    }

    public void saveAuthType(String authType) {
        if (prefs != null) {
            prefs.setAuthType(authType);
        }
    }

    public boolean hasSignInType() {
        return !TextUtils.isEmpty(getUserData().getSignInType());
    }

    public boolean isPeacockUser(Context context) {
        UserInfo userInfo = getUserData().getUserTrialInfo();
        return userInfo != null && userInfo.getHasPeacockAccount();
    }

    /**
     * @return <code>true</code> when the user chose to sign in with the TV provider first
     */
    public boolean isMvpdFirstPreferred() {
        return "mvpdFirst".equals(AppPrefs.getForkScreenOption());
    }

    public void setSessionCallback(SessionCallback sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    /**
     * Clears the local session (user data and stored credentials) without a server call.
     */
    public void clearSession() {
        clearUserData();
        if (prefs != null) {
            prefs.setToken(null);
            prefs.setRefreshToken(null);
            prefs.setIdmId(null);
            prefs.setEmail(null);
            prefs.setAuthType(null);
            prefs.setLoggedIn(Boolean.FALSE);
        }
    }

    public void signOut(final SessionCallback callback) {
        logout(callback);
    }

    public void fetchUserInfo(final AuthService.Callback<UserInfo> callback) {
        requestUserInfo(callback);
    }

    /**
     * Loads the user info again when signed in; the result is kept in the user data.
     */
    public void refreshUserInfo() {
        loadUserInfo(null);
    }

    public void updateUserProfile(
        @Nullable String gender,
        @Nullable String zipcode,
        @Nullable final ProfileUpdateListener listener) {
        updateProfile(gender, zipcode, listener);
    }

    /**
     * Pairs the registration code with the sign-in and the provider on the activation service.
     */
    public void linkRegCode(
        String authCode,
        String regCode,
        String forgeRockUserId,
        String mvpd,
        String brand,
        String mParticleId,
        String show,
        String platform,
        String authFlow) {
        authenticatedMvpd = mvpd;
        authService.signUp(authCode, regCode, forgeRockUserId, mvpd, brand, mParticleId, show, platform, authFlow);
    }

    /**
     * @return the TV provider linked with the profile by {@link #linkRegCode}, or null when none
     */
    public String getAuthenticatedMvpd() {
        return authenticatedMvpd;
    }

    /**
     * The episode trial is on for the user once the IDM has sent the profile's trial info (it is
     * dropped on sign-out).
     */
    public boolean isTrialEnabled() {
        return getUserData().getUserTrialInfo() != null;
    }

    /**
     * Locked episodes open only with a trial credit while the signed-in profile counts its trial
     * episodes.
     */
    public boolean isContentLockActive() {
        UserInfo userInfo = getUserData().getUserTrialInfo();
        return isSignedIn() && userInfo != null && userInfo.getEpisodeCount() != null;
    }

    /**
     * @return <code>true</code> when the profile's trial still has credits to unlock episodes
     */
    public boolean hasPlan() {
        return authData != null && hasCredits();
    }

    /**
     * The date the signed-in user was first seen by the identity service (mParticle), or
     * {@link NBCAuthData#VALUE_NONE} when it is not known.
     */
    public String getRegistrationDate(Context context) {
        MParticle mParticle = MParticle.getInstance();
        MParticleUser user = mParticle != null ? mParticle.Identity().getCurrentUser() : null;
        if (user == null || user.getFirstSeenTime() <= 0L) {
            return NBCAuthData.VALUE_NONE;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(user.getFirstSeenTime()));
    }

    public void startPolling(final EventSink eventSink) {
        beginPolling(eventSink);
    }

    /**
     * The VPPA opt-in flag; the IDM calls send it as their bypass-VPPA header.
     */
    public void setVppaOptinHidden(boolean vppaOptinHidden) {
        this.vppaOptinHidden = vppaOptinHidden;
    }

    public boolean isNbcuTv() {
        return vppaOptinHidden;
    }

    /**
     * The overlay that the sign-in screens stop and resume with their lifecycle; null in
     * second-screen mode.
     */
    public AuthManager getAuthManager() {
        return aboutOverlay;
    }

    /**
     * Get legacy authentication token
     *
     * @return Legacy authentication token
     */
    @Deprecated
    public String getLegacyToken() {
        return prefs == null ? null : prefs.getLegacyToken();
    }
}
