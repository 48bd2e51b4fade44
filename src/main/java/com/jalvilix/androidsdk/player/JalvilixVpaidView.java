/*
 * Hosts a web-based VPAID ad player inside a WebView and connects it to the SDK's event
 * publishing. loadAd stores the VastAd, picks the player page from config or a default, and then,
 * on the main thread, registers a JavaScript bridge before loading the page. The page reads its
 * settings through getConfig and reports events through dispatchEvent, which finds a handler by
 * event name in a map built by reflection during construction. The handlers publish SDK video
 * events and hide the view when the ad ends or fails, and adEnded, reset by each loadAd, stops a
 * second completion event from being published.
 */
package com.jalvilix.androidsdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class JalvilixVpaidView extends WebView {
    private static final String TAG = JalvilixVpaidView.class.getSimpleName();
    private static final String DEFAULT_PLAYER_URL = "https://cdn.player-host.example/vpaid/vpaid.html";
    static String getLogTag() {
        return TAG;
    }

    /**
     * Page JavaScript calls these methods under the name "anvvpaidinterface". The WebView runs
     * them on a background thread, so any view change they cause is posted to the main looper.
     */
    @Instrumented
    private class JalvilixVpaidInterface {
        @JavascriptInterface
        public void dispatchEvent(final String eventInfo) {
            AnvtLog.d(TAG, "dispatchEvent: eventInfo:" + eventInfo);
            JSONObject json;
            try {
                json = JSONObjectInstrumentation.init(eventInfo);
                // An event name with no entry in the map is ignored. A payload without eventName
                // throws JSONException, which is caught and printed.
                Method method = eventHandlers.get(json.getString("eventName"));
                if (method != null) {
                    // The handler runs on the outer view and gets the whole payload. An exception
                    // inside a handler arrives here wrapped in InvocationTargetException.
                    method.invoke(JalvilixVpaidView.this, json);
                }
            } catch (JSONException | IllegalAccessException | IllegalArgumentException| InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void log(final String message) {
            AnvtLog.d(TAG, "Log from VPAID Player: " + message);
        }

        @JavascriptInterface
        public String getConfig() {
            // vastAd is set by loadAd before this bridge is registered, so it is present when the
            // loaded page asks. If a put fails, the object built so far is still returned.
            JSONObject json = new JSONObject();
            try {
                json.put("adParams", vastAd.getAdParameters());
                json.put("adUnit", vastAd.getPlayURL());
                json.put("width", vastAd.getWidth());
                json.put("height", vastAd.getHeight());
                json.put("adDuration", vastAd.getDuration());
                // Each tracker list becomes a JSON array under its key. For example, key "k" with
                // the list [a, b] becomes "k": ["a","b"].
                json.put("trackingUrls", trackersToJson(vastAd.getRawTrackers()));
                json.put("device", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JSONObjectInstrumentation.toString(json);
        }
    }

    private VastAd vastAd;
    /**
     * Filled once by initSettings. It maps player event names to the protected handler methods
     * below.
     */
    private HashMap<String, Method> eventHandlers = new HashMap<>();
    /**
     * Set by complete or error, so that a later complete publishes nothing until the next loadAd.
     */
    private boolean adEnded = false;

    public JalvilixVpaidView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initSettings();
    }
    
    public JalvilixVpaidView(Context context, AttributeSet attrs){
       super(context, attrs);
       initSettings();
    }

    public JalvilixVpaidView(Context context) {
        super(context);
        initSettings();
    }

    public void loadAd(VastAd vastAd){
        this.vastAd = vastAd;

        String playerUrl = JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.player_url.toString());

        // A null or empty value counts as unset. So does a value equal to the parameter name in
        // square brackets, such as "[player_url]".
        if(playerUrl == null || playerUrl.isEmpty() || playerUrl.equalsIgnoreCase("["+JalvilixConfig.VpaidParam.player_url.toString()+"]")){
            playerUrl = DEFAULT_PLAYER_URL;
        }

        final String url = playerUrl;
        // Reset here so a new ad can publish its own completion after an earlier ad ended.
        adEnded = false;

        // The bridge is added before loadUrl because a JavaScript interface only becomes visible
        // to pages loaded after it is registered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                addJavascriptInterface(new JalvilixVpaidInterface(), "anvvpaidinterface");
                loadUrl(url + "?device=android");
                setVisibility(VISIBLE);
            }
        });
    }

    protected void onAdClick(JSONObject json) {
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_TABBED, null);
    }

    protected void onAdComplete(JSONObject json) {
        // Only the first complete after loadAd, or after an error, is acted on.
        if(adEnded){
            return;
        }

        adEnded = true;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
            }
        });

        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, null);
    }

    protected void onAdDurationChange(JSONObject json) {
        try {
            JSONObject params = json.getJSONObject("params");
            params.getInt("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnvtLog.d(TAG, "durationChange");
    }

    /**
     * This handler does not check adEnded, so each error is published. It sets the flag so a later
     * complete is dropped.
     */
    protected void onAdError(JSONObject json) {
        adEnded = true;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
            }
        });

        Bundle errorInfo = new Bundle();
        errorInfo.putBoolean("canRetry", false);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, errorInfo);
    }

    protected void onAdFreePod(JSONObject json) {
        AnvtLog.d(TAG, "adFreePod");
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_AD_FREE_POD, null);
    }

    protected void onAdStart(JSONObject json) {
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_STARTED, null);
    }

    private void initSettings(){
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        // Lets the ad start playing without a tap. Older API levels skip this call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        setWebChromeClient(new WebChromeClient());

        // Event names sent by the VPAID player, mapped to their handlers.
        try {
            // getDeclaredMethod finds these protected methods by exact name and signature. If any
            // one is renamed, NoSuchMethodException ends the block, and that entry and every entry
            // after it stay unregistered.
            eventHandlers.put("start", JalvilixVpaidView.class.getDeclaredMethod("onAdStart", new Class[] {JSONObject.class}));
            eventHandlers.put("durationChange", JalvilixVpaidView.class.getDeclaredMethod("onAdDurationChange", new Class[] {JSONObject.class}));
            eventHandlers.put("complete", JalvilixVpaidView.class.getDeclaredMethod("onAdComplete", new Class[] {JSONObject.class}));
            eventHandlers.put("error", JalvilixVpaidView.class.getDeclaredMethod("onAdError", new Class[] {JSONObject.class}));
            eventHandlers.put("freepod", JalvilixVpaidView.class.getDeclaredMethod("onAdFreePod", new Class[] {JSONObject.class}));
            eventHandlers.put("adClick", JalvilixVpaidView.class.getDeclaredMethod("onAdClick", new Class[] {JSONObject.class}));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * A key whose put fails is skipped, and the remaining keys are still added.
     */
    private JSONObject trackersToJson(HashMap<String, ArrayList<String>> rawTrackers) {
        JSONObject json = new JSONObject();
        for(String key : rawTrackers.keySet()) {
            try {
                ArrayList<String> list = rawTrackers.get(key);
                JSONArray jsonArray = new JSONArray(list);
                json.put(key, jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

}
