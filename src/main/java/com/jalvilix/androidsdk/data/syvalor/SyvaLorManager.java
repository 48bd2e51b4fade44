package com.jalvilix.androidsdk.data.syvalor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.utils.Log;
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.syvalor.crypto.CredentialDecoder;
import com.jalvilix.androidsdk.data.syvalor.crypto.RequestSigner;
import com.jalvilix.androidsdk.data.syvalor.crypto.SigningCredential;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

/**
 * A manager class to manage SyvaLor.
 *
 * It handles initialization parameters, provides APIs to the SDK, and notifies the application.
 */
public class SyvaLorManager extends SyvaLorBaseManager implements DataEvents.Listener, JalvilixGlobals.JalvilixDataEventListener {
    private static final String TAG = "SyvaLorManager";
    /**
     * These statics are replaced by every constructor call, so the library, its delegate and the
     * handler always belong to the most recently created manager.
     */
    private static AccessEnablerDelegate delegate;
    static SyvaLorManager instance;
    private static AccessEnabler accessEnabler;
    private static Handler handler;
    /**
     * Built in init from the configured credential; it signs the requestor id and decrypts
     * encrypted user metadata, so it is null until init gets past the credential check.
     */
    private RequestSigner signer;
    /**
     * Provider id saved by setSelectedMVPDID for a silent login; onNeedMvpdPicker uses it once and
     * then clears it.
     */
    private String pendingMvpdId;
    /**
     * Set to LOGOUT by logout() and cleared when onNavigate sees the redirect URL, which decides
     * whether that redirect is reported as EVENT_LOGGED_OUT.
     */
    private NavigationAction pendingAction;

    /**
     * True between login() and the next authentication status; it decides whether
     * EVENT_LOGIN_SUCCESS follows EVENT_AUTHENTICATED, and whether setSelectedMVPDID picks the
     * provider directly or starts a silent login.
     */
    private boolean loginRequested = false;
    /**
     * When non-null, the picker data event selects this provider straight away instead of opening
     * MvpdPickerActivity.
     */
    private String selectedMvpdId = null;

    /**
     * FIFO queue of waiting synchronous calls; every access holds its monitor, because callers and
     * the library's callbacks can run on different threads.
     */
    private LinkedList<PendingRequest> pendingRequests;
    /**
     * Held as a private copy: setWhiteList copies the list it receives and getWhitelistedMvpds
     * hands out a new copy, so outside lists never share storage with this field.
     */
    private ArrayList<String> whitelist;

    private enum NavigationAction {
        LOGIN,
        LOGOUT,
    }

    /**
     * Create new instance of the manager and initialize it.
     * @param context The application context. It will be passed to SyvaLor. Application
     *                lifetime is preferred to Activity lifetime.
     * @param listener Event listener implemented by the application.
     * @return instance of SyvaLorManager. null if creation or initialization failed.
     */
    public static SyvaLorManager createNew(Context context, AdobeEventListener listener) {
        // A failed init or a constructor exception leaves the static instance null, so a later
        // getInstance also returns null. Calling this again replaces any earlier manager.
        try {
            instance = new SyvaLorManager(context, listener);
            if(!instance.init()) {
                instance = null;
            }
        } catch(AccessEnablerException e) {
            e.printStackTrace();
            AnvtLog.e(TAG, "Unable to create SyvaLor manager.");
            instance = null;
        }

        return instance;
    }

    /**
     * Builds an RSS 2.0 channel with one item whose title, guid and Media RSS v-chip rating come
     * from the arguments, appended verbatim without escaping; the result is logged and returned as
     * the authorization resource string.
     */
    public static String getComcastAuthZResourceStr(String title, String videoName, String ovp, String rating) {
        String encodeBegin;
        StringBuffer sb = new StringBuffer();
        encodeBegin = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">";
        sb.append(encodeBegin);
        sb.append("<channel>");
        sb.append("<title>");
        sb.append(title);
        sb.append("</title>");
        sb.append("<item>");
        sb.append("<title>");
        sb.append(videoName);
        sb.append("</title>");
        sb.append("<guid>");
        sb.append(ovp);
        sb.append("</guid> ");
        sb.append("<media:rating scheme=\"urn:v-chip\">");
        sb.append(rating);
        sb.append("</media:rating>");
        sb.append("</item>");
        sb.append(" </channel>");
        sb.append("</rss>");
        String comcast_xml=sb.toString();
        AnvtLog.e(TAG,"comcast_xml:" +comcast_xml);
        return comcast_xml;
    }

    /***
     * Returns reference to the singleton instance.
     * Returns null if the instance exists but is not initialized yet.
     */
    public static SyvaLorManager getInstance() {
        // A missing instance is only logged and null is returned. An instance that exists but has
        // not yet had onInitStatus report status 1 also yields null.
        if(instance == null) {
            AnvtLog.e(TAG, "SyvaLorManager::getInstance() is called before createNew().");
        }

        if(instance != null && !instance.initialized) {
            AnvtLog.e(TAG, "SyvaLorManager::getInstance() is called before successful initialization.");
            return null;
        }
        return instance;
    }

