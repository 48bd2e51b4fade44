/*
 * Manages the Login with Amazon access token through a status that moves from OFF to OFFLINE on
 * the first activity callback, to SSO or SIGNING while a token is requested, and to ACTIVE once a
 * token is stored. onStart and startLWA ask lwaMockService for a token, and the result goes to the
 * static listeners. A failure queues a delayed runner that recreates the RequestContext and calls
 * authorize, with a longer delay each time and a capped number of attempts. A background thread
 * checks the token age every few seconds and calls refreshAccessToken once an hour has passed;
 * that call blocks on a semaphore until the refresh listener releases it. The retry count, the
 * pending-runner flag, the runner and the listeners are static, so they are shared by all
 * instances and point at whichever instance was constructed last.
 */
package com.amazon.alexa.vsk.clientlib;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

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

final class AlexaClientAuthManager implements AlexaClientManager.AuthManager {
    private final static String TAG = AlexaClientAuthManager.class.getSimpleName();

    /**
     * Scope for asynchronous Alexa capabilities.
     */
    private final static String ALEXA_SCOPE_NAME = "alexa::async_event:write";

    /**
     * Our scope to enable proactive event.
     */
    private final static String ALEXA_PROACTIVE_SCOPE_NAME = "alexa::skill:proactive_enablement";

    /**
     * Volatile because it is read by the auto-refresher thread and by refreshAccessToken while the
     * listeners write it.
     */
    private volatile int curUserStatus = USER_STATUS_OFF;

    private final static int USER_STATUS_OFF = 0;
    private final static int USER_STATUS_OFFLINE = 1;
    private final static int USER_STATUS_SSO = 2;
    private final static int USER_STATUS_SIGNING = 3;
    private final static int USER_STATUS_ACTIVE = 4;

    private AlexaClientAuthMockLWAService lwaMockService;

    private String accessToken;

    private RequestContext requestContext;

    private final static long LWA_TOKEN_VALID_TIME = 3600 * 1000; // 1h
    private final static long LWA_TOKEN_EXPIRATION_CHECK_TIME = 5 * 1000; // = 5s
    /**
     * Used both as the minimum gap between status changes before onStart may ask for a token
     * again, and as the step of the retry delay in queueContextCreationAndLogin.
     */
    private final static long MIN_USER_LOGIN_RETRY_WAIT_TIME = 10 * 1000; // = 10s

    /**
     * A fair semaphore with a single permit. refreshAccessToken takes it twice, and the refresh
     * listener hands the second acquire its permit back.
     */
    private Semaphore lockForAccessToken;

    /**
     * Set with SystemClock.elapsedRealtime, so changes to the wall clock do not affect when the
     * token is treated as expired.
     */
    private volatile long lastTokenUpdatedTime;
    private long lastUserStatusChangedTime;

    /**
     * A Runner to create a new RequestContext for LWA authentication on background
     * Additionaly it also retries to do LWA authentication triggering several retries if an errors occurs
     */
    private static class RequestContextCreationRunner implements Runnable {

        private final static long REQUEST_CONTEXT_CREATION_WAIT_TIME = 3 * 1000;

        private AlexaClientAuthManager authManager;

        RequestContextCreationRunner(AlexaClientAuthManager authManager) {
            this.authManager = authManager;
        }

        /**
         * The count is incremented before the check, so with a limit of 5 only counts 1 to 4
         * schedule a runner. After that, failures are only logged until setUserStatus(ACTIVE) or a
         * successful refresh resets the count to 0.
         */
        static void queueContextCreationAndLogin() {
            // Limit number of retries.
            sAuthorizeRetryCount++;
            if (sAuthorizeRetryCount >= MAX_AUTHORIZE_RETRY_COUNT) {
                Log.e(TAG, "LWA authentication failed. Voice service will not be available!");
                return;
            }

            // Don't queue another RequestContextCreationRunner task
            if (sWaitRequestContextCreation.compareAndSet(false, true) == false) {
                return;
            }

            // With count 3, for example, the delay is 3 * 10000 = 30000 ms, logged as 30 seconds.
            long delay = sAuthorizeRetryCount * MIN_USER_LOGIN_RETRY_WAIT_TIME;

            Log.e(TAG, "Register LWA authentication after " + delay / 1000 + " seconds");
            AlexaClientEventManager.postDelayedJob(sRequestContextCreationRunner, delay);
        }

