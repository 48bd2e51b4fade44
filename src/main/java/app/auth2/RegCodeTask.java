/*
 * Posts a form that asks for a registration code for this device, then hands the response body to
 * a callback on the UI thread. The constructor keeps two forms of the requestor's path.
 * regCodePath builds the request URL, and regCodePathFormat is used only to sign the Authorization
 * header. doInBackground builds, signs and sends the form, and onPostExecute forwards the result.
 */
package app.auth2;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import syvalor.api.SyvaLorApiConfig;
import syvalor.api.AuthHeaders;

import app.network2.HttpClient2;

import org.json.JSONException;

public class RegCodeTask extends AsyncTask<String, Void, String> {

	private SyvaLorApiConfig config;
	private Context context;
	private String appId, requestor, host, deviceType, registrationUrl ;
	/**
	 * For requestor abc this formats to reggie/v1/abc/regcode, with no leading slash and no .json,
	 * while the URL path becomes /reggie/v1/abc/regcode.json.
	 */
	private String regCodePathFormat = "reggie/v1/%s/regcode";
	private String regCodePath;
	private final RegCodeCallback callback;

	public RegCodeTask(Context context, SyvaLorApiConfig config, RegCodeCallback callback) {
		super();
		this.context = context;
		this.config = config;
		this.registrationUrl = config.getActivationUrl();
		this.appId = config.getAppId();
		this.requestor = config.getRequestorId();
		this.host = config.getServerUrl();
		this.deviceType = config.getDeviceType();
		this.regCodePath = "/reggie/v1/" + requestor + "/regcode.json";
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... urls) {

		String url = "https://" + host + regCodePath;
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Keys and values are kept as two lists that are always added to in pairs, so each index
		// holds one form field together with its value.
		List<String> formKeys = new ArrayList<>();
		List<String> formValues = new ArrayList<>();
		formKeys.add("deviceId");
		// As in the other tasks, the device is identified by the int hashCode of ANDROID_ID rather
		// than the id itself.
		formValues.add(String.valueOf(androidId.hashCode()));
		formKeys.add("deviceType");
		formValues.add(this.deviceType);
		formKeys.add("appId");
		formValues.add(this.appId);
		formKeys.add("registrationURL");
		formValues.add(this.registrationUrl);
		formKeys.add("ttl");
		formValues.add("3600");

		String formData = HttpClient2.createPostBody(formKeys, formValues);

		HashMap<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		String authHeader = AuthHeaders.buildHeader(config, "POST", String.format(regCodePathFormat, requestor));
		headers.put("Authorization", authHeader);

		HttpClient2 httpClient =   new HttpClient2();
		// Nothing in this method is caught, so an exception while building or sending the request
		// propagates out of doInBackground instead of becoming a result string.
		return httpClient.sendRequest(HttpClient2.HttpMethod2.POST, url, headers, formData);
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

	public interface RegCodeCallback {
		/**
		 * Called on the UI thread with the task's result.
		 *
		 * @param response the response body
		 */
		void onFinished(String response) throws JSONException;
	}
}
