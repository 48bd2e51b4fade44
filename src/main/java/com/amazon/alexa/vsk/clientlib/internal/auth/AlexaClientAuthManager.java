package com.amazon.alexa.vsk.clientlib.internal.auth;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.AlexaClientStringUtils;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.Clock;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class that abstracts the Amazon LWA(Login With Amazon) service APIs and manages all the life cycles of the LWA.
 */
public final class AlexaClientAuthManager implements AuthManager {
    private static final String TAG = AlexaClientAuthManager.class.getSimpleName();
    // LWA Connection
    private static final String ALEXA_SCOPE_NAME = "alexa::async_event:write";
    private static final String ALEXA_PROACTIVE_SCOPE_NAME = "alexa::skill:proactive_enablement";
    // LWA states
    /**
     * Constant indicating user's login credential is not initialized yet.
     */
    private static final int USER_STATUS_OFF = 0;
    /**
     * Constant indicating current user is in offline.
     */
    private static final int USER_STATUS_OFFLINE = 1;
    /**
     * Constant indicating try to register current user into LWA service.
     */
    private static final int USER_STATUS_SSO = 2;
    /**
     * Constant indicating current user is logging in.
     */
    private static final int USER_STATUS_SIGNING = 3;
    /**
     * Constant indicating current user is logged in.
     */
    private static final int USER_STATUS_ACTIVE = 4;
    /**
     * Constant indicating the user status change wait time before another login attempt
     */
    private static final long MIN_USER_LOGIN_RETRY_WAIT_TIME = 10000L;
    /**
     * Constant indicating the MAX count for trying to authorize with LWA.
     */
    private static final int MAX_AUTHORIZE_RETRY_COUNT = 5;
    /**
     * Constant indicting the wait time between two LWA token expiration checks.
     */
    private static final long LWA_TOKEN_EXPIRATION_CHECK_TIME = 5000L;
    /**
     * Constant indicating the LWA token expiring time.
     */
    private static final long LWA_TOKEN_VALID_TIME = 3600000L;
    /**
     * Constant indicating the RequestContext creation delay.
     **/
    private static final long REQUEST_CONTEXT_CREATION_WAIT_TIME = 3000;

    /**
     * Constant indicating available Access Token.
     */
    private static final int AVAILABLE_ACCESS_TOKEN_ACCESS = 1;
    /**
     * Indicates whether the sRequestContextCreation Runnable has been scheduled.
     */
    private static AtomicBoolean sWaitRequestContextCreation = new AtomicBoolean(false);
    /**
     * Can't create request context during activity is creation,this Runnable tries to create it later.
     */
    private static RequestContextCreationRunner sRequestContextCreationRunner;
    /**
     * Flag for the user's status, like not started, offline, logging in and logged in
     */
    private volatile int curUserStatus = USER_STATUS_OFF;
    /**
     * Registered listener, used for LWA login.
     */
    private static LwaLoginListener sLwaLoginListener;
    /**
     * Registered listener, used for LWA getToken service.
     */
    private static LwaGetTokenListener sLwaGetTokenListener;
    /**
     * Registered listener, used for LWA refresh token service.
     */
    private static LwaRefreshTokenListener sLwaRefreshTokenListener;
    /**
     * The Request Context used for LWA
     */
    private RequestContext requestContext;

    /**
     * The current LWA access token.
     */
    private String accessToken;
    /**
     * The time when last token is updated.
     */
    private volatile long lastTokenUpdatedTime;

    /**
     * The last time of user's login status updating
     */
    private long lastUserStatusChangedTime;
    /**
     * Retry count for Alexa authorization.
     */
    private static int sAuthorizeRetryCount = 0;

    /**
     * Semaphore used to provide different resources, i.e. access tokens, a kind of synchronization and access control over threads.
     */
    private Semaphore lockForAccessToken = new Semaphore(AVAILABLE_ACCESS_TOKEN_ACCESS, true);

    private final AlexaClientEventManager alexaClientEventManager;

    private AlexaClientAuthMockLWAService lwaMockService = new AlexaClientAuthMockLWAService();

    /***
     * Constructs a new AlexaClientAuthManager, with a managed worker Thread that can
     * be used to schedule LWA token refreshes.
     * @param alexaClientEventManager manages the queue of events processed by the VSK
     */
    public AlexaClientAuthManager(final AlexaClientEventManager alexaClientEventManager) {
        sLwaLoginListener = new LwaLoginListener(this);
        sLwaGetTokenListener = new LwaGetTokenListener(this);
        sLwaRefreshTokenListener = new LwaRefreshTokenListener(this);
        sRequestContextCreationRunner = new RequestContextCreationRunner(this);

        this.alexaClientEventManager = alexaClientEventManager;
        new LwaTokenAutoRefresherTask(this).start();
    }

