/*
 * Connects the app to a clientless pay-TV authentication service through asynchronous server
 * calls, and reports results to listeners and local broadcasts. The owner calls initWithConfig
 * first to supply the module config, then init, which builds the API settings, loads the provider
 * list and checks the session once. getAuthentication checks the current status and, if the user
 * is not signed in, fetches a registration code and starts a timed poll that repeats the status
 * check until it succeeds or runs out of attempts. Authorization, service-zip lookup, preflight
 * and logout each start their own server call and answer through the listener passed in. The
 * provider list, error mapping, poll counter and pending authentication listener are shared
 * between these flows.
 */
package com.cylara.clientless_auth;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.clientless_auth.servercalls.AuthStatusCall;
import com.cylara.clientless_auth.servercalls.AuthStatusCall.AuthStatusListener;
import com.cylara.clientless_auth.servercalls.LogoutCall;
import com.cylara.clientless_auth.servercalls.LogoutCall.LogoutCallListener;
import com.cylara.clientless_auth.servercalls.PreFlightCall;
import com.cylara.clientless_auth.servercalls.PreFlightCall.PreFlightListener;
import com.cylara.clientless_auth.servercalls.RegCodeCall;
import com.cylara.clientless_auth.servercalls.RegCodeCall.RegCodeListener;
import com.cylara.clientless_auth.servercalls.UserMetadataCall;
import com.cylara.clientless_auth.servercalls.UserMetadataCall.UserMetadataListener;
import app.logging.Log2;
import com.cylara.playback_auth_base.AuthService;
import com.cylara.playback_auth_base.AuthService.AuthenticationFlowListener;
import com.cylara.playback_auth_base.AuthService.AuthenticationListener;
import com.cylara.playback_auth_base.AuthService.AuthorizeZipListener;
import com.cylara.playback_auth_base.AuthService.InitListener;
import com.cylara.playback_auth_base.AuthService.LoginCanceledListener;
import com.cylara.playback_auth_base.AuthService.LogoutListener;
import com.cylara.playback_auth_base.AuthService.ProviderSelectionListener;
import com.cylara.playback_auth_base.AuthService.ResourceAuthListener;
import com.cylara.playback_auth_base.AuthService.ServiceZipListener;
import com.cylara.playback_auth_base.DpmiListAsync;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.DpmiResponse;
import com.cylara.playback_auth_base.model.RegCodeObject;
import com.cylara.playback_auth_base.module.PlayerModule;
import com.cylara.playback_auth_base.shared.AuthErrorEvent2;
import com.cylara.playback_auth_base.shared.AuthSharedHelper;
import com.cylara.playback_auth_base.shared.AuthSharedHelper.AuthErrorCode;
import com.cylara.playback_auth_base.shared.AuthSharedHelper.StreamType;
import com.cylara.playback_auth_base.tracing.TracedAuthorizeResourceCallback;
import com.cylara.playback_auth_base.tracing.TracedCheckAuthenticationStatusCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests run on AsyncTask executors, and the two Handlers schedule work: mainHandler runs on the
 * main looper passed in by init, and mHandler drives the poll.
 */
public class Clientless implements PlayerModule, AuthService {

    private static final String TAG = "SyvaLorATV";
    int count = 0; //counts the apc check status polling attempts

    /**
     * Set only by initWithConfig, and read by init, fetchMvpdList, preFlightCheck and
     * getRequestorId, so initWithConfig must run before any of them.
     */
    private ModuleModel moduleConfig;
    /**
     * Cached provider list, replaced by each fetch; getMvpdList reuses it only when it is
     * non-empty.
     */
    private List<AuthMVPD> mvpdList;
    private DpmiListAsync dpimListAsync;
    /**
     * Error mapping from the last provider-list response, or an empty map when that response was
     * null; it stays null until a fetch completes.
     */
    private HashMap adobeErrorMapping;
    ClientlessApiConfig clientlessApiObject;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * construction needs a thread with a looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Created in init from the context's main looper; methods that post to it fail before init has
     * run.
     */
    private Handler mainHandler;
    Context context;
    private InitListener initAuthManagerCallback;
    /**
     * Pending listener for the sign-in flow, shared by getAuthentication and the poll; whichever
     * reports success first clears it, so the listener is notified at most once per flow.
     */
    private AuthenticationFlowListener getAuthenticationCallback;
    private LogoutListener logoutCallback;
    private ServiceZipListener serviceZipCallback;
    private AuthorizeZipListener authZServiceCallback;
    private AuthMVPD selectedMvpd;
    private boolean authZforServiceZip;

