/*
 * Implements an authentication and authorization provider that talks to a clientless web service
 * through background tasks and reports results through callbacks and AuthEvents broadcasts. init
 * must come after initWithConfig: it copies module settings into a ClientlessConfig, then loads
 * the MVPD list and error mapping from the DPMI URL before signalling readiness and checking
 * status. Authentication first checks status. If the user is not signed in, a login request starts
 * and a repeating poll rechecks status until it succeeds or the attempt limit is reached, which
 * cancels login and dispatches an error. Resource authorization is a status request followed by a
 * token fetch whose Base64 token is decoded, and service zip lookups supply region codes.
 */
package com.cylara.playback_auth.clientless;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import playback.auth.core.AuthProvider;
import playback.auth.core.DpmiTask;
import playback.auth.core.events.AuthErrorInfo;
import playback.auth.core.events.AuthEvents;

import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.playback_auth.clientless.tasks.AuthStatusTask;
import com.cylara.playback_auth.clientless.tasks.LoginTask;
import com.cylara.playback_auth.clientless.tasks.LogoutTask;
import com.cylara.playback_auth.clientless.tasks.PreFlightTask;
import com.cylara.playback_auth.clientless.tasks.ResourceAuthorizeTask;
import com.cylara.playback_auth.clientless.tasks.ServiceZipTask;
import com.cylara.playback_auth.clientless.tasks.TokenFetchTask;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.module.AuthModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class Clientless implements AuthModule, AuthProvider {

    private String logTag = "Clientless";
    private Context context;
    private ModuleModel moduleConfig;
    private ClientlessConfig clientlessConfig;
    /**
     * Error mapping taken from the DPMI response in init. It stays null until that response
     * arrives or when no DPMI URL is configured.
     */
    private HashMap dpimErrorMapping;

    /**
     * Filled only by the DPMI response. findMvpd reads it, so status checks that succeed before
     * that response have no list to match against.
     */
    private List<AuthMVPD> mvpds;
    /**
     * Kept across the login flow. It is cleared only once an authenticated MVPD has been
     * delivered, so the poll can still reach it after the login response.
     */
    private AuthProvider.AuthenticationCallback authCallback;
    /**
     * Shared by every status check. A newer call replaces it, and each result clears it, so at
     * most one notification is delivered per stored callback.
     */
    private AuthProvider.AuthStatusCallback authStatusCallback;
    private AuthProvider.AuthorizeCallback resourceCallback;
    private AuthProvider.ServiceZipCallback serviceZipCallback;
    private AuthProvider.InitCallback initCallback;
    private Handler mainHandler;

    /**
     * Last MVPD built by a successful status check. It is the same object handed to the status
     * callback.
     */
    private AuthMVPD currentMvpd;

    @Override
    public void getAuthentication(AuthProvider.AuthenticationCallback callback) {
        // Work is posted to the main-looper handler, so the status check and its callbacks start
        // from that thread no matter which thread calls this.
        Log.e(logTag, "Initialing Authentication");
        this.authCallback = callback;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkAuthenticationStatus(new AuthStatusCallback() {
                    @Override
                    public void onAuthenticated(AuthMVPD authMVPD) {
                        // A null authCallback here means the login flow has already delivered an
                        // authenticated MVPD, so a late status result is ignored.
                        if (authCallback != null) {
                            authCallback.onAuthentication(authMVPD);
                            authCallback = null;
                            // Preflight runs only after the caller has been told about
                            // authentication, so the resource list is checked for a signed-in
                            // user.
                            preFlightCheck();
                        }
                    }

                    @Override
                    public void onNotAuthenticated(String reason) {
                        LoginTask task = new LoginTask(context, clientlessConfig, new LoginTask.Callback() {
                            @Override
                            public void onFinished(String response) throws Exception {
                                // The login response is parsed into credentials and handed to the
                                // caller before polling starts. authCallback is not cleared, so
                                // the poll can later deliver the authenticated MVPD to the same
                                // callback.
                                ClientlessCredentials credentials = new ClientlessCredentials().parse(response);
                                if (authCallback != null) {
                                    // Cancelling any pending poll and zeroing the counter makes a
                                    // repeated login start a fresh attempt budget instead of
                                    // sharing one with an older poll.
                                    pollHandler.removeCallbacks(pollRunnable);
                                    pollAttempts = 0;
                                    authCallback.onAuthentication(credentials);
                                    Log.e(logTag, "Start Polling");
                                    schedulePoll();
                                }
                            }
                        });
                        // Runs on the shared thread pool so this request does not wait behind
                        // other queued tasks.
                        AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                });
            }
        };

        mainHandler.post(runnable);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * poll runs execute on that thread.
     */
    private Handler pollHandler = new Handler();
    /**
     * Counts failed poll responses, not poll runs. It is incremented only in the asynchronous
     * failure callback, so a response still in flight when the next run fires has not been counted
     * yet.
     */
    int pollAttempts = 0;
    // Polls the authentication status until it passes or the attempt limit is reached
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 attempts and a 5 second interval, runs at about 5, 10 and 15 seconds check
            // status. If all three fail, the run at about 20 seconds sees pollAttempts == 3 and
            // cancels login.
            if (pollAttempts < clientlessConfig.getPollingAttempts()) {
                checkAuthenticationStatus(new AuthStatusCallback() {
                    @Override
                    public void onAuthenticated(AuthMVPD authMVPD) {
                        if (authCallback != null) {
                            Log.e(logTag, "Polling Attempt Passed : "+pollAttempts);
                            authCallback.onAuthentication(authMVPD);
                            authCallback = null;
                            preFlightCheck();
                            // This callback runs after the current run has already re-posted
                            // itself, so removing callbacks here cancels that pending repeat.
                            pollHandler.removeCallbacks(pollRunnable);

                            // The broadcast manager is set on the shared AuthEvents before
                            // sending, so listeners for "AuthenticationComplete" learn that
                            // polling has finished.
                            AuthEvents.broadcastManager = LocalBroadcastManager.getInstance(context);
                            Intent intent = new Intent("AuthenticationComplete");
                            AuthEvents.broadcastManager.sendBroadcast(intent);
                        }
                    }
                    @Override
                    public void onNotAuthenticated(String reason) {
                        Log.e(logTag, "Polling Attempt Failed : "+pollAttempts);
                        pollAttempts++;
                    }
                });
            } else {
                // Once the attempt limit is reached, login is cancelled on the main handler.
                // Cancelling removes pending poll runs, and the listener receives a
                // user-not-authenticated error.
                Runnable logoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loginCanceled(new LoginCanceledCallback() {
                            @Override
                            public void onLoginCanceled() {
                                // Records the class name and line number of a frame from the
                                // current stack, joined by "|", as the error source.
                                String classMethod = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                AuthErrorInfo error = new AuthErrorInfo(AuthEvents.ErrorType.ErrorUserNotAuthenticated, "", classMethod, "", "", "", AuthEvents.ErrorCategory.Unknown);
                                AuthEvents.dispatch(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUserNotAuthenticated, error);
                            }
                        });
                    }
                };
                mainHandler.post(logoutRunnable);
            }
            // Every run re-posts itself. Repeats stop only when removeCallbacks is called, either
            // on a successful poll or through loginCanceled.
            pollHandler.postDelayed(this, clientlessConfig.getPollingInterval() * 1000L);
        }
    };

    private void schedulePoll(){
        // The first poll waits one full interval. getPollingInterval is in seconds and is scaled
        // to milliseconds here.
        pollHandler.postDelayed(pollRunnable, clientlessConfig.getPollingInterval() * 1000L);
    }

    @Override
    public void serviceZip(AuthProvider.ServiceZipCallback serviceZipCallback) {
        Log.e(logTag, "ServiceZip call");
        this.serviceZipCallback = serviceZipCallback;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AsyncTask task = new ServiceZipTask(context, clientlessConfig, new ServiceZipTask.Callback() {
                    @Override
                    public void onSuccess(String data) throws Exception {
                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);

                        JSONObject response = jsonObject.getJSONObject("data");
                        String regionId = "";
                        if (response.has("zip")) {
                            regionId = response.getString("zip");
                        } else if (response.has("encryptedZip")) {
                            regionId =  response.getString("encryptedZip");
                        }

                        if (serviceZipCallback != null) {
                            serviceZipCallback.onServiceZip(regionId);
                        }
                    }
                    @Override
                    public void onError(String error) {
                        if (serviceZipCallback != null) {
                            serviceZipCallback.onServiceZip("");
                        }
                    }
                });

                AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        };

        mainHandler.post(runnable);
    }

    @Override
    public void logout(final LogoutCallback logoutCallback) {
        Log.e(logTag, "logout");

        // Runs directly on the calling thread's executor call without posting to the main handler.
        // Polling is not stopped here.
        LogoutTask task = new LogoutTask(context, clientlessConfig, new LogoutTask.Callback() {
            @Override
            public void onFinished(String response) throws Exception {
                // The shared selected MVPD is cleared before the caller is notified, so code
                // reacting to the logout sees no provider selected.
                AuthEvents.selectedMvpd = null;
                logoutCallback.onLoggedOut();
            }
        });

        AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void checkAuthenticationStatus(final AuthStatusCallback callback) {
        Log.e(logTag, "Check Authentication");

        // A null callback keeps whatever callback is already stored. init uses this to refresh
        // status without replacing a pending caller.
        if (callback != null) {
            this.authStatusCallback = callback;
        }

        AuthStatusTask task = new AuthStatusTask(context, clientlessConfig, new AuthStatusTask.Callback() {
            @Override
            public void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                // A missing "status" counts as 0, which is treated as authenticated. Any non-zero
                // value reports "message", or "Not Found" when absent.
                int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;

                if (status != 0) {
                    if (authStatusCallback != null) {
                        String message = jsonObject.has("message") ? jsonObject.getString("message") : "Not Found";
                        authStatusCallback.onNotAuthenticated(message);
                        authStatusCallback = null;
                    }
                    return;
                }

                // Authenticated
                String mvpdName = jsonObject.has("mvpd") ? jsonObject.getString("mvpd") : "";
                AuthEvents.selectedMvpd = mvpdName;
                final String expire = jsonObject.has("expires") ? jsonObject.getString("expires") : "";
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // "expires" is read as epoch milliseconds and turned into a dd/MM/yyyy string for
                // the TTL. For example, 86400000 becomes 02/01/1970 in a UTC time zone, and the
                // result depends on the device's zone. A missing "expires" leaves the TTL "".
                String expirationDate = "";
                if (!expire.isEmpty()) {
                    long timestamp = Long.parseLong(expire);
                    System.out.println(timestamp);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timestamp);
                    expirationDate = formatter.format(calendar.getTime());
                }
                String userId = jsonObject.has("userId") ? jsonObject.getString("userId") : "";

                // Returns the matching list entry itself, so the setters below update the shared
                // MVPD list. An unknown name yields a new, empty AuthMVPD that still gets the name
                // set next.
                final AuthMVPD mvpd = findMvpd(mvpdName);
                mvpd.setMvpd(mvpdName);
                mvpd.setUserId(userId);

                mvpd.setTtl(expirationDate);

                currentMvpd = mvpd;

                // A second request adds the upstream user id. Authentication is reported only
                // after it finishes, and on error it is reported anyway without that id.
                ServiceZipTask serviceZipTask = new ServiceZipTask(context, clientlessConfig, new ServiceZipTask.Callback() {
                    @Override
                    public void onSuccess(String data) throws Exception {
                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String us = "";
                        if (jsonData.has("upstreamUserID")) {
                            us = jsonData.getString("upstreamUserID");
                        }
                        mvpd.setUpStreamUserId(us);

                        if (authStatusCallback != null) {
                            authStatusCallback.onAuthenticated(mvpd);
                            authStatusCallback = null;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (authStatusCallback != null) {
                            authStatusCallback.onAuthenticated(mvpd);
                            authStatusCallback = null;
                        }
                    }
                });

                AsyncTaskInstrumentation.executeOnExecutor(serviceZipTask, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
            @Override
            public void onError(String error) {
                if (authStatusCallback != null) {
                    authStatusCallback.onNotAuthenticated("Not Found");
                    authStatusCallback = null;
                }
            }
        });

        AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void preFlightCheck() {
        // Preflight is skipped when no resources are configured. The cast below needs the
        // configured list to be an ArrayList.
        if (this.moduleConfig.getResources() != null) {
            PreFlightTask preFlightTask = new PreFlightTask(context, (ArrayList<String>) this.moduleConfig.getResources(), this.clientlessConfig, new PreFlightTask.Callback() {
                @Override
                public void onSuccess(String data) {
                    notifyPreFlight(data);
                }
            });
            // Unlike the other tasks, this uses the default AsyncTask execute rather than the
            // shared thread pool.
            AsyncTaskInstrumentation.execute(preFlightTask, new String[0]);
        }
    }

    private void notifyPreFlight(String data) {
        // list1 collects authorized resource ids and list2 the rest. For
        // [{id:"a",authorized:true},{id:"b",authorized:false}], list1 is [a] and list2 is [b].
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        try {
            JSONArray jsonArray = JSONObjectInstrumentation.init(data).getJSONArray("resources");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(index);
                if (jsonObject.getBoolean("authorized")) {
                    list1.add(jsonObject.getString("id"));
                } else {
                    list2.add(jsonObject.getString("id"));
                }
            }
        } catch(JSONException e) {
            Log.e(logTag, e.toString());
        }

        HashMap hashMap = new HashMap();
        hashMap.put("authResources", list1);
        hashMap.put("notAuthResources", list2);
        hashMap.put("allresources", moduleConfig.getResources());
        AuthEvents.dispatch(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.PreFlight, hashMap);
    }


    @Override
    public void authorizeResource(final String resourceId, final AuthorizeCallback callback) {
        Log.e(logTag, "Authorizing Resources");
        this.resourceCallback = callback;

        Runnable resourceRunnable = new Runnable() {
            @Override
            public void run() {
                // Authorization takes two requests. A status check must return status 0 (or none)
                // before a token is fetched for the same resource id.
                ResourceAuthorizeTask task = new ResourceAuthorizeTask(context, clientlessConfig, resourceId, new ResourceAuthorizeTask.Callback(){
                    @Override
                    public void onFinished(String data) throws Exception {
                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                        int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;
                        String details = jsonObject.has("details") ? jsonObject.getString("details") : "";

                        if (status != 0) {
                            // A non-zero status stops the flow. The server's "details" text is
                            // passed as the reason and no token is fetched.
                            callback.onNotAuthorized(null, details);
                            return;
                        }

                        TokenFetchTask tokenFetchTask = new TokenFetchTask(context, clientlessConfig, resourceId, new TokenFetchTask.Callback() {
                            @Override
                            public void onFinished(String data) throws Exception {
                                JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                                String resourceToken = "";
                                if (jsonObject.has("serializedToken")) {
                                    resourceToken = jsonObject.getString("serializedToken");
                                }

                                // serializedToken is Base64 and is decoded to a UTF-8 string
                                // before being handed to the caller.
                                String decodedToken = decodeToken(resourceToken);
                                // An empty serializedToken decodes to an empty string, which is
                                // reported as not authorized.
                                if (callback != null && !TextUtils.isEmpty(decodedToken)) {
                                    callback.onAuthorized(decodedToken, resourceId);
                                } else if (callback != null) {
                                    callback.onNotAuthorized(null, "");
                                }
                            }
                        });

                        AsyncTaskInstrumentation.executeOnExecutor(tokenFetchTask, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                });

                AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        };

        mainHandler.post(resourceRunnable);
    }

    @Override
    public void authorizeForserviceZip(final AuthProvider.ServiceZipAuthCallback serviceZipCallback) {
        Log.e(logTag, "Authorize for ServiceZip");
        // The requestor id is used as the resource id. Only after authorization succeeds is the
        // zip lookup run, and its region code is forwarded.
        authorizeResource(getResourceId(), new AuthorizeCallback() {
            @Override
            public void onAuthorized(String token, String resourceId) throws Exception {
                serviceZip(new ServiceZipCallback() {
                    @Override
                    public void onServiceZip(String regionCode) {
                        serviceZipCallback.onZip(regionCode);

                    }
                });
            }

            // When authorization is refused, an empty region code is reported.
            @Override
            public void onNotAuthorized(String token, String details) {
                serviceZipCallback.onZip("");
            }
        });
    }

    @Override
    public void loginCanceled(final LoginCanceledCallback loginCanceledCallback) {
        // Removing pending runs stops the poll loop. pollAttempts is not reset here;
        // getAuthentication resets it when a new login starts.
        pollHandler.removeCallbacks(pollRunnable);
        loginCanceledCallback.onLoginCanceled();
    }

    private AuthMVPD findMvpd(String mvpdName) {
        // The default is a new AuthMVPD, returned when the list is empty or no entry's name equals
        // mvpdName. The first match wins for duplicate names.
        AuthMVPD out = new AuthMVPD();
        if (!mvpds.isEmpty()) {
            for (AuthMVPD mvpd : mvpds) {
                if (mvpd.getMvpd().equals(mvpdName)) {
                    out = mvpd;
                    break;
                }
            }
        }
        return out;
    }

    private String decodeToken(String token) {
        String out = "";
        // Base64.DEFAULT accepts standard Base64 with line breaks and padding. An empty token
        // decodes to no bytes and so to "".
        byte[] decode = Base64.decode(token, Base64.DEFAULT);
        try {
            // Only the byte-to-UTF-8 conversion is inside the try. On that failure the result
            // stays "".
            out = new String(decode, "UTF-8");
        } catch (Exception e) {
            Log.e("AuthModule", String.valueOf(e));
        }
        return out;
    }

    @Override
    public void initWithConfig(ModuleModel model) {
        // Must be called before init, which reads every setting from this model.
        this.moduleConfig = model;
    }

    @Override
    public ModuleModel getConfig() {
        return this.moduleConfig;
    }

    @Override
    public void init(Context ctx, InitCallback callback) {
        this.context = ctx;
        this.initCallback = callback;
        // Bound to the main looper, so runnables posted through it run on the UI thread whatever
        // thread called init.
        this.mainHandler = new Handler(context.getMainLooper());

        clientlessConfig = new ClientlessConfig();
        clientlessConfig.setRequestorId(this.moduleConfig.getRequestorId());
        clientlessConfig.setPollingInterval(this.moduleConfig.getPollingInterval());
        clientlessConfig.setPollingAttempts(this.moduleConfig.getPollingAttempts());
        clientlessConfig.setDeviceType(this.moduleConfig.getDeviceType());
        clientlessConfig.setAppId(this.moduleConfig.getAppId());
        clientlessConfig.setDeviceId(this.moduleConfig.getDeviceId());
        clientlessConfig.setPublicKey(this.moduleConfig.getPublicKey());
        clientlessConfig.setPrivateKey(this.moduleConfig.getPrivateKey());
        clientlessConfig.setBaseUrl(this.moduleConfig.getBaseUrl());

        // Without a DPMI URL, the MVPD list and error mapping are never loaded and initCallback is
        // never invoked.
        if (!TextUtils.isEmpty(this.moduleConfig.getDpmiUrl())) {
            DpmiTask task = new DpmiTask(context, this.moduleConfig.getDpmiUrl(), dpmiResponse -> {
                mvpds = dpmiResponse.getMvpds();
                dpimErrorMapping = dpmiResponse.getErrorMapping();

                // The caller is told init has finished before the status check starts. Passing
                // null keeps any status callback that is already stored.
                initCallback.onInitialized();

                checkAuthenticationStatus(null);
            });

            AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public void completeAuthentication(AuthStatusCallback callback) {

    }

    @Override
    public void setSelectedProvider(final String selectedMvpd, AuthStatusCallback callback, ProviderSelectionCallback callback2) {

    }

    @Override
    public void checkAdobeAuthStatus(AuthStatusCallback callback) {
        checkAuthenticationStatus(callback);
    }

    @Override
    public d.b.g0.a_2<String> getMalformedAdobeResponse() {
        return d.b.g0.a_2.i();
    }

    /**
     * Returns the mapping loaded in init, or null before the DPMI response arrives.
     */
    @Override
    public HashMap getDPIMErrorMapping() {
        return this.dpimErrorMapping;
    }

    public String getResourceId(){
        // The requestor id from the module config is reused as the resource id for service zip
        // authorization.
        return this.moduleConfig.getRequestorId();
    }
}