    /**
     * True once at least 10 s of elapsed time has passed since the last status change. Any status
     * change restarts this window.
     */
    private boolean canRetryLogin() {
        return (Clock.elapsedRealtime() - lastUserStatusChangedTime) >= MIN_USER_LOGIN_RETRY_WAIT_TIME;
    }

    /**
     * Returns false only when no application context exists yet. An existing context is kept, so
     * the login listener is registered once per context.
     */
    private boolean createAndSetRequestContextIfUnset() {
        if(AlexaClientManager.getSharedInstance().getApplicationContext() == null){
            return false;
        }
        if (requestContext == null) {
            Log.i(TAG, "LWA requestContext created!");
            requestContext = RequestContext.create(AlexaClientManager.getSharedInstance().getApplicationContext());
            requestContext.registerListener(sLwaLoginListener);
        }
        return true;
    }

    private Scope[] getScopes() {
        // Both scopes are requested together in every authorize, getToken and refresh call.
        Scope[] scopes = new Scope[2];

        scopes[0] = ScopeFactory.scopeNamed(ALEXA_SCOPE_NAME);
        scopes[1] = ScopeFactory.scopeNamed(ALEXA_PROACTIVE_SCOPE_NAME);

        return scopes;
    }

    /**
     * Do LWA login with the current RequestContext.
     */
    private void login() {
        setUserStatus(USER_STATUS_SIGNING);
        Log.i(TAG, "doLogin");
        final Scope[] scopes = getScopes();
        lwaMockService.authorize(requestContext, scopes, sLwaLoginListener);
    }

    /**
     * Retries creating the request context and logging in after a delay.
     */
    private class RequestContextCreationRunner implements Runnable {

        private AlexaClientAuthManager authManager;

        RequestContextCreationRunner(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        /**
         * Sets up this class to schedule creation of a new request
         * context.
         */
        void queueContextCreationAndLogin() {
            // The count is incremented before the check, so at most four retries are scheduled;
            // the fifth failure stops them until a success resets the count.
            sAuthorizeRetryCount++;
            if (sAuthorizeRetryCount >= MAX_AUTHORIZE_RETRY_COUNT) {
                Log.e(TAG, "LWA authentication failed. Voice service will not be available!");
                return;
            }

            // Tries to recreate request context in a while, with a delay growing per retry.
            if (sWaitRequestContextCreation.get() == false) {
                sWaitRequestContextCreation.set(true);
                final long delayTime = sAuthorizeRetryCount * MIN_USER_LOGIN_RETRY_WAIT_TIME;
                Log.e(TAG, "Register LWA authentication after " + delayTime / 1000
                        + " seconds");

                alexaClientEventManager.postDelayedJob(sRequestContextCreationRunner, delayTime);
            }
        }

        /**
         * Attempts to create a new request context to retry login.
         */
        public void run() {

            // Clearing the flag after scheduling cancels the retry, because run then does nothing.
            if (sWaitRequestContextCreation.get() == false) {
                Log.e(TAG, "RequestContext creation is cancelled.");
            } else if (!this.authManager.createAndSetRequestContextIfUnset()) {
                // Keeps polling every 3 s while the flag stays set; this polling does not consume
                // a retry.
                Log.e(TAG, "Can't create RequestContext for LWA since there's no Main Activity yet.\nWaiting until MainActivity recreated!");
                alexaClientEventManager.postDelayedJob(sRequestContextCreationRunner, REQUEST_CONTEXT_CREATION_WAIT_TIME);
            } else {
                sWaitRequestContextCreation.set(false);
                Log.i(TAG, "RequestContext re-created.");
                authManager.login();
            }
        }
    }

    /**
     * Set user status.
     */
    private void setUserStatus(int newUserStatus) {
        Log.w(TAG, "SetUserStatus");
        curUserStatus = newUserStatus;
        lastUserStatusChangedTime = SystemClock.elapsedRealtime();

        // Reset retry count if needs
        if (curUserStatus == USER_STATUS_ACTIVE) {
            sAuthorizeRetryCount = 0;
            sWaitRequestContextCreation.set(false);
            AlexaClientManager.getSharedInstance().getEventManager().onAuthCompleted();
        }
    }