    /**
     * Produces the same RSS document as getComcastAuthZResourceStr, element for element.
     */
    public static String getMPXComcastAuthZResourceStr( String title, String videoName, String ovp, String rating) {
        String encodeBegin;
        StringBuffer sb = new StringBuffer();
        encodeBegin = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">";
        sb.append(encodeBegin);
        sb.append("<channel>");
        sb.append("<title>");
        sb.append(title);
        sb.append("</title>");
        sb.append("<item>");
        sb.append("<title>");
        sb.append(videoName);
        sb.append("</title>");
        sb.append("<guid>");
        sb.append(ovp);
        sb.append("</guid> ");
        sb.append("<media:rating scheme=\"urn:v-chip\">");
        sb.append(rating);
        sb.append("</media:rating>");
        sb.append("</item>");
        sb.append(" </channel>");
        sb.append("</rss>");
        String comcast_xml=sb.toString();
        AnvtLog.e(TAG,"comcast_xml:" +comcast_xml);
        return comcast_xml;
    }

    /**
     * One waiting synchronous call. The caller waits on this object's monitor, and
     * dispatchRequestResult or notifyAllPending sets the result and notifies it.
     */
    private class PendingRequest {
        private final RequestType type;
        private SyvaLorManager.AuthResult result;

        public PendingRequest(RequestType type) {
            this.type = type;
        }

        public RequestType getType() {
            return type;
        }

        public synchronized AuthResult getResult() {
            return result;
        }

        /**
         * Overwrites any earlier result; until this runs, getResult returns null, which is how
         * awaitResult reports a timeout.
         */
        public synchronized void setResult(Bundle bundle, boolean authenticated) {
            result = new AuthResult(authenticated, bundle);
        }
    }

    /**
     * Snapshot of one callback's bundle; every getter returns null unless the result is
     * authenticated and the bundle holds the matching key.
     */
    public class AuthResult {
        private boolean authenticated;
        private Bundle bundle;

        public boolean isAuthenticated() {
            return authenticated;
        }

        /**
         * The key here is "mvpd_id"; bundles from paused or failed requests are empty, so this
         * returns null for them as well.
         */
        public String getMvpdId() {
            if(!authenticated)
                return null;
            if(bundle.containsKey("mvpd_id"))
                return bundle.getString("mvpd_id");
            return null;
        }
        public String getToken() {
            if(!authenticated)
                return null;
            if(bundle.containsKey("token"))
                return bundle.getString("token");
            return null;
        }

        public String getMaxRating() {
            if(!authenticated)
                return null;
            if(bundle.containsKey("maxRating"))
                return bundle.getString("maxRating");
            return null;
        }

        public String getZip() {
            if(!authenticated)
                return null;
            if(bundle.containsKey("zip"))
                return bundle.getString("zip");
            return null;
        }

        private AuthResult(boolean authenticated, Bundle bundle) {
            this.bundle = bundle;
            this.authenticated = authenticated;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }

    /**
     * Matches a callback to its waiter; dispatchRequestResult compares only this type, so two
     * waiting calls of the same type are completed oldest first.
     */
    private enum RequestType {
        CHECK_AUTHN,
        CHECK_AUTHZ,
        GET_USER_METADATA,
        PREFLIGHT,
    }

    /**
     * The delegate is set on the library before the pending queue exists, so a callback arriving
     * that early would find pendingRequests null.
     */
    private SyvaLorManager(Context context, AdobeEventListener listener) throws AccessEnablerException {
        super(context, listener);

        // Initialize the Class AccessEnabler for the Adobe Access Enabler.
        accessEnabler = AccessEnabler.Factory.getInstance(context);

        // EventHandler receives the delegate's messages and, judging by the overrides here, routes
        // them to the on* methods of this manager.
        handler = new EventHandler();

        // Set the Delegate.
        delegate = new AccessEnablerDelegate(handler);
        accessEnabler.setDelegate(delegate);
        pendingRequests = new LinkedList<SyvaLorManager.PendingRequest>();

        whitelist = new ArrayList<String>();
    }

    @Override
    protected void onInitStatus(Bundle bundle) {
        // Status 1 marks the manager initialized and reports success, status 0 reports failure,
        // and any other value is only logged. A null listener means the manager was closed, so
        // nothing is marked or sent.
        final int state = bundle.getInt("status");
        Bundle extras = null;
        if(listener == null){
            AnvtLog.d(TAG, "Received event after being closed.");
            return;
        }

        // This is the only place initialized becomes true, so init() returning true does not yet
        // allow the other calls to work.
        if(state == 1) {
            initialized = true;
            dispatchEvent(PluginConfigBase.EVENT_INIT_SUCCESS, extras);
        } else if(state == 0) {
            dispatchEvent(PluginConfigBase.EVENT_INIT_FAILED, extras);
        } else {
            AnvtLog.e(TAG, "Unknown state for adobe pass!");
            return;
        }

    }

