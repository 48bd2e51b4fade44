package com.adobe.primetime.va.plugins.nielsen;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.torvetia.app.sdk.AppSdk;
import com.torvetia.app.sdk.IAppNotifier;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over the Nielsen app SDK. The single instance only serves as the event listener
 * passed to the SDK, and forwards events to whatever notifier is registered.
 */
@Instrumented
public class AdobeNielsenAPI implements IAppNotifier {
    private static AdobeNielsenAPI instance;
    private static AppSdk nielsenAppSdk;
    private static Map<String, Object> appInfo;
    private static IAppNotifier nielsenAppNotifier = null;


    /**
     * Each call replaces the stored app info and creates a new SDK object, dropping the reference
     * to the previous one. A null map is rejected, although the message refers to a player.
     */
    public static void configure(Context context, Map<String, Object> uniqueAppInfo) {
        if(uniqueAppInfo == null ) {
            throw new IllegalArgumentException("Player reference cannot be null.");
        }

        appInfo = uniqueAppInfo;

        // When the map has no entries that JSONObject accepts, buildJSONString returns null and
        // that null is passed to the SDK constructor.
        nielsenAppSdk = new AppSdk(context, buildJSONString(appInfo),getInstance());
    }

    /**
     * Disable Nielsen plugin
     * @param isDisabled whether the Nielsen SDK should be disabled
     */
    public static void disable(Boolean isDisabled) {
        // Calls are skipped until configure has run and while isValid() reports false, so a disable
        // request made earlier is lost.
        if (nielsenAppSdk != null && nielsenAppSdk.isValid()){
            nielsenAppSdk.appDisableApi(isDisabled);
        }
    }

    public static String optOutUrlString() {
        return nielsenAppSdk != null ? nielsenAppSdk.userOptOutURLString(): null;
    }

    /**
     * Returns false without forwarding the event when the SDK is missing or isValid() is false.
     */
    public static Boolean userOptOut(String event) {
        if (nielsenAppSdk != null && nielsenAppSdk.isValid()){
            nielsenAppSdk.userOptOut(event);
            return true;
        } else {
            return false;
        }
    }

    static AppSdk getNielsenAppSDK() {
        return nielsenAppSdk;
    }
    /**
     * A null notifier is allowed and makes onAppSdkEvent drop events.
     */
    static void setNielsenAppNotifier(IAppNotifier notifier) {
        nielsenAppNotifier = notifier;
    }

    static Map<String, Object> getNielsenAppInfo() {
        return appInfo;
    }

    private static AdobeNielsenAPI getInstance() {
        if (instance == null) {
            instance = new AdobeNielsenAPI();
        }
        return instance;
    }

    /**
     * Returns a JSON string built from a Key/Value Map
     * @param dict Map containing a set of key/values used as metadata
     * @return the JSON string, or null if the map is null or yields no entries
     */
    static String buildJSONString(Map<String, Object> dict) {
        // Entries that JSONObject rejects are logged and skipped instead of failing the whole map.
        if (dict == null) return null;

        Set<String> keys = dict.keySet();
        JSONObject jsonObject = new JSONObject();
        for (String key : keys) {
            try {
                jsonObject.put(key, dict.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(jsonObject.length() > 0) {
            return JSONObjectInstrumentation.toString(jsonObject);
        } else {
            return null;
        }
    }

    @Override
    public void onAppSdkEvent(long processCode, int processId, String svId) {
        //Forward SDK events to the registered notifier
        if (nielsenAppNotifier != null){
            nielsenAppNotifier.onAppSdkEvent(processCode,processId,svId);
        }
    }
}