        @Override
        public void run() {
            // The flag is cleared when the status becomes ACTIVE or a refresh succeeds, and either
            // one cancels a runner that has not yet run.
            if (sWaitRequestContextCreation.get() == false) {
                Log.e(TAG, "RequestContext creation is cancelled.");
                return;
            }

            // While no application context exists, this reschedules itself every 3 s without
            // counting a retry. The flag stays true during that time, so further queue calls
            // return early.
            if (authManager.createAndSetRequestContextIfUnset() == false) {
                Log.e(TAG, "Can't create RequestContext for LWA since there's no Main Activity yet.\n" +
                        "Waiting until MainActivity recreated!");
                AlexaClientEventManager.postDelayedJob(sRequestContextCreationRunner,
                        REQUEST_CONTEXT_CREATION_WAIT_TIME);
                return;
            }

            // Flagging that the we've created as RequestContext successfully
            sWaitRequestContextCreation.set(false);

            Log.i(TAG, "RequestContext re-created.");

            authManager.login();
        }
    }
    private static RequestContextCreationRunner sRequestContextCreationRunner;
    private static AtomicBoolean sWaitRequestContextCreation = new AtomicBoolean(false);

    private static class LwaTokenAutoRefresherTask extends Thread {

        private AlexaClientAuthManager authManager;

        LwaTokenAutoRefresherTask(AlexaClientAuthManager clientAuthManager) {
            this.authManager = clientAuthManager;
        }

        /**
         * Interruptions are swallowed, so the refresher loop cannot be stopped by interrupting its
         * thread and runs for the life of the process.
         */
        private void safeWait(long timeInMSec) {
            try {
                Thread.sleep(timeInMSec);
            } catch (InterruptedException e) {
                // ignore ...
            }
        }

        public void run() {
            while (true) {
                // waiting for the next check ...
                safeWait(LWA_TOKEN_EXPIRATION_CHECK_TIME);

                // For example, a token stored at elapsed time 1000 s triggers a refresh on the
                // first check at 4600 s or later. refreshAccessToken blocks this thread until the
                // refresh listener replies.
                if (authManager.isUserActive()
                        && (SystemClock.elapsedRealtime() - authManager.lastTokenUpdatedTime) >= LWA_TOKEN_VALID_TIME) {
                    // trigger a refresh after LWA_TOKEN_VALID_TIME milli seconds
                    Log.i(TAG, "Access Token is expired. Try to refresh it in background.");
                    authManager.refreshAccessToken();

                    // pause before the next check
                    safeWait(50000L);
                }
            }
        }
    }

    private static LwaLoginListener sLwaLoginListener;
    private static LwaGetTokenListener sLwaGetTokenListener;
    private static LwaRefreshTokenListener sLwaRefreshTokenListener;

    /**
     * Each construction replaces the shared static listeners and runner and starts another
     * refresher thread.
     */
    AlexaClientAuthManager() {
        sLwaLoginListener = new LwaLoginListener(this);
        sLwaGetTokenListener = new LwaGetTokenListener(this);
        sLwaRefreshTokenListener = new LwaRefreshTokenListener(this);
        sRequestContextCreationRunner = new RequestContextCreationRunner(this);
        lockForAccessToken = new Semaphore(1, true);
        lwaMockService = new AlexaClientAuthMockLWAService();

        // Launch the LWA auto-refresh thread (refresh every hour)
        new LwaTokenAutoRefresherTask(this).start();
    }

    /**
     * lastUserStatusChangedTime starts at 0, so the first call passes once 10 s have elapsed since
     * boot.
     */
    private boolean canRetryLogin() {
        return (SystemClock.elapsedRealtime() - lastUserStatusChangedTime >= MIN_USER_LOGIN_RETRY_WAIT_TIME);
    }

    /*
     * Create and set a RequestContext if it's not already set.
     *
     * Returns true if RequestContext is created, false if it can't
     * be done because there's no Main Activity yet.
     */
    private boolean createAndSetRequestContextIfUnset() {
        // Returning false makes the runner retry later instead of creating a context it cannot
        // build yet.
        if (AlexaClientManager.getSharedInstance().getApplicationContext() == null)
            return false;

        // Create a RequestContext if it hasn't been set
        if (requestContext == null) {
            Log.i(TAG, "LWA requestContext created!");
            requestContext = RequestContext.create(AlexaClientManager.getSharedInstance().getApplicationContext());
            // The login listener is registered on the context as well as being passed to authorize
            // in login.
            requestContext.registerListener(sLwaLoginListener);
        }
        return true;
    }

    private Scope[] getScopes() {
        return new Scope[]{
                ScopeFactory.scopeNamed(ALEXA_SCOPE_NAME),
                ScopeFactory.scopeNamed(ALEXA_PROACTIVE_SCOPE_NAME),
        };
    }

