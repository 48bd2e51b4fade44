/*
 * Wraps the AccessEnabler library behind the AuthModule and AuthManager interfaces. Each public
 * request stores its caller's callback in a field and then starts a library call; the private
 * delegate later answers that callback, mostly by posting to the main thread and then clearing the
 * field. init needs the config from initWithConfig first. It creates the library, registers the
 * delegate, sends the requestor, and separately fetches the provider list and error mapping with a
 * DpmiTask. After authentication the selected provider is read, then a chain of metadata requests
 * (TTL, maxRating, language, hba_status, upstreamUserID) fills the shared selectedMvpd before it
 * is reported, while logout and service-zip flows reuse the same callback fields plus a flag that
 * routes token events.
 */
package com.cylara.playback_auth.syvalor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth.core.AuthManager;
import app.auth.core.DpmiTask;
import app.auth.core.events.AuthErrorInfo;
import app.auth.core.events.AuthEvents;
import app.auth.core.model.error.AuthError;
import app.auth.core.util.MockErrorLoader;
import app.auth.core.util.PerfTracer;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.MockAdobeError;
import com.cylara.playback_auth.module.AuthModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class SyvaLor implements AuthModule, AuthManager {

    /**
     * Log tag used by the failure log in setRequestor and by the URL log in the WebView client.
     */
    private String TAG = "SyvaLor";
    /**
     * Endpoint hosts for setRequestorId: adobeEnvironment picks the staging host only for "STAGE"
     * and the production host in every other case.
     */
    private static final String ADOBE_PROD = "sp.auth.adobe.com/adobe-services";
    private static final String ADOBE_STAGE = "sp.auth-staging.adobe.com/adobe-services";

    /**
     * Filled by a DpmiTask, either started in init or on demand in displayProviderDialog; it stays
     * null until a task answers. getProviderById uses it to enrich the provider the library
     * reports.
     */
    private List<AuthMVPD> mvpdList;
    private AccessEnabler accessEnabler;
    private Context context;
    private String requestorId;
    private ModuleModel moduleConfig;

    private AuthManager.AuthZServiceCallback authZServiceCallback;
    /**
     * Provider state shared across flows: selectedProvider creates it, the metadata chain fills
     * it, and checkAuthenticationStatus, serviceZip and navigateToUrl read it; logout and the
     * WebView client clear it.
     */
    private AuthMVPD selectedMvpd;
    /**
     * Set from tracking data in sendTrackingData and copied onto selectedMvpd at the hba_status
     * step of the metadata chain.
     */
    private String userId;
    /**
     * Loaded in init; when it is non-null, setToken reports its code and description to
     * authorizeResource callers instead of the token.
     */
    private MockAdobeError mockAdobeError;

    /**
     * Set only by setSelectedProvider and cleared by the posted broadcast at the end of the chain,
     * so only a login that went through provider selection broadcasts completion and re-runs
     * preFlightCheck.
     */
    private boolean completeAuth = false;
    private HashMap adobeErrorMapping;
    private AuthManager.AuthorizeResourceCallback authorizeResourceCallback;
    private AuthManager.CheckAuthenticationStatusCallback checkAuthenticationStatusCallback;
    private AuthManager.GetAuthenticationCallback getAuthenticationCallback;
    private AuthManager.LogoutCallback logoutCallback;
    private AuthManager.InitAuthManagerCallback initAuthManagerCallback;
    private AuthManager.ServiceZipCallback serviceZipCallback;
    private AuthManager.SetSelectedProviderCallback setSelectedProviderCallback;

    /**
     * Bound to the context's main looper in init. Delegate answers are posted through it, so those
     * callbacks run on the main thread whatever thread the delegate is called on.
     */
    private Handler mainHandler;
    /**
     * While true, setToken and tokenRequestFailed serve the service-zip flow instead of
     * authorizeResource; both reset it, so the flag, not the resource id, decides the route of a
     * single token event.
     */
    private boolean authZforServiceZip;
    /**
     * Receives any malformed payload reported by a DPMI response; callers reach it through
     * getMalformedAdobeResponse.
     */
    private d.b.g0.a_2<String> malformedDpmiResponse = d.b.g0.a_2.i();

    /**
     * Reports the library's own version, not one belonging to this module.
     */
    public String getVersion() {
        return AccessEnabler.getVersion();
    }

    /**
     * Must run before init; init, preFlightCheck and several delegate methods read moduleConfig
     * without a null check.
     */
    @Override
    public void initWithConfig(ModuleModel moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    @Override
    public void init(Context context, AuthManager.InitAuthManagerCallback callback) {
        PerfTracer.instance.start("SyvaLor init ");
        this.context = context;
        this.initAuthManagerCallback = callback;
        // Loaded before the library exists, so the mock override in setToken applies from the
        // first authorization on.
        mockAdobeError = MockErrorLoader.load(context);
        mainHandler = new Handler(context.getMainLooper());
        try {
            // If the library cannot be created, the exception is logged and init is answered with
            // a failure.
            accessEnabler = AccessEnabler.Factory.getInstance(context, moduleConfig.getSoftwareStatement(), null);
            accessEnabler.useHttps(true);
            // Registers the delegate and sends the requestor; the init callback is answered later
            // in setRequestorComplete, not here.
            setRequestor(context);
        } catch (AccessEnablerException e) {
            Log.e("AuthModule", String.valueOf(e));
            initAuthManagerCallback.onInitFailed(new AuthError(0, "Adobe Pass ConfigError", "Failed to initialize SyvaLor library"));
            initAuthManagerCallback = null;
        }

        // The provider fetch starts even when library creation failed. With no DPMI URL the list
        // stays null, and displayProviderDialog returns without answering.
        if (!TextUtils.isEmpty(moduleConfig.getDpmiUrl())) {
            AsyncTaskInstrumentation.executeOnExecutor(
                    new DpmiTask(
                            context,
                            moduleConfig.getDpmiUrl(),
                            response -> {
                                // Runs whenever the task answers and overwrites both fields; an
                                // on-demand fetch in displayProviderDialog overwrites them again.
                                mvpdList = response.getMvpds();
                                adobeErrorMapping = response.getErrorMapping();
                                if (response.getMalformedResponse() != null) {
                                    malformedDpmiResponse.c(response.getMalformedResponse());
                                }
                            }),
                    AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        // The trace covers only the synchronous setup; the provider fetch and the requestor
        // completion finish after it.
        PerfTracer.instance.stop("SyvaLor init ");
    }


    @Override
    public void preFlightCheck() {
        Log.d("configDebug", "SyvaLor preFlightCheck");
        // Does nothing before init has created the library or when no pre-auth resources are
        // configured; the cast requires the config to hand back an ArrayList.
        if ((accessEnabler != null) && (moduleConfig.getPreAuthResources() != null)) {
            ArrayList<String> resourceArray = (ArrayList<String>) moduleConfig.getPreAuthResources();
            // checks which of the configured resources are preauthorized;
            // the result is returned through the delegate's preauthorizedResources()
            accessEnabler.checkPreauthorizedResources(resourceArray);
        }
    }

    @Override
    public void authorizeResource(String resourceId, AuthManager.AuthorizeResourceCallback callback) {
        // The answer comes back through setToken or tokenRequestFailed. A second call before that
        // answer replaces the stored callback, so only the latest caller is answered.
        this.authorizeResourceCallback = callback;
        accessEnabler.getAuthorization(resourceId);
    }

    @Override
    public void loginCanceled(LoginCanceledCallback callback) {
        //nothing to do here for SyvaLor
    }

    @Override
    public void logout(LogoutCallback callback) {
        // Answered later either by setAuthenticationStatus with status 0 or by the WebView client
        // when a logout URL loads; whichever runs first clears the field.
        this.logoutCallback = callback;
        // Cleared before the library call, so checkAuthenticationStatus can no longer answer from
        // the old provider's TTL.
        selectedMvpd = null;
        AuthEvents.selectedMvpdId = null;
        accessEnabler.logout();
    }

    @Override
    public void authorizeForserviceZip(AuthZServiceCallback callback) {
        this.authZServiceCallback = callback;
        // The flag is set before the request so the resulting token event is routed to the zip
        // path; the requestor ID itself is passed as the resource to authorize.
        authZforServiceZip = true;
        accessEnabler.getAuthorization(getRequestorId());
    }

    @Override
    public void checkAdobeAuthStatus(CheckAuthenticationStatusCallback callback) {
        this.checkAuthenticationStatusCallback = callback;
        // Unlike checkAuthenticationStatus, this always asks the library; the answer arrives
        // through setAuthenticationStatus.
        accessEnabler.checkAuthentication();
    }

    @Override
    public void getAuthentication(GetAuthenticationCallback callback) {
        Log.d("configDebug", "SyvaLor getAuthentication");
        // The library answers through displayProviderDialog, which passes the provider list to
        // this callback.
        this.getAuthenticationCallback = callback;
        accessEnabler.getAuthentication();
    }


    @Override
    public void setSelectedProvider(String mvpdId, CheckAuthenticationStatusCallback checkAuthenticationStatusCallback, SetSelectedProviderCallback setSelectedProviderCallback) {
        // navigateToUrl answers setSelectedProviderCallback with the login URL when the library
        // asks for a URL containing /authenticate/saml; completeAuth makes the end of the later
        // metadata chain broadcast completion.
        this.checkAuthenticationStatusCallback = checkAuthenticationStatusCallback;
        this.setSelectedProviderCallback = setSelectedProviderCallback;
        completeAuth = true;
        accessEnabler.setSelectedProvider(mvpdId);
    }

    @Override
    public void completeAuthentication(CheckAuthenticationStatusCallback checkAuthenticationStatusCallback) {
        Log.d("configDebug", "SyvaLor completeAuthentication");
        this.checkAuthenticationStatusCallback = checkAuthenticationStatusCallback;
        // Requesting the token leads, through setAuthenticationStatus status 1 and then
        // selectedProvider, into the metadata chain; the chain's last step answers this callback.
        accessEnabler.getAuthenticationToken();
    }

    @Override
    public void checkAuthenticationStatus(CheckAuthenticationStatusCallback callback) {
        k.a.a_2.a("configDebug").a("SyvaLor checkAuthenticationStatus");
        this.checkAuthenticationStatusCallback = callback;
        // A TTL on selectedMvpd means the chain has passed its first step, so the cached provider
        // is returned at once, on the caller's thread, without calling the library or clearing the
        // stored callback. Example: after a completed login, a second check returns selectedMvpd
        // immediately.
        if (selectedMvpd == null || TextUtils.isEmpty(selectedMvpd.getTtl())) {
            PerfTracer.instance.start("SyvaLor accessEnabler.checkAuthentication");
            accessEnabler.checkAuthentication();
            PerfTracer.instance.stop("SyvaLor accessEnabler.checkAuthentication");
        } else {
            callback.onAuthenticated(selectedMvpd);
        }
    }

    @Override
    public void serviceZip(ServiceZipCallback callback) {
        this.serviceZipCallback = callback;
        // Key 3 is the request whose user_metadata_name argument setMetadataStatus switches on.
        // selectedMvpd must already be set, and the answer arrives in the zip branch of that
        // switch.
        MetadataKey metadataKey = new MetadataKey(3);
        metadataKey.addArgument(selectedMvpd.getMvpd().equals("Comcast_SSO") ?
                new SerializableNameValuePair("user_metadata_name", "encryptedZip") :
                new SerializableNameValuePair("user_metadata_name", "zip")); // encryptedZip for Comcast, zip for all other MVPDs
        accessEnabler.getMetadata(metadataKey);
    }

    @Override
    public ModuleModel getConfig() {
        return moduleConfig;
    }

    @Override
    public HashMap getDPIMErrorMapping() {
        // Null until a DPMI task has answered.
        return adobeErrorMapping;
    }

    @Override
    public d.b.g0.a_2<String> getMalformedAdobeResponse() {
        return malformedDpmiResponse;
    }

    public List<AuthMVPD> getProviders() {
        // Null until a DPMI task has answered; callers must handle that.
        return mvpdList;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public AuthMVPD getSelectedMvpd() {
        return selectedMvpd;
    }

    /**
     * Implementation of the IAccessEnablerDelegate listener interface.
     */
    private IAccessEnablerDelegate iAccessEnablerDelegate = new IAccessEnablerDelegate() {

        @Override
        public void selectedProvider(Mvpd selectedProvider) {
            // A null provider means none is selected; selectedMvpd is then left as it was.
            if (selectedProvider != null) {
                selectedMvpd = new AuthMVPD();
                AuthEvents.selectedMvpdId = selectedProvider.getId();
                // The object created on the previous line is replaced by the DPMI entry or a
                // fallback built from the library's id and name.
                selectedMvpd = getProviderById(selectedProvider);
                // Key 0 asks for the TTL; its answer in setMetadataStatus starts the user metadata
                // chain.
                MetadataKey metadataKey = new MetadataKey(0);
                accessEnabler.getMetadata(metadataKey);
                HashMap<String, String> attribs = new HashMap<String, String>();

                attribs.put("CPAuthMVPDId", selectedMvpd.getMvpd());
            }
        }

        @Override
        public void setRequestorComplete(int i) {
            // Status 1 reports success with onInitialized and status 0 reports failure; any other
            // value throws. Both outcomes clear the init callback, so init is answered at most
            // once.
            switch (i) {
                case 0:
                    if (initAuthManagerCallback != null) {
                        Runnable logoutDoneRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (initAuthManagerCallback != null) {
                                    initAuthManagerCallback.onInitFailed(new AuthError(0, "Adobe Pass ConfigError", "Initialization failed. SyvaLor failed to set requestor ID"));
                                    initAuthManagerCallback = null;
                                }
                            }
                        };
                        mainHandler.post(logoutDoneRunnable);
                    }
                    break;
                case 1:
                    if (initAuthManagerCallback != null) {
                        Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (initAuthManagerCallback != null) {
                                    // Asks for the current provider before reporting ready, so if
                                    // the library returns one, selectedProvider fills selectedMvpd
                                    // and starts its metadata.
                                    accessEnabler.getSelectedProvider();
                                    initAuthManagerCallback.onInitialized();
                                    initAuthManagerCallback = null;
                                }
                            }
                        };
                        mainHandler.post(mRunnable);

                    }
                    break;
                default:
                    throw new RuntimeException("setRequestor(): Unknown status code.");
            }
        }

        @Override
        public void displayProviderDialog(ArrayList<Mvpd> arrayList) {
            // With no DPMI URL there is no list to offer, and getAuthenticationCallback stays
            // pending.
            if (TextUtils.isEmpty(moduleConfig.getDpmiUrl()))
                return;

            // Example: if init's fetch already returned providers, they are sent from the cache;
            // if the list is still null or empty, a new fetch runs and its result is posted to the
            // callback.
            if (mvpdList != null && !mvpdList.isEmpty()) {
                mainHandler.post(() -> {
                    if (getAuthenticationCallback != null) {
                        getAuthenticationCallback.onProvidersLoaded(mvpdList);
                        getAuthenticationCallback = null;
                    }
                });
            } else {
                AsyncTaskInstrumentation.executeOnExecutor(new DpmiTask(
                        context,
                        moduleConfig.getDpmiUrl(),
                                response -> {
                                    mvpdList = response.getMvpds();
                                    adobeErrorMapping = response.getErrorMapping();
                                    if (response.getMalformedResponse() != null) {
                                        malformedDpmiResponse.c(response.getMalformedResponse());
                                    }
                                    mainHandler.post(() -> {
                                        if (getAuthenticationCallback != null) {
                                            getAuthenticationCallback.onProvidersLoaded(mvpdList);
                                            getAuthenticationCallback = null;
                                        }
                                    });
                                }),
                        AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
               }
        }

        @Override
        public void navigateToUrl(final String url) {
            // Any navigation drops the pending status callback, including one just stored by
            // setSelectedProvider; completeAuthentication later supplies the callback that the
            // metadata chain answers.
            checkAuthenticationStatusCallback = null;

            if (url.indexOf("/authenticate/saml") > 0) {
                if (setSelectedProviderCallback != null) {
                    Runnable setProviderRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The caller receives the login URL to open; this runnable does not
                            // re-check the field before use.
                            setSelectedProviderCallback.onProviderSelected(selectedMvpd, url);
                            setSelectedProviderCallback = null;
                        }
                    };
                    mainHandler.post(setProviderRunnable);
                }
            } else if (url.indexOf("/logout") > 0) {
                Runnable logoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Created inside the posted runnable because a WebView must be built on
                        // the main thread.
                        WebView logoutWebView = createLogoutWebView();
                        logoutWebView.loadUrl(url);
                    }
                };
                mainHandler.post(logoutRunnable);
            }
        }


        @Override
        public void preauthorizedResources(ArrayList<String> preauthorizedResources) {
            Log.d("configDebug", "SyvaLor preauthorizedResources");
            ArrayList<String> IDRArray =  preauthorizedResources;
            Map params = new HashMap<>();
            ArrayList<String> allResources = (ArrayList<String>) moduleConfig.getPreAuthResources();
            ArrayList<String> notPreAuthorizedResources = new ArrayList<>();
            // Example: configured [A, B, C] with [B] returned gives notAuthResources [A, C];
            // duplicates in the configured list are kept.
            for ( String rec : allResources ) {
                if (!preauthorizedResources.contains(rec)) {
                    notPreAuthorizedResources.add(rec);
                }
            }
            params.put("authResources", IDRArray);
            params.put("notAuthResources", notPreAuthorizedResources);
            params.put("allresources", (ArrayList<String>) allResources);

            // Observers receive the three lists under the keys authResources, notAuthResources and
            // allresources.
            AuthEvents.notifyObservers(context, AuthEvents.Observer.AuthStateObserver, AuthEvents.AuthEvent.PreFlight, params);

        }


            @Override
        public void setAuthenticationStatus(int i, String s) {
            Log.d("configDebug", "SyvaLor setAuthenticationStatus");
            // Status 1 answers no callback here: getSelectedProvider leads into selectedProvider
            // and the metadata chain, which answers later. Status 0 answers pending check and
            // logout callbacks; any other status throws.
            switch (i) {
                case 1:
                    accessEnabler.getSelectedProvider();
                    HashMap attribs = new HashMap<>();
                    attribs.put("CPAuthMVPDId", attribs);
                    break;
                case 0:
                    if (checkAuthenticationStatusCallback != null) {
                        Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (checkAuthenticationStatusCallback != null) {
                                    // The library's string argument is passed through as the
                                    // reason.
                                    checkAuthenticationStatusCallback.onNotAuthenticated(s);
                                    checkAuthenticationStatusCallback = null;
                                }
                            }
                        };
                        mainHandler.post(mRunnable);
                    }
                    // A pending logout is also completed by status 0, independently of the WebView
                    // client.
                    if (logoutCallback != null) {
                        Runnable logoutDoneRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (logoutCallback != null) {
                                    logoutCallback.onLogout();
                                    logoutCallback = null;
                                }
                            }
                        };
                        mainHandler.post(logoutDoneRunnable);
                    }
                    break;
                default:
                    throw new RuntimeException("setAuthnStatus(): Unknown status code.");
            }
        }

        @Override
        public void setMetadataStatus(MetadataKey metadataKey, MetadataStatus metadataStatus) {
            // Keys outside 0 to 3 throw.
            switch (metadataKey.getKey()) {

                case 1:
                    String resourceId = metadataKey.getArgument("resource_id");
                    if (metadataStatus != null && metadataStatus.getSimpleResult() != null) {
                        metadataStatus.getSimpleResult();
                    }
                    break;
                case 0: // store the TTL on the selected MVPD, then start the user metadata chain with maxRating
                    // If the TTL answer is missing, the chain never starts and no onAuthenticated
                    // is sent from here.
                    if (metadataStatus != null && metadataStatus.getSimpleResult() != null) {
                        // Stored first because checkAuthenticationStatus tests for this TTL.
                        String ttl = metadataStatus.getSimpleResult();
                        selectedMvpd.setTtl(ttl);
                        MetadataKey metadataKeyMaxrating = new MetadataKey(3);
                        metadataKeyMaxrating.addArgument(new SerializableNameValuePair("user_metadata_name", "maxRating"));
                        accessEnabler.getMetadata(metadataKeyMaxrating);

                    }
                    break;
                case 2:
                    if (metadataStatus != null && metadataStatus.getSimpleResult() != null) {
                        metadataStatus.getSimpleResult();
                    }
                    break;

                case 3: // user metadata is requested in a chain: maxRating -> language -> hba_status -> upstreamUserID
                    // Read once for the zip branch. In the chain a missing value stores null
                    // (upstreamUserID stores an empty string), and the next request is still sent,
                    // so once started every step runs.
                    Object userMetaDataResult = metadataStatus != null ? metadataStatus.getUserMetadataResult() : null;
                    String metaDataValue = metadataKey.getArgument("user_metadata_name");
                    switch (metaDataValue) {
                        case "maxRating":
                            selectedMvpd.setMaxRating(metadataStatus != null && metadataStatus.getUserMetadataResult() != null ? metadataStatus.getUserMetadataResult().toString() : null);
                            MetadataKey metadataKeyYear = new MetadataKey(3);
                            metadataKeyYear.addArgument(new SerializableNameValuePair("user_metadata_name", "language"));
                            accessEnabler.getMetadata(metadataKeyYear);
                            break;
                        case "language":
                            selectedMvpd.setLanguage(metadataStatus != null && metadataStatus.getUserMetadataResult() != null ? metadataStatus.getUserMetadataResult().toString() : null);
                            MetadataKey metadataKeyHBAStatus = new MetadataKey(3);
                            metadataKeyHBAStatus.addArgument(new SerializableNameValuePair("user_metadata_name", "hba_status"));
                            accessEnabler.getMetadata(metadataKeyHBAStatus);
                            break;
                        case "hba_status":
                            // userId is null here if no tracking event of type 0 has arrived yet.
                            selectedMvpd.setUserId(userId);
                            selectedMvpd.setHbaStatus(metadataStatus != null && metadataStatus.getUserMetadataResult() != null ? metadataStatus.getUserMetadataResult().toString() : null);
                            MetadataKey metadataKeyUserID = new MetadataKey(3);
                            metadataKeyUserID.addArgument(new SerializableNameValuePair("user_metadata_name", "upstreamUserID"));
                            accessEnabler.getMetadata(metadataKeyUserID);
                            break;
                        case "upstreamUserID":
                            // Last step of the chain: the provider is complete, so it is reported
                            // to the pending check callback.
                            selectedMvpd.setUpStreamUserId(metadataStatus != null && metadataStatus.getUserMetadataResult() != null ? metadataStatus.getUserMetadataResult().toString() : "");
                            if (checkAuthenticationStatusCallback != null) {
                                Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (checkAuthenticationStatusCallback != null) {
                                            checkAuthenticationStatusCallback.onAuthenticated(selectedMvpd);
                                            checkAuthenticationStatusCallback = null;
                                            // The provider-selection callback is also discarded
                                            // once authentication is reported, so it is not
                                            // answered after this point.
                                            if (setSelectedProviderCallback != null) {
                                                setSelectedProviderCallback = null;
                                            }
                                        }
                                    }
                                };
                                mainHandler.post(mRunnable);
                            }
                            // Broadcasts "AuthenticationComplete" locally and re-runs
                            // preFlightCheck, so a new PreFlight event is published for the new
                            // login.
                            if (completeAuth) {
                                Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthEvents.broadcastManager = LocalBroadcastManager
                                                .getInstance(context);
                                        Intent intent = new Intent("AuthenticationComplete");
                                        AuthEvents.broadcastManager.sendBroadcast(intent);
                                        completeAuth = false;
                                        SyvaLor.this.preFlightCheck();
                                    }
                                };
                                mainHandler.post(mRunnable);
                            }
                            break;
                        case "encryptedZip":
                        case "zip":
                            // Both zip callbacks receive the same value, and the cast requires the
                            // result to be a String.
                            if (serviceZipCallback != null) {
                                Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (serviceZipCallback != null) {
                                            serviceZipCallback.onServiceZip((String) userMetaDataResult);
                                            serviceZipCallback = null;
                                        }
                                    }
                                };
                                mainHandler.post(mRunnable);
                            }
                            if (authZServiceCallback != null) {
                                Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (authZServiceCallback != null) {
                                            authZServiceCallback.onServiceZip((String) userMetaDataResult);
                                            authZServiceCallback = null;
                                        }
                                    }
                                };
                                mainHandler.post(mRunnable);
                            }
                            break;
                        default:

                            break;
                    }
                    break;
                default:
                    throw new RuntimeException("setRequestor(): Unknown status code.");
            }
        }

        // A failure during the zip flow answers the zip callback with no value. Otherwise only an
        // authorizeResource caller is told about the failure, using the second and third
        // arguments as code and description.
        @Override
        public void tokenRequestFailed(String s, String s1, String s2) {
            // The flag is reset before posting, so the next token event goes back to
            // authorizeResource.
            if (authZforServiceZip) {
                authZforServiceZip = false;
                mainHandler.post(() -> {
                    if (authZServiceCallback != null) {
                        authZServiceCallback.onServiceZip(null);
                        authZServiceCallback = null;
                    }
                });
                return;
            }
            Runnable mRunnable = () -> {
                if (authorizeResourceCallback != null) {
                    authorizeResourceCallback.onError(s1, s2);
                    authorizeResourceCallback = null;
                }
            };
            mainHandler.post(mRunnable);
        }

        @Override
        public void setToken(String s, final String s1) {
            if (authZforServiceZip) {
                // This path always asks for "zip", while serviceZip chooses between "zip" and
                // "encryptedZip" by provider.
                MetadataKey metadataKey = new MetadataKey(3);
                metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "zip"));
                accessEnabler.getMetadata(metadataKey);
                authZforServiceZip = false;
            } else {
                if (authorizeResourceCallback != null) {
                    Runnable mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // The mock error replaces a successful token; the token values are
                                // not delivered in that case.
                                if (mockAdobeError != null) {
                                    authorizeResourceCallback.onError(mockAdobeError.getErrorCode(), mockAdobeError.getErrorDescription());
                                    k.a.a_2.a("syvaLor triggering mock error: %s %s", mockAdobeError.getErrorCode(), mockAdobeError.getErrorDescription());
                                } else {
                                    authorizeResourceCallback.onAuthorized(s, s1);
                                }
                            } catch (Exception ex) {
                                // The exception is caught so the callback field below is still
                                // cleared.
                                Log.e("AuthModule", String.valueOf(ex));
                            }
                            authorizeResourceCallback = null;
                        }
                    };
                    mainHandler.post(mRunnable);
                }
            }
        }

        @Override
        public void sendTrackingData(Event event, ArrayList<String> arrayList) {
            // For a type 0 event, the third list element becomes userId; that needs at least three
            // elements. Other event types are ignored.
            if (event.getType() == 0) {
                userId = arrayList.get(2);
            }
        }
    };

    /**
     * Returns the DPMI entry whose id matches the library's provider id, otherwise a new object
     * built from the library's id and display name. Example: if DPMI has not answered yet, the
     * fallback carries only the id and name, with none of the DPMI fields.
     */
    private AuthMVPD getProviderById(Mvpd selectedProvider) {
        AuthMVPD avaliableMvpd = new AuthMVPD(selectedProvider.getId(), selectedProvider.getDisplayName());
        if (mvpdList != null && mvpdList.isEmpty() == false) {
            for (AuthMVPD mvpd : mvpdList) {
                if (mvpd != null && mvpd.getMvpd() != null && mvpd.getMvpd().equals(selectedProvider.getId())) {
                    avaliableMvpd = mvpd;
                    break;
                }
            }
        }
        return avaliableMvpd;
    }

    /**
     * Configures the AccessEnabler library.
     *
     * @param context The context used for error reporting.
     */
    private void setRequestor(Context context) {
        if (accessEnabler != null) {
            // Set the library's delegate first.
            accessEnabler.setDelegate(iAccessEnablerDelegate);
            String reqID  = moduleConfig.getRequestorId();
            String resourceId = moduleConfig.getResourceId();
            // Both ids are required. If either is empty an error is published to error observers,
            // and the library's setRequestor is never called.
            if (TextUtils.isEmpty(reqID) || TextUtils.isEmpty(resourceId))   {
                // Frame 2 of the current thread's stack, joined as "class|line", is recorded as
                // the error location.
                String className = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +  Thread.currentThread().getStackTrace()[2].getLineNumber();
                AuthErrorInfo error = new AuthErrorInfo(AuthEvents.ErrorEvent.ErrorNoRequestorIdFound, "",className, "", "", "", AuthEvents.ErrorSeverity.Unknown);
                AuthEvents.notifyObservers(context, AuthEvents.Observer.ErrorObserver, AuthEvents.ErrorEvent.ErrorNoRequestorIdFound, error);
            } else {
                setRequestorId(reqID, resourceId);
            }
        } else {
            Log.e(TAG, "Failed to configure the AccessEnabler library.");
            String errorClassName = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +  Thread.currentThread().getStackTrace()[2].getLineNumber();
            AuthErrorInfo error = new AuthErrorInfo(AuthEvents.ErrorEvent.ErrorAuthInitializationError,"Failed to configure the AccessEnabler library",errorClassName, "", "", "", AuthEvents.ErrorSeverity.Unknown);
            AuthEvents.notifyObservers(context, AuthEvents.Observer.ErrorObserver, AuthEvents.ErrorEvent.ErrorAuthInitializationError, error);
            // On this branch the init callback is answered directly instead of through
            // setRequestorComplete.
            initAuthManagerCallback.onInitFailed(new AuthError(0, "Adobe Pass ConfigError", "Failed to initialize SyvaLor library"));
        }
    }

    private void setRequestorId(String requestorId, String resourceId) {
        this.requestorId = requestorId;
        String url;
        // An empty environment falls back to production.
        if (!TextUtils.isEmpty(moduleConfig.getEnvironment()))
            url = adobeEnvironment(moduleConfig.getEnvironment());
        else url = ADOBE_PROD;

        final ArrayList<String> ADOBE_PASS_URL_LIST = new ArrayList<>();
        ADOBE_PASS_URL_LIST.add(url);
        accessEnabler.setRequestor(requestorId, ADOBE_PASS_URL_LIST);
    }

    /**
     * Matching is exact and case-sensitive. Example: "STAGE" returns the staging host, while
     * "stage" or any unknown value returns production.
     */
    private String adobeEnvironment(String branch) {
        switch (branch) {
            case "PRODUCTION":
                return ADOBE_PROD;
            case "STAGE":
                return ADOBE_STAGE;
            default:
                return ADOBE_PROD;
        }
    }

    /**
     * A WebViewClient for use with the internal webView.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Loading URL: " + url);
            // A URL containing /logout completes the pending logout and destroys the view.
            // Returning false lets the WebView load every URL itself.
            if (url.contains("/logout")) {
                selectedMvpd = null;
                if (logoutCallback != null) {
                    logoutCallback.onLogout();
                    logoutCallback = null;
                }
                view.destroy();
            }
            return false;
        }
    };

    /**
     * Creates a hidden WebView with JavaScript enabled, used to load the logout URL.
     *
     * @return The configured WebView.
     */

    private WebView createLogoutWebView() {
        // The view is never added to a layout and is hidden; it exists only to load the logout URL
        // with its scripts and redirects.
        WebView rv = new WebView(this.context);
        rv.setVisibility(View.GONE);
        WebSettings webSettings = rv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        rv.setWebViewClient(webViewClient);
        return rv;
    }

}
