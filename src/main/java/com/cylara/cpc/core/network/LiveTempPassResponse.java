/*
 * Background task that POSTs a temp-pass request for live content, built from the config's URL,
 * app key and secret key, and returns the response body as a string. The body carries the device
 * string and the device's Android ID. It always sets usetemppass, and marks the event as stop for
 * any eventType other than start. A missing body or a status outside 2xx broadcasts a
 * CloudpathErrorTempPassNotAvailable error. onPostExecute passes the result, or an empty string,
 * to the listener's onSuccess on the main thread.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.LiveTempPass;
import com.cylara.cpc.core.model.HttpUtilResponse;

import java.net.HttpURLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTempPassResponse extends AsyncTask<Void, Void, String> {

    private String appKey;

    private String secretKey;

    private String url;

    /**
     * May be null; onPostExecute checks before calling it.
     */
    private final CompletionListener taskListener;

    private String eventType;

    private Context context;

    public LiveTempPassResponse(Context context, LiveTempPass tempPass, String eventType, CompletionListener listener) {
        this.appKey = tempPass.getAppKey();
        this.url = tempPass.getRequestUrl();
        this.secretKey = tempPass.getSecretKey();
        taskListener = listener;
        this.eventType = eventType;
        this.context = context;
    }

    private boolean isResponseHttpSuccess(int code) {
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String encryptionTimeStamp = String.valueOf(new Date().getTime());
        // The "android_id" key reads the same per-device value as Settings.Secure.ANDROID_ID.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String encrypted = "";
        try {
            // The timestamp is hashed with the secret key; on failure the hash stays empty and the
            // request is still sent.
            encrypted = CloudpathShared.generateHash(encryptionTimeStamp, secretKey.getBytes());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e("CPC", String.valueOf(e));
        }

        JSONObject postData = new JSONObject();

        try {
            postData.put("device", CloudpathShared.getDevice(context));
            postData.put("deviceId", deviceId);
            // The flag is sent as the string "true", not as a JSON boolean.
            postData.put("usetemppass", "true");
            // The comparison ignores case, so "START" adds no eventtype key, while "stop" or any
            // other value adds eventtype=stop.
            if (!eventType.equalsIgnoreCase("start")) {
                postData.put("eventtype", "stop");
            }
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        // Same signed header layout as the other signed requests in this package, with no token
        // suffix after the time field.
        headers.put("authorization", "NBC-Security key=" + this.appKey + ",version=" + CloudpathShared.getConfigServerVersion() + ",hash=" + encrypted + ",time=" + encryptionTimeStamp);
        headers.put("accept", "application/json");
        headers.put("cache-control", "no-cache");

        // HttpUtil returns null only on an IOException or when the URL cannot be opened.
        HttpUtilResponse response = new HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, postData.toString());
        String responseString = "";
        if (response != null && response.getBody() != null) {
            responseString = response.getBody();
            // A non-2xx reply still returns its error body to the listener, alongside the
            // broadcast that carries the status code.
            if (!isResponseHttpSuccess(response.getCode())) {
                String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorTempPassNotAvailable, url + " " + response.getBody() + "", method, response.getCode() + "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorTempPassNotAvailable, error);
            }
        } else {
            // Frame 2 of the stack is the caller of doInBackground and is used as the error's
            // location.
            String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorTempPassNotAvailable, url + "", method, "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorTempPassNotAvailable, error);
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {
        // The listener receives the body even after an error broadcast, and an empty string when
        // no body arrived.
        super.onPostExecute(s);
        if(taskListener!=null){
            taskListener.onSuccess(s);
        }
    }

    public interface CompletionListener {
        void onSuccess(String response);

        void onError(String error);
    }
}
