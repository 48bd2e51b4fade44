/*
 * Background task that POSTs a JSON body naming the device type and the VOD's account id to a
 * given URL. It carries a signed authorization header built from the app key, a hash of the
 * current time under the secret key, and the token. doInBackground returns the response body, or
 * an empty string when there is none. Along the way it broadcasts a CloudpathError when the body
 * is missing or the status is outside 2xx. onPostExecute then hands that string to the listener on
 * the main thread.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.android.player_config.model.VOD;

import java.net.HttpURLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IDMAuthZResponce extends AsyncTask<Void, Void, String> {

    /**
     * May be null; onPostExecute checks before calling it.
     */
    private final CompletionListener taskListener;

    private String appKey;

    private String secretKey;

    private String url;

    private String idmToken;

    private String mpxAccountId;

    private Context context;

    public IDMAuthZResponce(VOD vod, Context context, String token, String appKey, String secretKey, String url, CompletionListener listener) {
        this.appKey = appKey;
        this.url = url;
        this.secretKey = secretKey;
        this.idmToken = token;
        taskListener = listener;
        this.context = context;
        // The account id is read from the VOD once, at construction, so later changes to that
        // object are not seen.
        mpxAccountId = vod.getMpxAccountId();
    }

    /**
     * Picks the token's field name by whether the device string contains the lowercase text "tv".
     * For a device string containing "tv" and token x the result is ",deviceToken=x"; otherwise it
     * is ",idmToken=x". The leading comma lets it be appended directly to the authorization
     * header.
     */
    private String deviceType() {

        if (CloudpathShared.getDevice(context).contains("tv")) {
            return ",deviceToken=" + this.idmToken;

        } else {
            return ",idmToken=" + this.idmToken;
        }
    }

    private boolean isResponseHttpSuccess(int code) {
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Epoch milliseconds as a string; the same value is both hashed and sent as time=, so the
        // two always match.
        String encryptionTimeStamp = String.valueOf(new Date().getTime());
        String encrypted = "";
        try {
            // If hashing fails, encrypted stays empty and the request is still sent with an empty
            // hash= field.
            encrypted = CloudpathShared.generateHash(encryptionTimeStamp, secretKey.getBytes());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e("CPC", String.valueOf(e));
        }

        // Builds a body of the form {"device": device string, "mpx": {"accountId": id}}.
        JSONObject postData = new JSONObject();
        try {
            postData.put("device", CloudpathShared.getDevice(context));
            JSONObject mpx = new JSONObject();
            mpx.put("accountId", mpxAccountId);
            postData.put("mpx", mpx);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        // With key k, version v, hash h, time t and a non-tv device, the header becomes
        // NBC-Security key=k,version=v,hash=h,time=t,idmToken=x.
        headers.put("authorization", "NBC-Security key=" + this.appKey + ",version=" + CloudpathShared.getConfigServerVersion() + ",hash=" + encrypted + ",time=" + encryptionTimeStamp + deviceType());
        headers.put("accept", "application/access-v1+json");
        // An empty or null session id is sent as an empty value, so the header is always present.
        headers.put("App-Session-Id", !TextUtils.isEmpty(CloudpathShared.appSessionId) ? CloudpathShared.appSessionId : "");
        headers.put("cache-control", "no-cache");

        // A fresh HttpUtil is used, so this task never reuses another request's connection.
        HttpUtilResponse response = new HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, postData.toString());
        String responseString = "";
        // HttpUtil fills the body from the error stream on failure, so a non-2xx reply both
        // returns its body to the listener and broadcasts an error.
        if (response != null && response.getBody() != null) {
            responseString = response.getBody();
            if (!isResponseHttpSuccess(response.getCode())) {
                // Frame 2 of the current thread's stack is the caller of doInBackground; its class
                // and line form the error's location string.
                String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeInvalidResponse, url + " " + responseString, method, response.getCode() + "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeInvalidResponse, error);
            }

        } else {
            // A null response or null body broadcasts an error with no status code, and the empty
            // string is returned.
            String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeInvalidResponse, url + " ", method, "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeInvalidResponse, error);
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(taskListener!=null){
            taskListener.onFinished(s);
        }
    }

    public interface CompletionListener {
        void onFinished(String response);
    }
}
