// Stand-in for Adobe Pass Access Enabler (com.adobe.adobepass.accessenabler), which the registry does not serve: a
// TV-provider sign-in SDK; there is no Adobe Pass service here, so no provider signs in and every authorisation fails.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccessEnabler {
    public static final int ACCESS_ENABLER_STATUS_ERROR = 0;
    public static final int ACCESS_ENABLER_STATUS_SUCCESS = 1;
    public static final String SYVALOR_REDIRECT_URL = "adobepass://android.app";
    public static final String USER_NOT_AUTHENTICATED_ERROR = "User Not Authenticated";
    public static final String PROVIDER_NOT_SELECTED_ERROR = "Provider not Selected Error";

    private IAccessEnablerDelegate delegate;
    private String requestorId;
    private boolean https;
    private HashMap<String, Object> options = new HashMap<>();

    AccessEnabler() {
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static class Factory {
        public static AccessEnabler getInstance(Context context) throws AccessEnablerException {
            if (context == null) throw new AccessEnablerException("Context is null");
            return new AccessEnabler();
        }

        public static AccessEnabler getInstance(Context context, String softwareStatement, String redirectUrl)
                throws AccessEnablerException {
            return getInstance(context);
        }

        public static AccessEnabler getInstance(Context context, String environment, String publicKey,
                                                String redirectUrl) throws AccessEnablerException {
            return getInstance(context);
        }
    }

    public void setDelegate(IAccessEnablerDelegate delegate) {
        this.delegate = delegate;
    }

    /** Keeps the options; nothing here reads them. */
    public void setOptions(HashMap<String, ?> options) {
        this.options = new HashMap<>(options);
    }

    public void useHttps(boolean useHttps) {
        this.https = useHttps;
    }

    public void setRequestor(String requestorId, List<String> urls) {
        setRequestorId(requestorId);
    }

    public void setRequestor(String requestorId, String signedRequestorId, List<String> urls) {
        setRequestorId(requestorId);
    }

    public void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
        if (delegate != null) {
            delegate.setRequestorComplete(requestorId == null || requestorId.isEmpty()
                    ? ACCESS_ENABLER_STATUS_ERROR : ACCESS_ENABLER_STATUS_SUCCESS);
        }
    }

    /** Re-sends the outcome of the last setRequestor. */
    public void setRequestorComplete() {
        setRequestorId(requestorId);
    }

    /**
     * Always reports the not-authenticated error and reads no stored token, unlike Adobe Pass,
     * which reports a success for a user signed in earlier.
     */
    public void checkAuthentication() {
        if (delegate != null) delegate.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, USER_NOT_AUTHENTICATED_ERROR);
    }

    /** Starts sign-in: the provider list the app shows is empty, no provider is available. */
    public void getAuthentication() {
        if (delegate != null) delegate.displayProviderDialog(new ArrayList<>());
    }

    public void completeAuthentication() {
        checkAuthentication();
    }

    public void getAuthenticationToken() {
        checkAuthentication();
    }

    public void setSelectedProvider(String mvpdId) {
        if (delegate == null) return;
        if (mvpdId == null) delegate.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, PROVIDER_NOT_SELECTED_ERROR);
        else delegate.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, USER_NOT_AUTHENTICATED_ERROR);
    }

    public void selectProvider(String mvpdId) {
        setSelectedProvider(mvpdId);
    }

    public void getSelectedProvider() {
        if (delegate != null) delegate.selectedProvider(null);
    }

    public void checkAuthorization(String resourceId) {
        getAuthorization(resourceId);
    }

    /**
     * Always reports a failed token request and contacts no service; Adobe Pass asks its service
     * and on success calls the delegate's setToken instead.
     */
    public void getAuthorization(String resourceId) {
        if (delegate != null) delegate.tokenRequestFailed(resourceId, USER_NOT_AUTHENTICATED_ERROR, "No provider is signed in");
    }

    public void authorize(String resourceId) {
        getAuthorization(resourceId);
    }

    public void checkPreauthorizedResources(ArrayList<String> resources) {
        if (delegate != null) delegate.preauthorizedResources(new ArrayList<>());
    }

    public void preFlightCheck(ArrayList<String> resources) {
        checkPreauthorizedResources(resources);
    }

    public void getMetadata(MetadataKey key) {
        if (delegate != null) delegate.setMetadataStatus(key, null);
    }

    public void requestMetadata(MetadataKey key) {
        getMetadata(key);
    }

    public void logout() {
        checkAuthentication();
    }
}
