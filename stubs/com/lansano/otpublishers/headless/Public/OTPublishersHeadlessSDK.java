// Stand-in for the consent (privacy preference) SDK build under com.lansano.otpublishers, which the registry does
// not serve: there is no consent service in this build, so starting the SDK reports a failure and no banner data.
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent SDK's entry point. With no consent service, startSDK answers onFailure, there is no
 * banner data, and the preference center has nothing to show; the sale-of-data choice is kept in
 * memory.
 */
public class OTPublishersHeadlessSDK {

    /** Response code of a start that could not reach a consent service. */
    public static final int NO_SERVICE = 404;

    private static Boolean saleOfDataOptOut;

    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String domainUrl, String domainId, String language, OTSdkParams params, OTCallback callback) {
        callback.onFailure(new OTResponse("OneTrust", NO_SERVICE, "no consent service for " + domainId + " at " + domainUrl, ""));
    }

    /** Null: no banner data was ever loaded. */
    public JSONObject getBannerData() {
        return null;
    }

    /** The domain's group data; empty, since none was loaded. */
    public JSONObject getDomainGroupData() {
        return new JSONObject();
    }

    /** Nothing to show without data; listeners are told every view is dismissed. */
    public void showPreferenceCenterUI(Activity activity) {
        for (OTEventListener listener : listeners) {
            listener.allSDKViewsDismissed("");
        }
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public void optOutOfSaleOfData() {
        saleOfDataOptOut = Boolean.TRUE;
    }

    public void optIntoSaleOfData() {
        saleOfDataOptOut = Boolean.FALSE;
    }
}
