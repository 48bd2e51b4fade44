/*
 * Requests a media token for one resource in the background and delivers the raw response string
 * to a callback on the UI thread. The constructor reads the app id, requestor and host from the
 * config. doInBackground assembles the query with the hashed device id and adds a signed
 * Authorization header. onPostExecute forwards the result and logs, rather than rethrows, anything
 * the callback throws.
 */
package app.auth2;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import syvalor.api.SyvaLorApiConfig;
import syvalor.api.AuthHeaders;

import app.network2.HttpClient2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;

public class MediaTokenTask extends AsyncTask<String, Void, String> {
    private SyvaLorApiConfig config;
    private Context context;
    private String appId, resource, requestor, host;
    private final MediaTokenCallback callback;

    public MediaTokenTask(Context context, SyvaLorApiConfig config, String resource, MediaTokenCallback callback) {
        super();
        this.context = context;
        this.config = config;
        this.appId = config.getAppId();
        this.resource = resource;
        this.requestor = config.getRequestorId();
        this.host = config.getServerUrl();
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        String url;
        try {
            // In this query requestor comes before appId. deviceId is the int hashCode of
            // ANDROID_ID, and only resource is URL-encoded.
            url = "/api/v1/tokens/media.json" + "?deviceId=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).hashCode() +
                    "&requestor=" + requestor +
                    "&appId=" + appId +
                    "&resource=" + URLEncoder.encode(resource, "UTF-8");

            url = "https://" + host + url;

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Signed over GET and the short path /tokens/media rather than the full URL path.
            String authHeader = AuthHeaders.buildHeader(config, "GET", "/tokens/media");
            headers.put("Authorization", authHeader);

            HttpClient2 client = new HttpClient2();
            return client.sendRequest(HttpClient2.HttpMethod2.GET, url, headers , "");
        } catch (UnsupportedEncodingException e) {
            // Only an encoding failure is caught here. Any other exception from building or
            // sending the request propagates out of doInBackground.
            Log.e("AuthModule", String.valueOf(e));
        }
        // Reached only after that encoding failure, because a successful request returns from
        // inside the try.
        return "problem fetching encoding for endpoint url";
    }

    // Hands the response to the callback on the UI thread.
    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (callback != null) {
            try {
                callback.onFinished(response);
            } catch (Exception e) {
                Log.e("AuthModule", String.valueOf(e));
            }
        }
    }

    public interface MediaTokenCallback {
        /**
         * Called on the UI thread with the task's result.
         *
         * @param response the response body, or an error message
         */
        void onFinished(String response) throws JSONException;
    }
}
