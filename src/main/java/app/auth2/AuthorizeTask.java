/*
 * Fetches an authorization response for one resource on a background thread and passes the raw
 * string to a callback on the UI thread. The constructor copies the app id, requestor and host out
 * of the config once. doInBackground builds a signed GET from those values and the hashed device
 * id. onPostExecute then forwards whatever string came back, either a body or fixed error text.
 */
package app.auth2;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.net.URLEncoder;
import java.util.HashMap;

import syvalor.api.SyvaLorApiConfig;
import syvalor.api.AuthHeaders;

import app.network2.HttpClient2;

import app.logging.Log2;

import org.json.JSONException;

public class AuthorizeTask extends AsyncTask<String, Void, String> {

	private SyvaLorApiConfig config;
	private Context context;
	private String appId, resource, requestor, host ;
	private final AuthorizeCallback callback;

	public AuthorizeTask(Context context, SyvaLorApiConfig config, String resource, AuthorizeCallback callback) {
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
		try {
			// The deviceId sent is the int hashCode of the ANDROID_ID string, not the id itself.
			// Only resource is URL-encoded, so appId and requestor go into the query exactly as
			// the config returns them.
			String url = "/api/v1/authorize.json" + "?deviceId=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).hashCode() +
					"&appId=" + appId +
					"&requestor=" + requestor+
					"&resource=" + URLEncoder.encode(resource, "UTF-8");
			url = "https://" + host + url;

			HashMap<String, String> headers = new HashMap<>();
			headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The header is signed over GET and the short path /authorize, not over the full
			// /api/v1/authorize.json path used in the URL.
			String authHeader = AuthHeaders.buildHeader(config, "GET", "/authorize");
			headers.put("Authorization", authHeader);
			// Only header names are logged so the signed Authorization value stays out of the log.
			Log2.debug("AdobeAuthorization", "[doInBackground] #GET; Request: %s, headers: %s", url, headers.keySet());
			HttpClient2 client = new HttpClient2();
			String response = client.sendRequest(HttpClient2.HttpMethod2.GET, url, headers , "");
			Log2.verbose("AdobeAuthorization", "[doInBackground] #GET; Response: %s", response);
			return response;

		} catch (Exception e) {
			// Any exception, whether from encoding, building the header or the request, becomes
			// this fixed string, and the callback receives it in place of a response body.
			return "problem interacting with validator service";
		}
	}

	// Hands the response to the callback on the UI thread.
	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
		if (callback != null) {
			try {
				// Anything the callback throws, including JSONException, is logged at info level
				// and not rethrown.
				callback.onFinished(response);
			} catch (Exception e) {
				Log2.info("AdobeAuthorization", "[onPostExecute] #%s; failed: %s", "AuthModule", e);
			}
		}
	}

	public interface AuthorizeCallback {
		/**
		 * Called on the UI thread with the task's result.
		 *
		 * @param response the response body, or an error message
		 */
		void onFinished(String response) throws JSONException;
	}
}
