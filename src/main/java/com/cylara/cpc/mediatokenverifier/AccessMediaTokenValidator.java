/*
 * Background task that POSTs a Base64-encoded media token to the given url and reports success or
 * failure to a listener. doInBackground sends the request through a shared HttpUtil instance.
 * onPostExecute then reads that instance's last response code together with the body, so it relies
 * on the request made in doInBackground. The execute params are not used.
 */
package com.cylara.cpc.mediatokenverifier;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.cylara.cpc.core.network.HttpUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async Task that validates a media token against the given url
 */
public class AccessMediaTokenValidator extends AsyncTask<String, Void, String> {

    /**
     * May be null; the result is then dropped without any callback.
     */
    private final CompletionListener taskListener;
    /**
     * Kept as a field so onPostExecute can read the status code of the request sent in
     * doInBackground.
     */
    private HttpUtil httpUtil = new HttpUtil();
    private String token;
    private String url;

    /**
     * Instantiate the task that will validate the media token
     * @param token Token
     */
    public AccessMediaTokenValidator(String token, String url, CompletionListener listener) {
        this.token = token;
        this.taskListener = listener;
        this.url = url;
    }

    /**
     * Doing the work in the background
     * @param params Params
     * @return String
     */
    @Override
    protected String doInBackground(String... params) {

        HashMap<String, String> header = new HashMap<>();
        header.put("cache-control", "no-cache");
        header.put("content-type", "application/json");

        // NO_WRAP keeps the encoded token on one line with no trailing newline inside the JSON
        // value.
        String authZResource = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        JSONObject object = new JSONObject();
        try {
            object.put("mediatoken", authZResource);
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        String response = httpUtil.createRequest(HttpUtil.Request.POST, url, header, object.toString());
        return response;
    }

    /**
     * On post execution
     * @param successOrError Response
     */
    @Override
    protected void onPostExecute(String successOrError) {
        super.onPostExecute(successOrError);


        if (taskListener != null) {
            boolean success = false;
            // Success needs a 2xx code, a non-null body, "valid" true, and "status" equal to
            // "valid_token" in any case. For example, 200 with
            // {"valid":true,"status":"VALID_TOKEN"} succeeds, while 200 with {"valid":true} fails
            // because status falls back to "".
            if (isResponseHttpSuccess(httpUtil.getLastResponseCode()) && successOrError != null) {
                try {
                    JSONObject responseJson = new JSONObject(successOrError);
                    boolean validToken = responseJson.has("valid") && responseJson.getBoolean("valid");
                    String status = responseJson.has("status") ? responseJson.getString("status") : "";
                    if (validToken && status.equalsIgnoreCase("valid_token") ) {
                        success = true;
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is logged here and reported as a failure.
                    Log.e("CPC", String.valueOf(e));
                }
            }
            if (success) {
                taskListener.onSuccess();
            } else {
                // Passes the raw response body, which may be null, as the error.
                taskListener.onFailure(successOrError);
            }
        }
    }

    /**
     * Treats the range 200 to 299 inclusive as success.
     */
    private boolean isResponseHttpSuccess(int httpResponseCode) { return httpResponseCode >= 200 && httpResponseCode < 300; }


    public interface CompletionListener {
        void onSuccess();
        void onFailure(String error);
    }
}