    /*
     Polls the authentication status until it succeeds or the polling attempts run out
  */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {

            // With pollCount 3 and pollInterval 5, checks run at about 5, 10 and 15 seconds, and
            // the run at 20 seconds cancels. This holds only when each check answers before the
            // next tick, because count rises in the asynchronous callback.
            if(count < clientlessApiObject.getPollCount()) {

                checkAuthenticationStatus(new TracedCheckAuthenticationStatusCallback("apc_time_task") {

                    /*
                        - Notify getAuthenticationCallback delegate(s)
                        - Start the preflight check
                        - Stop the polling task
                        - Broadcast that authentication is complete
                     */

                    @Override
                    public void onAuthenticated(@NonNull AuthMVPD mvpd) {
                        Log2.verbose(TAG, "[mUpdateTimeTask.onAuthenticated] count: %s, mvpd: %s", count, mvpd);
                        // The removeCallback overloads have empty bodies, so this call has no
                        // effect.
                        removeCallback(this);
                        // If the sign-in flow has already been completed elsewhere, nothing is
                        // reported and the poll is not stopped here.
                        if (getAuthenticationCallback != null) {
                            getAuthenticationCallback.onAuthenticated(mvpd);
                            getAuthenticationCallback = null;

                            preFlightCheck();
                            // Cancels the run that was already re-queued at the end of run();
                            // without this the poll would keep checking after success.
                            mHandler.removeCallbacks(mUpdateTimeTask);

                            // Stores the shared manager in AuthSharedHelper's static field before
                            // using it to send the broadcast.
                            AuthSharedHelper.localBroadcastManager = LocalBroadcastManager.getInstance(context);
                            Intent intent = new Intent("AuthenticationComplete");
                            AuthSharedHelper.localBroadcastManager.sendBroadcast(intent);
                        }
                    }


                    @Override
                    public void onNotAuthenticated(@Nullable String errorCode) {
                        Log2.verbose(TAG, "[mUpdateTimeTask.onNotAuthenticated] count: %s, errorCode: %s", count, errorCode);
                        removeCallback(this);

                        // Both a non-zero status and a failed request reach this method, because
                        // checkAuthenticationStatus maps request errors to onNotAuthenticated, so
                        // both use up an attempt.
                        count++;
                    }
                });
            } else {

                // Attempts are used up: cancel the login on the main thread and broadcast a
                // not-authenticated error event.
                Runnable runnable =  new Runnable() {
                    @Override
                    public void run() {
                        loginCanceled(new LoginCanceledListener() {
                            @Override
                            public void onCanceled() {
                                // Builds a "class|line" location string from the stack frame at
                                // index 2 and passes it in the error event.
                                String callerLocation = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                AuthErrorCode errorCode = AuthErrorCode.ErrorUserNotAuthenticated;
                                StreamType streamType = StreamType.Unknown;
                                AuthErrorEvent2 authErrorEvent2 = new AuthErrorEvent2(
                                        errorCode,
                                        "",
                                        callerLocation,
                                        "",
                                        "",
                                        "",
                                        streamType);

                                AuthSharedHelper.sendBroadcastWithEvent(context, AuthSharedHelper.AuthObserverType.ErrorObserver, errorCode, authErrorEvent2);
                            }
                        });
                    }
                };

                mainHandler.post(runnable);
            }
            // Re-queues the task as soon as the status request has started, before its result is
            // known. Polling stops only through removeCallbacks in onAuthenticated, loginCanceled
            // or a new registration code. The interval is in seconds, so 5 becomes 5000 ms,
            // computed as a long.
            mHandler.postDelayed(this, clientlessApiObject.getPollInterval() * 1000L);
        }
    };



    /**
     * Starts the poll after one full interval rather than right away; count must already be reset
     * by the caller.
     */
    private void checkAuthencationPoll() {
        Log2.debug(TAG, "[checkAuthencationPoll] no args");

        mHandler.postDelayed(mUpdateTimeTask, clientlessApiObject.getPollInterval() * 1000L);
    }

    /**
     * Decodes standard Base64 text and reads the bytes as UTF-8. The try covers only the string
     * conversion, and on failure it returns "".
     */
    final String decode64(String val) {
        byte[] valueDecoded = Base64.decode(val, Base64.DEFAULT);
        String decoded = "";
        try {
            decoded = new String(valueDecoded, "UTF-8");
        } catch (Exception ex) {
            Log2.error(TAG, "[decode64] #%s; failed: %s", "AuthModule", ex);
        }
        return decoded;
    }

    /**
     * Calls back with the current mvpdList, which may be null, without any request when the
     * configured URL is empty. Otherwise it loads the list asynchronously and stores both the
     * provider list and the error mapping before invoking the callback.
     */
    private void fetchMvpdList(final Function1<List<AuthMVPD>, Unit> callback) {

        String dpimUrl = moduleConfig.getDpimUrl();

        if(android.text.TextUtils.isEmpty(dpimUrl)) {
            Log2.warn(TAG, "[fetchMvpdList] #mvpd; rejected (dpimUrl is null or empty)");
            if(callback != null) { callback.invoke(mvpdList); }
            return;
        }

        Log2.verbose(TAG, "[fetchMvpdList] #mvpd; dpimUrl: %s", dpimUrl);
        new DpmiListAsync(context, dpimUrl, (DpmiResponse dpmiObject) -> {
            List<AuthMVPD> list;
            // A null response is stored as an empty list and an empty error map, so later callers
            // see empty values instead of null.
            if(dpmiObject != null) {
                list = dpmiObject.getMvpdWhitelist();
            }
            else {
                list = CollectionsKt.emptyList();
            }
            mvpdList = list;
            Log2.verbose(TAG, "[fetchMvpdList] #mvpd; mvpdList.size: %s", mvpdList != null ? mvpdList.size() : null);
            adobeErrorMapping = dpmiObject != null ? dpmiObject.getErrorMappings() : new HashMap();
            if(callback != null) { callback.invoke(mvpdList); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the cached entry whose id equals providerId, so a later setter call changes that
     * cached entry. With no match, or no list, it returns a new empty AuthMVPD.
     */
    private AuthMVPD getProviderById(String providerId) {
        AuthMVPD authMVPD = new AuthMVPD();
        if (mvpdList != null && !mvpdList.isEmpty()) {
            for(AuthMVPD mvpd : mvpdList) {
                if(mvpd.getMvpd().equals(providerId)) {
                    authMVPD = mvpd;
                    break;
                }
            }
        }
        return authMVPD;
    }

    /**
     * Passes only 401 and 403 through as their decimal strings, for example 403 becomes "403";
     * every other code becomes null.
     */
    final String mapToErrorCode(int code) {
        String errorCode = null;
        switch (code) {
            case 401: errorCode = String.valueOf(code); break;
            case 403: errorCode = String.valueOf(code); break;
            default: errorCode = null; break;
        }
        return errorCode;
    }

    /**
     * Authorizes the requestor id as a resource and, once that succeeds, looks up the service zip.
     * Authorization failure reports null, while a failed zip lookup reports "", so callers can
     * tell the two outcomes apart.
     */
    @Override
    public void authorizeForServiceZip(@Nullable AuthorizeZipListener callback) {

        Log2.debug(TAG, "[authorizeForserviceZip] callback: %s", callback);

        // The requestor id comes from moduleConfig, so initWithConfig must have run.
        authorizeResource(getRequestorId(), new TracedAuthorizeResourceCallback("apc_auth_zip") {

            @Override
            public void onResourceAuthorized(String token, String resourceId) {

                Log2.verbose(TAG, "[authorizeForserviceZip.onResourceAuthorizationSuccess] #1; token: %s, resource: %s", token, resourceId);

                serviceZip(new ServiceZipListener() {
                    @Override
                    public void onServiceZip(@NonNull final String serviceZip) {

                        Log2.verbose(TAG, "[authorizeForserviceZip.onServiceZipSuccess] #2; serviceZip: %s", serviceZip);

                        callback.onZipReady(serviceZip);
                    }
                });
            }

            @Override
            public void onResourceFailed(String errorCode, String description) {

                Log2.error(TAG, "[authorizeForserviceZip.onResourceAuthorizationFailure] code: %s, description: %s", errorCode, description);

                callback.onZipReady(null);
            }
        });
    }

    @Override
    public void authorizeResource(@NonNull String resourceId, ResourceAuthListener resourceAuth) {

        Log2.debug(TAG, "[authorizeResource] resourceId: %s", resourceId);

        // Authorization runs as a task posted to the main thread; the task gets this module and
        // the listener, and init must have created mainHandler.
        AuthorizeResourceTask task = new AuthorizeResourceTask(Clientless.this, resourceId, resourceAuth);
        mainHandler.post(task);
    }

    @Override
    public void checkAdobeAuthStatus(@Nullable AuthenticationListener callback) {
        Log2.debug(TAG, "[checkAdobeAuthStatus] #callSign; callback: %s", callback);
        checkAuthenticationStatus(callback);
    }

    /**
     * Queries the session status, and on success loads user metadata before reporting. A null
     * callback still runs the request for its side effects: the static sessionId and selectedMvpd
     * are updated.
     */
    @Override
    public void checkAuthenticationStatus(@Nullable AuthenticationListener callback) {

        Log2.debug(TAG, "[checkAuthenticationStatus] #callSign; callback: %s", callback);

        new AuthStatusCall(context, clientlessApiObject, new AuthStatusListener() {

            @Override
            public void onError(String result) {
                Log2.error(TAG, "[checkAuthenticationStatus] #onError; failed: %s", result);
                if (callback != null) {
                    callback.onNotAuthenticated("Not Found");
                }
            }

            @Override
            public void onSuccess(String finalResult) throws JSONException {

                Log2.verbose(TAG, "[checkAuthenticationStatus] #onSuccess; result: %s", finalResult);

                JSONObject resultObj = new JSONObject(finalResult);

                // A missing "status" is read as 0, so it takes the authenticated path below.
                int statusValue = resultObj.has("status") ? resultObj.getInt("status") : 0;

                if (statusValue != 0) {
                    if (callback != null) {
                        String msg = "Not Found";
                        if (resultObj.has("message")) {
                            msg = resultObj.getString("message");
                        }

                        // Uses the server's "message" as the error code when present, otherwise
                        // "Not Found".
                        callback.onNotAuthenticated(msg);
                    }
                } else {

                    final String mvpdId = resultObj.has("mvpd") ? resultObj.getString("mvpd") : "";
                    // The provider id is stored as the shared static session id; logout clears it
                    // again.
                    AuthSharedHelper.sessionId = mvpdId;

                    String exp = resultObj.has("expires") ? resultObj.getString("expires") : "";
                    DateFormat simple = new SimpleDateFormat("dd/MM/yyyy");

                    // A missing "expires" field leaves exp as "", and the TTL stays "". The value
                    // is read as epoch milliseconds and formatted dd/MM/yyyy in the default time
                    // zone.
                    String timeString = "";
                    if (!exp.isEmpty()) {
                        // Long.parseLong throws NumberFormatException when "expires" is not an
                        // integer. For example, "86400000" formats as 02/01/1970 when the default
                        // zone is UTC.
                        Long t = Long.parseLong(exp);
                        System.out.println(t);

                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTimeInMillis(t);

                        timeString = simple.format(cal1.getTime());
                    }
                    final String userId = resultObj.has("userId") ? resultObj.getString("userId") : "";

                    // On a match this is the cached list entry, so the setters below change the
                    // cached provider in place.
                    final AuthMVPD mvpd = getProviderById(mvpdId);
                    mvpd.setMvpd(mvpdId);
                    mvpd.setUserId(userId);
                    mvpd.setTtl(timeString);

                    selectedMvpd = mvpd;

                    new UserMetadataCall(context, clientlessApiObject, new UserMetadataListener() {
                        @Override
                        public void onError(String result) {
                            Log2.error(TAG, "[checkAuthenticationStatus] #UserMetadata; #onError; failed: %s", result);
                            if (callback != null) {
                                // A failed metadata request still reports the user as
                                // authenticated, with the status fields set but no rating,
                                // upstream id or hba status.
                                callback.onAuthenticated(mvpd);
                            }
                        }

                        @Override
                        public void onSuccess(String finalResult5) throws JSONException {

                            Log2.verbose(TAG, "[checkAuthenticationStatus] #UserMetadata; #onSuccess; result: %s", finalResult5);

                            JSONObject obj = new JSONObject(finalResult5);
                            // getJSONObject throws JSONException when "data" is absent, and that
                            // exception propagates out of onSuccess before any callback is made.
                            JSONObject dataObject = obj.getJSONObject("data");

                            String _upstreamUserId = dataObject.has("upstreamUserID") ? dataObject.getString("upstreamUserID") : "";


                            String _maxRating = dataObject.has("maxRating") ? dataObject.getString("maxRating") : "";


                            String _hbaStatus = dataObject.has("hba_status") ? dataObject.getString("hba_status") : "";


                            // Turns the rating text into key=value form; for example {"MPAA":"R"}
                            // becomes {MPAA=R}.
                            _maxRating = _maxRating.replace("\"", "");
                            _maxRating = _maxRating.replace(":", "=");


                            mvpd.setMaxRating(_maxRating);
                            mvpd.setUpStreamUserId(_upstreamUserId);
                            mvpd.setHbaStatus(_hbaStatus);

                            if (callback != null) {
                                callback.onAuthenticated(mvpd);
                            }
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void clearCallbacks() {

    }

    @Override
    public void completeAuthentication(@Nullable AuthenticationListener callback) {
    }


    /**
     * Stores the listener and then checks status on the main thread. A signed-in user is reported
     * directly; otherwise a registration code is fetched and polling starts. Calling this again
     * replaces the pending listener.
     */
    @Override
    public void getAuthentication(@NonNull AuthenticationFlowListener callback) {

        Log2.debug(TAG, "[getAuthentication] no args");

        getAuthenticationCallback = callback;
        
        Runnable runnable =  new Runnable() {

            @Override
            public void run() {

                checkAuthenticationStatus(new TracedCheckAuthenticationStatusCallback("apc_get_auth") {

                    @Override
                    public void onAuthenticated(@NonNull AuthMVPD mvpd) {

                        Log2.verbose(TAG, "[getAuthentication] #onAuthenticated; mvpd: %s", mvpd);

                        if (getAuthenticationCallback != null) {

                            getAuthenticationCallback.onAuthenticated(mvpd);
                            getAuthenticationCallback = null;

                            // Runs preflight only on this first report, so the authorized
                            // resources are broadcast once per completed flow.
                            preFlightCheck();
                        }
                    }

                    @Override
                    public void onNotAuthenticated(@Nullable String errorCode) {
                        Log2.error(TAG, "[getAuthentication] #onNotAuthenticated; failed: %s", errorCode);

                        new RegCodeCall(context, clientlessApiObject, new RegCodeListener() {

                            @Override
                            public void onFinished(final String finalResult2) {

                                Log2.verbose(TAG, "[getAuthentication] #AuthenticationRegCode; #onFinished; result: %s", finalResult2);

                                RegCodeObject regCodeObject = new RegCodeObject().parseJson(finalResult2);
                                if (getAuthenticationCallback != null) {
                                    // Stops any earlier poll and resets the attempt counter before
                                    // polling starts again, so a repeated sign-in gets a full
                                    // pollCount of attempts.
                                    mHandler.removeCallbacks(mUpdateTimeTask);
                                    count = 0;
                                    getAuthenticationCallback.onRegCode(regCodeObject);
                                    checkAuthencationPoll();
                                }
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }
        };

        mainHandler.post(runnable);

    }

    public AuthMVPD getSelectedMvpd() {
        return null;
    }

    @Override
    public ModuleModel getConfig() {
        return moduleConfig;
    }

    @Override
    public HashMap getDPIMErrorMapping() {
        return adobeErrorMapping;
    }


    @Override
    public io.reactivex.subjects.a_2<String> getMalformedAdobeResponse() {
        return io.reactivex.subjects.a_2.y0();
    }

    @Override
    public void getMvpdList(Function1<List<AuthMVPD>, Unit> completion) {

        // An empty cached list counts as not fetched, so each call triggers a new request until a
        // non-empty list arrives.
        if(mvpdList != null && !mvpdList.isEmpty()) {
            Log2.verbose(TAG, "[getMvpdList] #mvpd; completed (already fetched)");
            if(completion != null) { completion.invoke(mvpdList); }
            return;
        }

        Log2.debug(TAG, "[getMvpdList] #mvpd; no args");
        fetchMvpdList(list -> {
            Log2.verbose(TAG, "[getMvpdList] #mvpd; mvpdList.size: %s", list != null ? list.size() : null);
            if(completion != null) { completion.invoke(list); }
            return Unit.INSTANCE;
        });
    }

    public String getRequestorId() {
        return moduleConfig.getRequestorId();
    }

    public String getVersion() {
        return null;
    }

    /**
     * callback.onReady fires after the provider-list fetch finishes, whether or not it returned
     * providers. The following status check has no listener and only refreshes sessionId and
     * selectedMvpd.
     */
    @Override
    public void init(Context context, @NonNull InitListener callback) {

        this.context = context;

        initAuthManagerCallback = callback;

        mainHandler = new Handler(context.getMainLooper());

        // Copies the module config into a fresh API settings object that every server call here
        // receives; a config change needs initWithConfig and init again.
        clientlessApiObject = new ClientlessApiConfig();
        clientlessApiObject.setRequestorId(moduleConfig.getRequestorId());
        clientlessApiObject.setRegistrationUrl(moduleConfig.getRegistrationUrl());
        clientlessApiObject.setPublicKey(moduleConfig.getPublicKey());
        clientlessApiObject.setDeviceType(moduleConfig.getDeviceType());
        clientlessApiObject.setSecret(moduleConfig.getSecret());
        clientlessApiObject.setPollInterval(moduleConfig.getPollInterval());
        clientlessApiObject.setPollCount(moduleConfig.getPollCount());
        clientlessApiObject.setBaseUrl(moduleConfig.getBaseUrl());
        clientlessApiObject.setEnvironment(moduleConfig.getEnvironment());

        Log2.info(TAG, "[init] #sensitive; clientlessApiObject: %s", clientlessApiObject);

        fetchMvpdList(list -> {
            Log2.verbose(TAG, "[init] #mvpd; mvpdList.size: %s", list != null ? list.size() : null);
            callback.onReady();

            checkAuthenticationStatus(null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initWithConfig(ModuleModel config) {
        this.moduleConfig = config;
    }

    /**
     * Removes the pending poll run, then calls the listener synchronously on the current thread;
     * canceledCallback must be non-null.
     */
    @Override
    public void loginCanceled(final LoginCanceledListener canceledCallback) {

        mHandler.removeCallbacks(mUpdateTimeTask);
        canceledCallback.onCanceled();
    }

    @Override
    public void logout(final LogoutListener callback) {

        Log2.debug(TAG, "[logout] no args");

        new LogoutCall(Clientless.this.context, clientlessApiObject, new LogoutCallListener() {

            @Override
            public void onFinished(String result) {
                // The session id is cleared whenever the logout call finishes, whatever its result
                // text says.
                AuthSharedHelper.sessionId = null;
                callback.onLoggedOut();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Does nothing when no resources are configured. getResources must return an ArrayList,
     * because of the cast. This call uses execute(), unlike the executeOnExecutor calls elsewhere.
     */
    @Override
    public void preFlightCheck() {
        if (moduleConfig.getResources() != null) {
            new PreFlightCall(context, (ArrayList<String>) moduleConfig.getResources(), clientlessApiObject, new PreFlightListener() {

                @Override
                public void onSuccess(String result) {
                    preFlightCheck(result);
                }
            }).execute();
        }
    }

    @Override
    public void removeCallback(AuthenticationListener callback) {

    }

    @Override
    public void removeCallback(AuthenticationFlowListener callback) {

    }

    /**
     * Fetches user metadata on the main-thread handler and reports the zip, or "" when the request
     * fails.
     */
    @Override
    public void serviceZip(@Nullable final ServiceZipListener callback) {

        Log2.debug(TAG, "[getServiceZip] #callSign; callback: %s", callback);

        // Also stored in a field; each request delivers its result to the listener passed with it.
        serviceZipCallback = callback;

        Runnable runnable =  new Runnable() {
            @Override
            public void run() {

                new UserMetadataCall(context, clientlessApiObject, new UserMetadataListener() {

                    @Override
                    public void onError(String result1) {
                        Log2.error(TAG, "[getServiceZip.onError] #callSign; result: %s", result1);

                        if (callback != null) {
                            callback.onServiceZip("");
                        }
                    }

                    @Override
                    public void onSuccess(String finalResult4) throws JSONException {

                        Log2.verbose(TAG, "[getServiceZip.onSuccess] #callSign; result: %s", finalResult4);

                        JSONObject obj = new JSONObject(finalResult4);
                        JSONObject dataObject = obj.getJSONObject("data");

                        String _serviceZip = "";

                        // Prefers "zip" over "encryptedZip", and yields "" when neither key is
                        // present.
                        if (dataObject.has("zip")) {
                            _serviceZip = dataObject.getString("zip");
                        } else if (dataObject.has("encryptedZip")) {
                            _serviceZip = dataObject.getString("encryptedZip");
                        }
                        Log2.info(TAG, "[getServiceZip.onSuccess] #callSign; serviceZip: %s", _serviceZip);
                        if (callback != null) {
                            callback.onServiceZip(_serviceZip);
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        };

        mainHandler.post(runnable);
    }

    /**
     * Splits the preflight result by each entry's "authorized" flag and broadcasts the split
     * together with the full configured list. For example,
     * [{"id":"a","authorized":true},{"id":"b","authorized":false}] gives authResources [a] and
     * notAuthResources [b].
     */
    private void preFlightCheck(String preFlightResult) {

        ArrayList<String> authorizedResources = new ArrayList<String>();
        ArrayList<String> notAuthorizedResources = new ArrayList<String>();

        try {
            JSONObject auth = new JSONObject(preFlightResult);
            JSONArray resources = auth.getJSONArray("resources");
            for (int i = 0; i < resources.length(); i++) {
                JSONObject resource = (JSONObject) resources.get(i);

                if (resource.getBoolean("authorized")) {
                    authorizedResources.add(resource.getString("id"));
                } else {
                    notAuthorizedResources.add(resource.getString("id"));
                }

            }

        } catch (JSONException e) {
            // On a parse error the lists keep the entries read so far, and the broadcast below is
            // still sent.
            Log2.error(TAG, "[preFlightCheck] failed: %s", e);
        }

        Map<String, ArrayList<String>> resourcesMap = new HashMap<String, ArrayList<String>>();
        resourcesMap.put("authResources", authorizedResources);
        resourcesMap.put("notAuthResources", notAuthorizedResources);
        // The "allresources" entry holds the configured list itself, not a copy made here.
        resourcesMap.put("allresources", (ArrayList<String>) moduleConfig.getResources());


        AuthSharedHelper.sendBroadcastWithEvent(context, AuthSharedHelper.AuthObserverType.AuthStateObserver, AuthSharedHelper.AuthFlowEvent.PreFlight, resourcesMap);

    }

    @Override
    public void setSelectedProvider(String providerId, @Nullable AuthenticationListener callback, @Nullable ProviderSelectionListener providerSelectionCallback) {

    }
}