    /**
     * Expects requestContext to be set already. The runner calls this only after
     * createAndSetRequestContextIfUnset returns true.
     */
    private void login() {

        setUserStatus(USER_STATUS_SIGNING);

        Log.i(TAG, "doLogin");
        Scope[] scopes = getScopes();
        lwaMockService.authorize(requestContext, scopes, sLwaLoginListener);
    }

    private static int sAuthorizeRetryCount = 0;
    private final static int MAX_AUTHORIZE_RETRY_COUNT = 5;

    private void setUserStatus(int status) {
        curUserStatus = status;
        // Stamps the change time that canRetryLogin compares against. onCreate sets the status
        // directly and so does not refresh this stamp.
        lastUserStatusChangedTime = SystemClock.elapsedRealtime();

        // The event manager is notified on every move to ACTIVE, including a second login after an
        // earlier success.
        if (curUserStatus == USER_STATUS_ACTIVE) {
            // Reset the authorization retry count.
            sAuthorizeRetryCount = 0;
            // Just in case it hasn't been reset
            sWaitRequestContextCreation.set(false);

            // When user's auth completes, let the Event manager know.
            AlexaClientManager.getSharedInstance().getEventManager().onAuthCompleted();
        }
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isUserActive() {
        return curUserStatus == USER_STATUS_ACTIVE;
    }

    @Override
    public void onCreate(Activity activity) {
        // Acts only on the first call from OFF. It moves to OFFLINE even when no RequestContext
        // could be created because the application context was missing.
        if (curUserStatus == USER_STATUS_OFF) {
            Log.i(TAG, "onCreate");

            createAndSetRequestContextIfUnset();

            curUserStatus = USER_STATUS_OFFLINE;
        }
    }

    @Override
    public void onResume(Activity activity) {
        // Only starts the flow if no earlier lifecycle callback has moved the status away from
        // OFF.
        if (curUserStatus == USER_STATUS_OFF) {
            onStart(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (curUserStatus == USER_STATUS_OFF)
            onCreate(activity);

        // A token is requested only when OFFLINE and at least 10 s after the last recorded status
        // change, which keeps repeated onStart calls from flooding the token service.
        if (curUserStatus == USER_STATUS_OFFLINE && canRetryLogin()) {
            Log.i(TAG, "onStart");
            Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
            Scope[] scopes = getScopes();
            setUserStatus(USER_STATUS_SSO);
            lwaMockService.getToken(context, scopes, sLwaGetTokenListener);
        }
    }

    private static class LwaLoginListener extends AuthorizeListener {

        AlexaClientAuthManager authManager;

        LwaLoginListener(AlexaClientAuthManager clientAuthManager) {
            super();
            this.authManager = clientAuthManager;
        }
        @Override
        public void onSuccess(AuthorizeResult result) {
            // Get the access_token ...
            if (authManager.lwaMockService.isUseMockedService()) {
                // When lwaMockService reports mocked use, its own token replaces the one in the
                // result.
                authManager.accessToken = authManager.lwaMockService.getLwaToken();
            } else {
                authManager.accessToken = result.getAccessToken();
            }
            Log.i(TAG, "LWA#authorize() success");

            authManager.lastTokenUpdatedTime = SystemClock.elapsedRealtime();
            authManager.setUserStatus(USER_STATUS_ACTIVE);
        }

        @Override
        public void onError(AuthError error) {
            Log.i(TAG, "LWA#authorize() error" + error.toString());

            // Unlike onCancel, an error also queues a delayed context recreation and login
            // attempt.
            authManager.setUserStatus(USER_STATUS_OFFLINE);
            // Retry authorization if it's needed.
            RequestContextCreationRunner.queueContextCreationAndLogin();
        }

        @Override
        public void onCancel(AuthCancellation cancellation) {
            // A cancellation leaves the status OFFLINE without queuing a retry, so the next
            // attempt depends on onStart passing the 10 s gap.
            Log.i(TAG, "LWA#authorize() canceled");
            authManager.setUserStatus(USER_STATUS_OFFLINE);
        }

    }

    private static class LwaGetTokenListener implements Listener<AuthorizeResult, AuthError> {

        private AlexaClientAuthManager authManager;

        LwaGetTokenListener(AlexaClientAuthManager clientAuthManager) {
            this.authManager = clientAuthManager;
        }

        @Override
        public void onSuccess(AuthorizeResult result) {
            // A success without a token leaves the status at SSO or SIGNING and only queues a
            // retry.
            if (result.getAccessToken() != null) {
                authManager.lastTokenUpdatedTime = SystemClock.elapsedRealtime();
                if (authManager.lwaMockService.isUseMockedService()) {
                    authManager.accessToken = authManager.lwaMockService.getLwaToken();
                } else {
                    authManager.accessToken = result.getAccessToken();
                }
                Log.i(TAG, "LWA#getToken() success");
                authManager.setUserStatus(USER_STATUS_ACTIVE);
            } else {
                Log.i(TAG, "LWA#getToken() failed");

                // Retry authorization if it's needed.
                RequestContextCreationRunner.queueContextCreationAndLogin();
            }
        }

        @Override
        public void onError(AuthError ae) {
            Log.i(TAG, "LWA#getToken() error" + ae.toString());
            authManager.setUserStatus(USER_STATUS_OFFLINE);
            // Retry authorization if it's needed.
            RequestContextCreationRunner.queueContextCreationAndLogin();
        }
    }

    private static class LwaRefreshTokenListener implements Listener<AuthorizeResult, AuthError> {

        private AlexaClientAuthManager authManager;

        LwaRefreshTokenListener(AlexaClientAuthManager clientAuthManager) {
            this.authManager = clientAuthManager;
        }

        @Override
        public void onError(AuthError ae) {
            // The retry is queued before the permit is released, so refreshAccessToken returns
            // after the runner has been scheduled.
            Log.e(TAG, "LWA access token refresh failed: " + ae.toString());
            RequestContextCreationRunner.queueContextCreationAndLogin();
            authManager.lockForAccessToken.release();
        }

        @Override
        public void onSuccess(AuthorizeResult result) {
            String newAccessToken;
            if (authManager.lwaMockService.isUseMockedService()) {
                newAccessToken = authManager.lwaMockService.getLwaToken();
            } else {
                newAccessToken = result.getAccessToken();
            }
            // An empty token leaves accessToken and lastTokenUpdatedTime unchanged, so the
            // refresher thread tries again on its first check after its 50 s pause.
            if (TextUtils.isEmpty(newAccessToken)) {
                Log.e(TAG, "Error while refreshing access token!");
            } else {
                // A token equal to the old one still restarts the one-hour age count.
                if (authManager.accessToken.equals(newAccessToken)) {
                    authManager.lastTokenUpdatedTime = SystemClock.elapsedRealtime();

                    Log.i(TAG, "Access token refreshed: No changes!");
                } else {
                    authManager.accessToken = newAccessToken;
                    authManager.lastTokenUpdatedTime = SystemClock.elapsedRealtime();

                    Log.i(TAG, "Access Token refresh success");
                }
            }
            // Just in case we are in the middle of that process!
            sAuthorizeRetryCount = 0;
            sWaitRequestContextCreation.set(false);
            // Gives the permit to the second acquire in refreshAccessToken, letting it return.
            authManager.lockForAccessToken.release();
        }
    }

    @Override
    public synchronized boolean refreshAccessToken() {
        // The refresh token will be set later after calling RequestContextCreationRunner.queueContextCreationAndLogin()
        if (sWaitRequestContextCreation.get() || curUserStatus != USER_STATUS_ACTIVE)
            return false;

        // This function will take a lock
        try {
            // Takes the only permit so that the acquire after the request waits for the listener.
            lockForAccessToken.acquire();
        } catch (InterruptedException e) {
            // ignore it: as we are nesting the lock/unlock calls
            // we do not need to check if the lock call works at this point ...
        }
        Scope[] scopes = getScopes();
        Context ctx = AlexaClientManager.getSharedInstance().getApplicationContext();
        Log.i(TAG, "Try to refresh the LWA access token.");


        lwaMockService.refreshToken(ctx, scopes, sLwaRefreshTokenListener);

        // Relock the semaphore: the method will not return until the semaphore is unlocked (e.g, in the listener)
        try {
            // Blocks until LwaRefreshTokenListener releases the permit on success or error. The
            // finally block then returns the permit, so the next refresh starts with it available.
            lockForAccessToken.acquire();
            return true;
        } catch (InterruptedException e) {
            return true;
        } finally {
            // we have to unlock the semaphore lock
            lockForAccessToken.release();
        }
    }

    @Override
    public void startLWA() {
        Log.i(TAG, "StartLWA ....");

        lwaMockService.start();

        setUserStatus(USER_STATUS_SIGNING);
        Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        Scope[] scopes = getScopes();
        lwaMockService.getToken(context, scopes, sLwaGetTokenListener);
    }
}
