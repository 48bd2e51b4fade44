/*
 * Fetches user metadata with a signed GET in the background and reports the outcome to a listener,
 * either as success or as an error string. The HttpClient2 instance and the final URL are kept in
 * fields. onPostExecute runs after the request, reads the response code from that same client, and
 * puts the URL into any error message.
 */
package app.auth2;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import syvalor.api.SyvaLorApiConfig;
import syvalor.api.AuthHeaders;

import app.network2.HttpClient2;

import org.json.JSONException;

/**
 * AsyncTask, will perform request on the background,
 * passes the results to the UI thread.
 */
public class UserMetadataTask extends AsyncTask<String, Void, String> {

	private HttpClient2 client = new HttpClient2();
	private SyvaLorApiConfig config;
	private Context context;
	private String appId, requestor, host, url;
	private final MetadataListener listener;

	public UserMetadataTask(Context context, SyvaLorApiConfig config, MetadataListener listener) {
		this.context = context;
		this.config = config;
		this.appId = config.getAppId();
		this.requestor = config.getRequestorId();
		this.host = config.getServerUrl();
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... uri) {
		String url = "/api/v1/tokens/usermetadata.json" + "?deviceId=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).hashCode() +
				"&requestor=" + requestor;
		url = "https://" + host + url;

		// Copied into the field so onPostExecute can cite it, because the local variable above
		// shadows that field.
		this.url = url;

		HashMap<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		String authHeader = AuthHeaders.buildHeader(config, "GET", "/tokens/usermetadata");
		headers.put("Authorization", authHeader);

		String responseString = client.sendRequest(HttpClient2.HttpMethod2.GET, url, headers, "");

		return responseString;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (listener != null) {
			// A non-200 code or an empty body counts as an error. For example, code 404 with body
			// missing gives Error Code : 404, the URL and Message : missing. The Message part is
			// left off when the body is empty.
			if (client.getResponseCode() != 200 || TextUtils.isEmpty(result)) {
				String error;
				error = "Adobe Error : Error Code : " + client.getResponseCode() + ", URL = " + url;
				if (!TextUtils.isEmpty(result))
					error += ", Message : " + result;
				listener.onError(error);
			} else {
				try {
					listener.onSuccess(result);
				} catch (Exception e) {
					Log.e("AuthModule", String.valueOf(e));
					listener.onError("Adobe Error : Invalid response : " + e + ", URL = " + url);
				}
			}

		}
	}

	public interface MetadataListener {
		void onError(String errorXml);

		void onSuccess(String tvInfoXml) throws JSONException;
	}
}