    @Override
    protected void onAuthNStatus(Bundle bundle) {
        // Status 1 does not complete a waiting CHECK_AUTHN; instead it asks for the selected
        // provider, and onMvpdIdChanged later completes the waiter with success. Status 0
        // completes it at once with failure. Every branch clears loginRequested.
        final int status = bundle.getInt("status");
        if(status == 1) {
            // The answer to this request arrives through onMvpdIdChanged, which carries the
            // provider id into the waiting result and into EVENT_MVPD_ID.
            accessEnabler.getSelectedProvider();
            dispatchEvent(PluginConfigBase.EVENT_AUTHENTICATED, bundle);
            if(loginRequested) {
                dispatchEvent(PluginConfigBase.EVENT_LOGIN_SUCCESS, bundle);
            }
            loginRequested = false;
        } else if(status == 0) {
            // Completes only the oldest waiting CHECK_AUTHN with a not-authenticated result,
            // before the listener hears of it.
            dispatchRequestResult(bundle, false, RequestType.CHECK_AUTHN);

            dispatchEvent(PluginConfigBase.EVENT_NOT_AUTHENTICATED, bundle);
            loginRequested = false;
        } else {
            loginRequested = false;
            AnvtLog.e(TAG, "Unknown state!");
        }
    }

    @Override
    protected void onAuthZSuccess(Bundle bundle) {
        // The waiter is completed before the listener event, so a synchronous caller can be woken
        // before the app sees EVENT_AUTHZ_SUCCESS.
        dispatchRequestResult(bundle, true, RequestType.CHECK_AUTHZ);
        dispatchEvent(PluginConfigBase.EVENT_AUTHZ_SUCCESS, bundle);
    }

    /**
     * Calls Adobe's checkAuthentication() SDK.
     * @return true if the call was successful. false if there was a problem.
     */
    public boolean checkAuthenticated() {
        // Before initialization the app gets EVENT_ERROR and the library is not called; true means
        // only that the check was started, and the answer arrives later through onAuthNStatus.
        if(!initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Adobe manager is not initialized.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        } else {
            accessEnabler.checkAuthentication();
        }
        return true;
    }

    /**
     * Calls Adobe's checkAuthentication() SDK synchronously.
     * @return the result
     */
    public AuthResult checkAuthentionSynch() {
        // Returns null at once when not initialized or when paused, because onPause would wake any
        // waiter straight away anyway.
        if(!initialized || paused) {
            AnvtLog.e(TAG, "checkAuthentionSynch() called before being ready?");
            return null;
        }
        // Install callback before the check to ensure no miss of update.
        PendingRequest req = new PendingRequest(RequestType.CHECK_AUTHN);
        // The request is queued before the library call so that a callback arriving quickly still
        // finds a waiter to complete.
        synchronized (pendingRequests) {
            if(!pendingRequests.offer(req)) {
                return null;
            }
        }

        // Since initialized was checked above, this call goes to the library rather than
        // dispatching EVENT_ERROR.
        checkAuthenticated();
        return awaitResult(req);
    }

    /**
     * Calls Adobe's checkAuthorization() SDK synchronously.
     * @param channel is the video channel to authorize.
     * @return the result
     */
    public AuthResult checkAuthorizationSynch(String channel) {
        if(!initialized || paused) {
            AnvtLog.e(TAG, "checkAuthorizationSynch() called before being ready?");
            return null;
        }

        AnvtLog.d(TAG, "getAuthorization synchronously for channel:" + channel);
        // Install callback before the check to ensure no miss of update.
        PendingRequest req = new PendingRequest(RequestType.CHECK_AUTHZ);
        // Queued before checkAuthorization for the same reason as in checkAuthentionSynch;
        // onAuthZSuccess or onAuthZFailure completes it.
        synchronized (pendingRequests) {
            pendingRequests.offer(req);
        }

        // Returns null if no callback arrives within the wait in awaitResult, and an
        // unauthenticated result on failure or pause.
        accessEnabler.checkAuthorization(channel);
        return awaitResult(req);
    }

    /**
     * Calls Adobe's getAuthorization() SDK.
     * This should only be called when the user is already authenticated.
     * @param channel is the video channel to authorize.
     * @return true if the call was successful. false if there was a problem.
     */
    public boolean checkAuthorized(String channel) {
        AnvtLog.d(TAG, "getAuthorization for channel:" + channel);
        // Asynchronous and always reports true; the answer comes back through onAuthZSuccess or
        // onAuthZFailure, which also complete any waiting synchronous authorization request.
        accessEnabler.getAuthorization(channel);
        return true;
    }