    /**
     * Receives the result of a LWA getToken request.
     */
    private static class LwaGetTokenListener implements
            Listener<AuthorizeResult, AuthError> {

        private AlexaClientAuthManager authManager;

        LwaGetTokenListener(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        @Override
        public void onError(AuthError ae) {

            Log.i(TAG, "LWA#getToken() error" + ae.toString());

            authManager.setUserStatus(USER_STATUS_OFFLINE);
            sRequestContextCreationRunner.queueContextCreationAndLogin();
        }

        @Override
        public void onSuccess(AuthorizeResult authorizeResult) {

            // A null token is handled as a failure and queues a retry, not as a success.
            if (authorizeResult.getAccessToken() != null) {

                this.authManager.lastTokenUpdatedTime = Clock.elapsedRealtime();
                if(this.authManager.lwaMockService.isUseMockedService()){
                    this.authManager.accessToken = this.authManager.lwaMockService.getLwaToken();
                }else{
                    this.authManager.accessToken = authorizeResult.getAccessToken();
                }

                Log.i(TAG, "LWA#getToken() success");
                this.authManager.setUserStatus(USER_STATUS_ACTIVE);

            } else {
                Log.i(TAG, "LWA#getToken() failed");
                sRequestContextCreationRunner.queueContextCreationAndLogin();
            }
        }
    }

    /**
     * Called with the new credential during a LWA refresh token action
     */
    private static class LwaRefreshTokenListener implements
            Listener<AuthorizeResult, AuthError> {

        private AlexaClientAuthManager authManager;

        LwaRefreshTokenListener(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        @Override
        public void onError(AuthError ae) {
            Log.e(TAG, "LWA access token refresh failed: " + ae.toString());
            sRequestContextCreationRunner.queueContextCreationAndLogin();
            // Releases the permit that refreshAccessToken is blocked on. Every refresh callback
            // path must release it, or that caller waits forever.
            authManager.lockForAccessToken.release();
        }

        @Override
        public void onSuccess(AuthorizeResult result) {
            String newToken ;
            if(authManager.lwaMockService.isUseMockedService()){
                newToken = authManager.lwaMockService.getLwaToken();
            }else{
                newToken = result.getAccessToken();
            }
            if (AlexaClientStringUtils.isEmpty(newToken)) {
                Log.e(TAG, "Error while refreshing access token!");
            } else if (authManager.accessToken.equals(newToken)) {
                authManager.lastTokenUpdatedTime = Clock.elapsedRealtime();
                Log.i(TAG, "Access token refreshed: No changes!");

            } else {
                authManager.accessToken = newToken;
                authManager.lastTokenUpdatedTime = Clock.elapsedRealtime();
                Log.i(TAG, "Access Token refresh success");

            }

            // A completed refresh, even one with an empty token, clears the retry state, and the
            // permit is released last.
            sAuthorizeRetryCount = 0;
            sWaitRequestContextCreation.set(false);
            authManager.lockForAccessToken.release();
        }
    }

    /**
     * Receives the result of a LWA authorize request.
     */
    private static class LwaLoginListener extends AuthorizeListener {

        AlexaClientAuthManager authManager;

        LwaLoginListener(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        @Override
        public void onCancel(AuthCancellation authCancellation) {

            Log.i(TAG, "LWA#authorize() canceled");

            // A cancellation sets the status offline without scheduling a retry; a later onStart
            // may try again once the 10 s window has passed.
            authManager.setUserStatus(USER_STATUS_OFFLINE);
        }

        @Override
        public void onError(AuthError authError) {

            Log.i(TAG, "LWA#authorize() error" + authError.toString());

            authManager.setUserStatus(USER_STATUS_OFFLINE);

            // Retry
            sRequestContextCreationRunner.queueContextCreationAndLogin();
        }

        @Override
        public void onSuccess(AuthorizeResult authorizeResult) {

            if(authManager.lwaMockService.isUseMockedService()){
                authManager.accessToken = authManager.lwaMockService.getLwaToken();
            }else{
                authManager.accessToken = authorizeResult.getAccessToken();
            }

            Log.i(TAG, "LWA#authorize() success");
            // The token time is recorded before the status turns ACTIVE, so the refresher thread
            // never sees an active user with a stale timestamp.
            authManager.lastTokenUpdatedTime = SystemClock.elapsedRealtime();
            authManager.setUserStatus(USER_STATUS_ACTIVE);
        }
    }

    /**
     * @return the accessToken
     */
    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isUserActive() {
        return curUserStatus == USER_STATUS_ACTIVE;
    }

    /**
     * Lifecycle-driven method that creates the LWA request context the first time it is called.
     */
    @Override
    public void onCreate(final Activity sourceActivity) {
        if (curUserStatus == USER_STATUS_OFF) {
            Log.i(TAG, "onCreate");
            createAndSetRequestContextIfUnset();

            curUserStatus = USER_STATUS_OFFLINE;
        }
    }

    /**
     * Lifecycle-driven method that fires whenever a Activity is resumed. If LWA
     * has not been set up yet, this triggers onStart to launch LWA.
     */
    @Override
    public void onResume(final Activity sourceActivity) {
        if (curUserStatus == USER_STATUS_OFF) {
            onStart(sourceActivity);
        }
    }

    /**
     * Lifecycle-driven method that requests a LWA token while the user is offline
     * and a login retry is allowed.
     * @param sourceActivity the calling Activity
     */
    @Override
    public void onStart(final Activity sourceActivity) {

        // Moving from OFF to OFFLINE also stamps no change time, so the first login is not delayed
        // by the retry window.
        if (curUserStatus == USER_STATUS_OFF) {
            onCreate(sourceActivity);
        }

        if (curUserStatus == USER_STATUS_OFFLINE) {
            if (canRetryLogin()) {

                Log.i(TAG, "onStart");

                final Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
                final Scope[] scopes = getScopes();
                // SSO is set before the call so that repeated onStart calls while the request is
                // pending skip the OFFLINE branch.
                setUserStatus(USER_STATUS_SSO);
                lwaMockService.getToken(context, scopes, sLwaGetTokenListener);
            }
        }
    }

    /**
     * Triggers a LWA token refresh and waits until it completes.
     * @return True if refresh initiated; false o/w.
     */
    @Override
    public synchronized boolean refreshAccessToken() {
        // Skips the refresh while a login retry is pending or the user is not active, so the
        // refresh cannot race a re-login.
        if (sWaitRequestContextCreation.get() || curUserStatus != USER_STATUS_ACTIVE) {
            return false;
        }

        try{
            // Takes the only permit. An interrupt here is swallowed, so the call can continue
            // without holding the permit.
            lockForAccessToken.acquire();
        }catch(InterruptedException ie){
            //ignore
        }

        final Scope[] scopes = getScopes();

        final Context context = AlexaClientManager.getSharedInstance().getApplicationContext();

        Log.i(TAG, "Try to refresh the LWA access token.");
        lwaMockService.refreshToken(context, scopes, sLwaRefreshTokenListener);

        // Blocks until the refresh listener releases the lock
        try{
            // The second acquire blocks until the refresh listener releases the first permit. The
            // finally block then returns the permit so the next refresh can start. The method is
            // synchronized, so callers also queue on the monitor.
            lockForAccessToken.acquire();
        }catch(InterruptedException ie){
            ;
        }finally {
            lockForAccessToken.release();
        }
        // Returns true even if the refresh failed; callers learn the outcome only from the token
        // and status.
        return true;
    }

    /**
     * Launches the LWA token negotiation.
     */
    @Override
    public void startLWA() {
        Log.i(TAG, "StartLWA ....");
        // The status is set to SIGNING before getToken, so the listener's ACTIVE or retry outcome
        // overwrites it.
        lwaMockService.start();
        setUserStatus(USER_STATUS_SIGNING);

        final Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        final Scope[] scopes = getScopes();

        lwaMockService.getToken(context, scopes, sLwaGetTokenListener);

    }

    /**
     * Background thread that refreshes the LWA token once it has expired.
     */
    private static class LwaTokenAutoRefresherTask extends Thread {

        private AlexaClientAuthManager authManager;

        /**
         * Constructs a new LwaTokenAutoRefresherTask with the passed-in
         * AuthManager (so that the Thread has access to its fields/methods.
         * @param authManager
         */
        LwaTokenAutoRefresherTask(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        private void safeWait(long time) {
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
            }
        }

        /**
         * Defines the operation for the worker thread, which loops every
         * LWA_TOKEN_EXPIRATION_CHECK_TIME to check if the LWA token has timed out.
         * If it has, it will trigger a LWA token refresh operation.
         */
        @Override
        public void run() {

            // Runs for the life of the process, checking every 5 s. A token older than one hour
            // (3,600,000 ms) of elapsed time triggers a refresh.
            while (true) {
                safeWait(LWA_TOKEN_EXPIRATION_CHECK_TIME);

                if (authManager.isUserActive()
                        && (Clock.elapsedRealtime() - authManager.lastTokenUpdatedTime) >= LWA_TOKEN_VALID_TIME) {
                    Log.i(TAG, "Access Token is expired. Try to refresh it in background.");
                    authManager.refreshAccessToken();

                    // After a refresh attempt, waits another 50 s, so a failing refresh is retried
                    // about every 55 s rather than every 5 s.
                    safeWait(50000L);
                }
            }

        }
    }
}