    public boolean checkPreflight(String[] preflightIds) {
        // A null or empty id array is rejected here without calling the library. Otherwise the
        // answer is delivered to onPreflightResult.
        if(preflightIds == null || preflightIds.length == 0) {
            return false;
        }

        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before being
        // passed to the library.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(preflightIds));
        accessEnabler.checkPreauthorizedResources(list);
        return true;
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    protected void onAuthZFailure(Bundle bundle){
        dispatchRequestResult(bundle, false, RequestType.CHECK_AUTHZ);
        dispatchEvent(PluginConfigBase.EVENT_AUTHZ_FAIL, bundle);
    }

    @Override
    protected void onMvpdIdChanged(Bundle bundle){
        dispatchRequestResult(bundle, true, RequestType.CHECK_AUTHN);
        dispatchEvent(PluginConfigBase.EVENT_MVPD_ID, bundle);
    }

    @Override
    protected void onNeedMvpdPicker(Bundle bundle){
        // A silent login started by setSelectedMVPDID answers the picker with its stored provider
        // id, and only when none is stored does the app get EVENT_NEED_MVPD_PICKER.
        if(pendingMvpdId != null) {
            AnvtLog.d(TAG, "Trying to perform silent login for " + pendingMvpdId);
            // Try to perform silent login with the pending MVPD ID.
            accessEnabler.setSelectedProvider(pendingMvpdId);
            // Cleared after a single use, so a second picker request in the same flow goes to the
            // app.
            pendingMvpdId = null;
        } else {
            // Delegate to application
            dispatchEvent(PluginConfigBase.EVENT_NEED_MVPD_PICKER, bundle);
        }
    }

    @Override
    protected void onNavigate(Bundle bundle){
        // Branches are tried in order: SAML authenticate path, logout path, exact redirect URL
        // ignoring case, and then everything else. A null URL falls into the first branch and does
        // nothing.
        String navUrl = bundle.getString("url");

        AnvtLog.d(TAG, "navigate url: " + navUrl);
        if(navUrl == null) {

        } else if(navUrl.indexOf("/authenticate/saml") > 0) {
            // indexOf > 0 requires the path to appear after the first character, which holds for
            // any full URL such as one with a host before "/authenticate/saml".
            dispatchEvent(PluginConfigBase.EVENT_NEED_LOGIN_ACTIVITY, bundle);
        } else if(navUrl.indexOf("/logout") > 0) {
            // The context is held weakly; once it has been collected, logout cannot build its
            // WebView and is dropped after a log line.
            Context context = contextRef.get();
            if(context == null) {
                AnvtLog.e(TAG, "Context set to null");
                return;
            }
            // Log out requested. Prepare a webview and dispatch EVENT_LOGGED_OUT to
            // caller upon completion.
            WebView logout = new WebView(context);
            // The WebView is never attached to a layout; webViewClient watches its loads and sends
            // EVENT_LOGGED_OUT when the redirect URL is requested.
            logout.setWebViewClient(webViewClient);
            logout.setVisibility(View.INVISIBLE);
            WebSettings webSettings = logout.getSettings();
            webSettings.setSaveFormData(false);
            webSettings.setSavePassword(false);
            // JavaScript and automatic window opening are enabled because the logout page loads
            // through scripts and redirects.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            Log.d(TAG, "Loading: " + navUrl);
            logout.loadUrl(navUrl);
        } else if(navUrl.equalsIgnoreCase(AccessEnabler.SYVALOR_REDIRECT_URL)) {
            // A redirect after a requested logout is reported as EVENT_LOGGED_OUT; after a login
            // it is only logged, and with no pending action nothing is sent.
            if(pendingAction == NavigationAction.LOGOUT) {
                dispatchEvent(PluginConfigBase.EVENT_LOGGED_OUT, null);
            } else if(pendingAction == NavigationAction.LOGIN) {
                AnvtLog.d(TAG, "logged in?");
            }
            // Cleared after any redirect, so one logout produces at most one EVENT_LOGGED_OUT from
            // this branch.
            pendingAction = null;
        } else {
            // Not handled.
            AnvtLog.e(TAG, "Unhandled navigate request from syvalor: " + navUrl);
        }
    }

    /**
     * Calls Adobe's GetAutheticationToken() SDK.
     * This should only be called when the user is already authenticated.
     * @return true if the call was made. false if the manager is not initialized.
     */
    public boolean getAuthenticationToken() {
        // Like the other entry points, this sends EVENT_ERROR and does nothing until onInitStatus
        // has marked the manager initialized.
        if(!initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Adobe pass is not initialized.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        } else {
            accessEnabler.getAuthenticationToken();
        }
        return true;
    }

    /**
     * Request Adobe to get meta-data.
     * @param userMetadataName is the name of attribute to get.
     * @return true if the call was successful. (Result will be pushed to AdobeEventListener)
     */
    public boolean getMetadata(String userMetadataName) {
        if(userMetadataName == null) {
            return false;
        }
        // The single name is wrapped in an array so that each name becomes one user_metadata_name
        // argument on the key; onMetadataResult later reads that argument back.
        String[] userMetadataNames = { userMetadataName };
        // 3: user metadata
        MetadataKey key = new MetadataKey(3);
        // Unlike getUserMetadataSync, this does not check initialized and does not queue a waiter;
        // the answer reaches only the listener, through EVENT_NEW_METADATA.
        for (String md : userMetadataNames)
            key.addArgument(new SerializableNameValuePair("user_metadata_name", md));

        accessEnabler.getMetadata(key);
        return true;
    }

    public boolean getMetadataAuthNTTL(String userMetadataName) {
            // 0: authentication TTL
            MetadataKey key = new MetadataKey(0);
            // The argument passed in is sent as the resource_id, and onMetadataResult turns the
            // answer into an expiry time.
            key.addArgument(new SerializableNameValuePair("resource_id", userMetadataName));
            accessEnabler.getMetadata(key);

        return true;
    }

    /**
     * The provider id arrives asynchronously through onMvpdIdChanged as EVENT_MVPD_ID.
     */
    public boolean getMvpdID() {
        if(!initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "User is not athenticated yet.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        } else {
            accessEnabler.getSelectedProvider();
        }
        return true;
    }

    public AuthResult getPreflightSync(String[] preflightIds) {
        // Unlike checkPreflight, an empty array is accepted here and passed on to the library;
        // only null is rejected.
        if(preflightIds == null) {
            return null;
        }

        AnvtLog.d(TAG, "getPreflightSync for lisr:" + preflightIds.length);
        // Install callback before the check to ensure no miss of update.
        PendingRequest req = new PendingRequest(RequestType.PREFLIGHT);
        // Install callback
        synchronized (pendingRequests) {
            // onPreflightResult completes this request with the library's whole bundle, so the
            // caller reads the "resources" list through getBundle().
            pendingRequests.offer(req);
        }

        ArrayList<String> list = new ArrayList<String>(Arrays.asList(preflightIds));
        accessEnabler.checkPreauthorizedResources(list);
        return awaitResult(req);
    }

    // This is synchronous version of getMetadata
    public AuthResult getUserMetadataSync(String userMetadataName) {
        if(!initialized || paused) {
            AnvtLog.e(TAG, "getUserMetadataSync() called before being ready?");
            return null;
        }

        AnvtLog.d(TAG, "getMetaData synchronously for user metaData:" + userMetadataName);
        // Install callback before the check to ensure no miss of update.
        PendingRequest req = new PendingRequest(RequestType.GET_USER_METADATA);
        // This check comes after the request is built but before it is queued, so returning here
        // leaves no waiter in the queue.
        if(userMetadataName == null) {
            return null;
        }
        // Install callback
        synchronized (pendingRequests) {
            pendingRequests.offer(req);
        }

        String[] userMetadataNames = { userMetadataName };
        MetadataKey key = new MetadataKey(3);
        for (String md : userMetadataNames)
            key.addArgument(new SerializableNameValuePair("user_metadata_name", md));

        accessEnabler.getMetadata(key);

        return awaitResult(req);
    }

    /**
     * Returns a new list each time, so callers may change it without touching the stored
     * whitelist.
     */
    public ArrayList<String> getWhitelistedMvpds() {
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(whitelist);
        return list;
    }

    @Override
    protected void onTrackingData(Bundle bundle){
        // When present, the pass GUID is sent first in its own bundle, and the full tracking
        // bundle follows as EVENT_SENDING_TRACKING_DATA.
        if(bundle.containsKey("passguid")) {
            // Hook for pass guid
            Bundle passguid = new Bundle();
            passguid.putString("passguid", bundle.getString("passguid"));
            dispatchEvent(PluginConfigBase.EVENT_PASS_GUID, passguid);
        }
        dispatchEvent(PluginConfigBase.EVENT_SENDING_TRACKING_DATA, bundle);
    }

    @Override
    protected void onMetadataResult(Bundle bundle) {

        Bundle bundleResult = new Bundle();
        // The key's id decides the branch: 0 for the authentication TTL, 3 for user metadata. Keys
        // 1 and 2 are ignored, so those answers send no event and wake no waiter.
        MetadataKey key = (MetadataKey) bundle.getSerializable("key");
        int keyid = key.getKey();
        MetadataStatus metadataStatus = (MetadataStatus) bundle.getSerializable("result");
        switch (keyid){
            case 0:
                if(metadataStatus == null || metadataStatus.toString() == null) {
                    bundleResult.putString("reason","Result is null");
                    dispatchEvent(PluginConfigBase.EVENT_ERROR_AUTHN_METADATA, bundleResult);
                }
                else {
                    // The TTL text must follow this pattern with a numeric offset after "GMT"; the
                    // parsed Date becomes epoch milliseconds under "expire".
                    final String SPEC_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss 'GMT' Z";
                    String value = metadataStatus.toString();
                    SimpleDateFormat st = new SimpleDateFormat(SPEC_DATE_FORMAT);
                    Date expire = null;
                    try {
                        // A text that does not match the pattern ends in
                        // EVENT_ERROR_AUTHN_METADATA with the reason "Unable to parse date"
                        // instead of an expiry.
                        expire = st.parse(value);
                        bundleResult.putLong("expire", expire.getTime());
                        dispatchEvent(PluginConfigBase.EVENT_NEW_AUTHN_METADATA, bundleResult);
                    } catch (ParseException e) {
                        bundleResult.putString("reason","Unable to parse date");
                        dispatchEvent(PluginConfigBase.EVENT_ERROR_AUTHN_METADATA, bundleResult);
                    }
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // The name is read back from the key argument set by getMetadata or
                // getUserMetadataSync, and it selects which bundle fields are filled.
                String metaDataName = key.getArgument("user_metadata_name");
                // Decrypted value; stays null unless the result is encrypted and decrypted successfully.
                String result = null;
                Object rawResult = null;

                //for user metadata.
                if(metadataStatus != null && metadataStatus.getUserMetadataResult() != null) {
                    // rawResult keeps the library's value either way; result is set only when the
                    // value is marked encrypted and the signer decrypts it, and a failed
                    // decryption is just logged.
                    boolean encrypted = metadataStatus.isEncrypted();
                    rawResult = metadataStatus.getUserMetadataResult();
                    if (encrypted)
                        try {
                            result = signer.decrypt((String) rawResult);
                        } catch (AccessEnablerException e) {
                            AnvtLog.e(TAG, "Unable to decode encrypted adobe metadata: " + e.getMessage());
                        }
                }
                // maxRating always uses the raw value, never a decrypted one.
                if (metaDataName.equals("maxRating")) {
                    if (rawResult != null) {
                        String rating = rawResult.toString();
                        bundleResult.putString("tag", "maxRating");
                        bundleResult.putString("maxRating", rating);
                    }
                } else if (metaDataName.equals("zip")) {
                    if (result != null) {
                        // Keeps only digits and dots, so a decrypted "ZIP: 12345-6789" becomes
                        // "123456789".
                        String zip = result.replaceAll("[^\\d.]", "");
                        AnvtLog.d(TAG, "Zip: " + zip);
                        bundleResult.putString("tag", "zip");
                        bundleResult.putString("zip", zip);
                    }
                    else if (rawResult != null) {
                        String zip = rawResult.toString();
                        AnvtLog.d(TAG, "Zip: " + zip);
                        bundleResult.putString("tag", "zip");
                        bundleResult.putString("zip", zip);
                    }
                } else if (metaDataName.equals("encryptedZip")) {
                    // This branch always sets the zip tag; when there is neither a decrypted nor a
                    // raw value, the zip is the empty string.
                    String zip = "";
                    if (result != null) {
                        zip = result.replaceAll("[^\\d.]", "");
                    }
                    else if (rawResult != null) {
                        zip = rawResult.toString();
                    }
                    AnvtLog.d(TAG, "Zip: " + zip);
                    bundleResult.putString("tag", "zip");
                    bundleResult.putString("zip", zip);
                }
                // Always reported as authenticated, even when no field was filled, so a waiting
                // caller gets a non-null result whose getters may still return null.
                dispatchRequestResult(bundleResult, true, RequestType.GET_USER_METADATA);
                dispatchEvent(PluginConfigBase.EVENT_NEW_METADATA, bundleResult);
                break;
        }
    }

    /**
     * Initialize Adobe manager.
     * @return true if the requestor was set. false if there was a problem.
     */
    public boolean init()  {
        // All four settings are required; the credential setting is decoded and opened with the
        // password as its keystore password.
        final JalvilixConfig cfg = JalvilixConfig.getInstance();
        final String server = cfg.syvalor.getParam(JalvilixConfig.AdobeParam.server_url.toString());
        final String requestor = cfg.syvalor.getParam(JalvilixConfig.AdobeParam.requestor.toString());
        final String credentialStr = cfg.syvalor.getParam(JalvilixConfig.AdobeParam.credential.toString());
        final String password = cfg.syvalor.getParam(JalvilixConfig.AdobeParam.syvalor_password.toString());

        // Any missing setting ends here with EVENT_ERROR, before the credential is decoded.
        if(server == null || requestor == null || credentialStr == null || password == null) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Unable to initialize SyvaLor manager due to missing parameter.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        }

        // Only an initialization already confirmed by onInitStatus is refused, so init can be
        // called again while the library has not answered.
        if(initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Unable to initialize SyvaLor manager. It's already initialized.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        }

        // Initialize the signer using the credential and its keystore password.
        InputStream is = new ByteArrayInputStream(CredentialDecoder.decode(credentialStr));
        final SigningCredential credential = new SigningCredential (is, password);
        // An invalid credential leaves signer unset and stops before setRequestor, so the library
        // never receives a requestor.
        if(credential.isValid()) {
            signer = new RequestSigner(credential);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Unable to initialize SyvaLor manager due to failure on create signingCredential. Bad credential or password?");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        }

        // The configured server URL is the single entry in the list passed to the library.
        ArrayList<String> serverUrls = new ArrayList<String>();
        serverUrls.add(server);
        try {
            // The requestor id is sent together with its own signature.
            accessEnabler.setRequestor(requestor, signer.sign(requestor), serverUrls);
        } catch (AccessEnablerException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("message", "Unable to initialize SyvaLor manager due to exception.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        }

        // true means only that setRequestor was called; success or failure arrives later through
        // onInitStatus.
        return true;
    }

    @Override
    protected void onPreflightResult(Bundle bundle){
        // The listener receives only the authorized list, under "list", while a waiting caller
        // gets the library's original bundle.
        ArrayList<String> list = bundle.getStringArrayList("resources");
        Bundle bundleToDispatch = new Bundle();
        bundleToDispatch.putStringArrayList("list", list);
        dispatchRequestResult(bundle, true, RequestType.PREFLIGHT);
        dispatchEvent(PluginConfigBase.EVENT_LIST_AUTHORIZED_PREFLIGHT, bundleToDispatch);
    }


    /**
     * Calls Adobe's getAutentication() SDK.
     * @return true if the call was successful. false if there was a problem.
     */
    public boolean login() {
        // loginRequested is set before getAuthentication so that the following authentication
        // status also raises EVENT_LOGIN_SUCCESS.
        if(!initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Either session has not initiated or the user is already logged in.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        } else {
            loginRequested = true;
            accessEnabler.getAuthentication();
        }

        return true;
    }

    /**
     * Calls Adobe's logout API.
     * @return true if the call was successful. false if there was a problem.
     */
    public boolean logout() {
        if(!initialized) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "Adobe pass is not initialized.");
            dispatchEvent(PluginConfigBase.EVENT_ERROR, bundle);
            return false;
        } else {
            // Set before calling the library so that the redirect reaching onNavigate is reported
            // as a logout.
            pendingAction = NavigationAction.LOGOUT;
            accessEnabler.logout();
        }
        return true;
    }

    /**
     * Handles SyvaLor related data events.
     * @return true if the MVPD picker event was handled. false otherwise.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String contentId, Bundle bundle) {
        // Returns true only for the picker event, handled either by selecting the stored provider
        // or by opening MvpdPickerActivity with the library's data.
        if(dataEvent == JalvilixGlobals.DataEvent.SYVALOR_MVPD_PICKER_NEEDED) {

            String preselected = selectedMvpdId;
            if(preselected != null) {
                accessEnabler.setSelectedProvider(preselected);
            } else {
                Context context = contextRef.get();
                if(context == null) {
                    AnvtLog.e(TAG, "Context set to null");
                    return false;
                }
                // Show provider picker here. The caller should call setSelectedMVPD()
                // below.
                Intent intent = new Intent(context, MvpdPickerActivity.class);

                intent.putExtra("mvpd_bundled_data", bundle);
                // The context may not be an Activity, so the activity is started in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } else if(dataEvent == JalvilixGlobals.DataEvent.SYVALOR_LOGIN_VIEW_NEEDED) {
            Context context = contextRef.get();
            if(context == null) {
                AnvtLog.e(TAG, "Context set to null");
                return false;
            }

            // The login page URL from the event is passed to MvpdLoginActivity. This branch still
            // falls through and returns false.
            Intent intent = new Intent(context, MvpdLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", bundle.getString("url"));
            context.startActivity(intent);
        }

        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent eventType, Bundle extras) {
        // Command names match ignoring case; an unknown command is still reported as handled, and
        // only a missing command returns false.
        if(eventType == DataEvents.InternalEvent.HANDLE_ADOBE_COMMAND) {
            String command = extras.getString("command");
            if(command == null)
                return false;

            if(command.equalsIgnoreCase("checkAuthN")) {
                checkAuthenticated();
            } else if(command.equalsIgnoreCase("login")) {
                login();
            } else if(command.equalsIgnoreCase("loginTempPass")) {
                // Both loginTempPass and setSelectedMVPD go through setSelectedMVPDID, so whether
                // this becomes a silent login depends on loginRequested.
                setSelectedMVPDID(extras.getBundle("commandExtra").getString("mvpdId"));
            } else if(command.equalsIgnoreCase("logout")) {
                logout();
            } else if(command.equalsIgnoreCase("setSelectedMVPD")) {
                setSelectedMVPDID(extras.getBundle("commandExtra").getString("mvpdId"));
            }
            return true;
        }

        return false;
    }

    public void onPause() {
        // The flag is set before waking waiters, so new synchronous calls return null while
        // paused.
        paused = true;
        // Waiting callers wake at once with an unauthenticated result and an empty bundle, rather
        // than waiting out the timeout.
        notifyAllPending();
    }

    public void onResume() {
        paused = false;
    }

    protected boolean dispatchEvent(PluginConfigBase type, Bundle bundle) {
        // The listener is read once into a local so that a concurrent close cannot null it between
        // the check and the call.
        AdobeEventListener l = listener;
        if (l != null) {
            return l.onEvent(type, bundle);
        } else {
            AnvtLog.d(TAG, "Request completed after the application is closed? " + type);
        }
        // With no listener left, the event counts as delivered and true is returned.
        return true;
    }

    private void dispatchRequestResult(Bundle bundle, boolean status, RequestType type) {
        synchronized(pendingRequests) {
            // Only the first queued request of the matching type gets the result. A callback with
            // no matching waiter is dropped silently.
            for(PendingRequest req : pendingRequests) {
                if(req.getType() == type) {
                    synchronized (req) {
                        req.setResult(bundle, status);
                        req.notify();
                    }
                    // Returning here keeps one callback from completing two waiters of the same
                    // type.
                    return;
                }
            }
            // No pending request..
        }
    }

    /**
     * Runs a blocking authentication check and maps it to a bundle with the authenticated flag and
     * the provider id; a failure or a null result gives false and an empty id.
     */
    private void reportAuthState() {
        AuthResult authResult = checkAuthentionSynch();
        Bundle bundle = new Bundle();
        // Reads the private field directly, so a null result and an unauthenticated one both take
        // the else branch.
        if (authResult != null && authResult.authenticated) {
            bundle.putBoolean("authenticated", true);
            bundle.putString("mvpdID", authResult.getMvpdId());
        }
        else {
            bundle.putBoolean("authenticated", false);
            bundle.putString("mvpdID", "");
        }
    }

    /**
     * Call this to pick an MVPD, or pass null to cancel the selection.
     * @param mvpd the selected MVPD or null
     */
    public void setSelectedMVPD(Mvpd mvpd) {
        // A null MVPD counts as a cancel: loginRequested is cleared and null goes to the library,
        // so the next authentication status does not report a login success.
        if(mvpd != null) {
            accessEnabler.setSelectedProvider(mvpd.getId());
            AnvtLog.d(TAG, "Selected MVPD: " + mvpd);
        }
        else {
            loginRequested = false;
            AnvtLog.d(TAG, "Selected MVPD: CANCELED");
            accessEnabler.setSelectedProvider(null);
        }
    }

    public void setSelectedMVPDID(String id) {
        // During an explicit login, or for a null id, the choice goes straight to the library;
        // otherwise the id is saved and a login started without a picker, which onNeedMvpdPicker
        // completes with the saved id.
        if(loginRequested || id == null) {
            // If login is originally requested show standard provider picker.
            accessEnabler.setSelectedProvider(id);
            AnvtLog.d(TAG, "Selected MVPD: " + id);
        } else {
            // Specific id? Start passive login. Remember id for possible pop-up in case
            // silent login fails.
            pendingMvpdId = id;
            AnvtLog.d(TAG, "Invoking silent login for " + id);

            // This starts a login without setting loginRequested, so a success from it raises
            // EVENT_AUTHENTICATED but not EVENT_LOGIN_SUCCESS.
            accessEnabler.getAuthentication();
        }
    }

    private void notifyAllPending() {
        synchronized(pendingRequests) {
            // Each waiter's own monitor is held while setting and notifying, which the wait/notify
            // rules of the language require.
            for(PendingRequest req : pendingRequests) {
                synchronized (req) {
                    // The result's bundle is empty, so every getter on the woken caller's result
                    // returns null.
                    req.setResult(new Bundle(), false);
                    req.notify();
                }
            }
        }
    }

    /**
     * The method is synchronized on the manager and the wait releases only the request's monitor,
     * so concurrent synchronous calls are served one at a time.
     */
    private synchronized AuthResult awaitResult(PendingRequest req) {
        try {
            synchronized (req) {
                // Checked under the request's lock, so a pause that happened after the request was
                // queued still returns null here instead of waiting.
                if(!initialized || paused)
                    return null;
                // Waits at most 4800 ms; if no result was set by then, getResult below returns
                // null.
                req.wait(4800);
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early return and an interrupt, so no
            // completed or abandoned request stays in the queue.
            synchronized(pendingRequests) {
                pendingRequests.remove(req);
            }
        }
        // May be null after a timeout, or an unauthenticated result after a pause or a failed
        // callback.
        return req.getResult();
    }

    public void setWhiteList(ArrayList<String> list) {
        if(list != null) {
            // Copies the argument, so later changes by the caller do not reach the stored
            // whitelist; null leaves the old list in place.
            whitelist = new ArrayList<String>(list);
        } else {
            AnvtLog.e(TAG,"setWhiteList null");
        }
    }

    /**
     * Watches the hidden logout WebView: it logs page events, cancels on SSL errors, and ends the
     * logout when the redirect URL is requested.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "Page loaded: " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "Page started: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(TAG, description);
            Log.d(TAG, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d(TAG, "Terminating due to SSL error.");
            // Cancelling stops the load, so a logout page with a certificate error never reaches
            // the redirect and no EVENT_LOGGED_OUT comes from this client.
            handler.cancel();
        }

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Loading URL: " + url);
            try {
                // The library's redirect constant is URL-decoded before an exact, case-sensitive
                // comparison, unlike the case-insensitive check in onNavigate.
                if(url.equals(URLDecoder.decode(AccessEnabler.SYVALOR_REDIRECT_URL, "UTF-8"))) {
                    // Logout completed.
                    dispatchEvent(PluginConfigBase.EVENT_LOGGED_OUT, null);
                    return true;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Any other URL returns false, so the WebView goes on loading it itself.
            return false;
        }
    };
}
