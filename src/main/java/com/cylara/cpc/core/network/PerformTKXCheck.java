/*
 * Builds a JSON POST body from a location, a provider id, a zip and a content id, then sends it to
 * the given URL off the main thread. It passes the raw response text to a listener. The
 * constructor only stores inputs. doInBackground assembles and sends the body, and onPostExecute
 * hands the result back on the main thread. As an AsyncTask, each instance can be executed only
 * once.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.core.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformTKXCheck extends AsyncTask<Void, Void, String> {
	private Context context;
	private String tkxUrl;
	private String channelId;
	private String mvpd;
	private String serviceZip;
	private boolean plainServiceZip;
	private Object location;
	private final CompletionListener taskListener;

	/**
	 * This is the full form; the two shorter constructors leave plainServiceZip at its default of
	 * false.
	 */
	public PerformTKXCheck(Context context, String tkxUrl, String channelId, Object location, String mvpd, String serviceZip, boolean plainServiceZip, final CompletionListener listener) {
		this.context = context;
		this.tkxUrl = tkxUrl;
		this.channelId = channelId;
		this.location = location;
		this.mvpd = mvpd;
		this.serviceZip = serviceZip;
		this.plainServiceZip = plainServiceZip;
		this.taskListener = listener;
	}

	public PerformTKXCheck(Context context, String tkxUrl, String channelId, Object location, String mvpd, String serviceZip,
						   final CompletionListener listener) {
		this.context = context;
		this.tkxUrl = tkxUrl;
		this.channelId = channelId;
		this.location = location;
		this.mvpd = mvpd;
		this.serviceZip = serviceZip;
		this.taskListener = listener;
	}

	/**
	 * Sets mvpd and serviceZip to empty strings, so hzip and ehzip are both sent empty and the
	 * Comcast_SSO check in doInBackground cannot match.
	 */
	public PerformTKXCheck(Context context, String tkxUrl, String channelId, Object location, final CompletionListener listener) {
		this.context = context;
		this.tkxUrl = tkxUrl;
		this.channelId = channelId;
		this.taskListener = listener;
		this.location = location;
		this.mvpd = "";
		this.serviceZip = "";
	}

	@Override
	protected String doInBackground(Void... voids) {

		JSONObject body = new JSONObject();
		try {
			JSONObject syvalorObject = new JSONObject();
			syvalorObject.put("mvpd", mvpd);
			String obfuscatedZip = "";
			// Example: mvpd Comcast_SSO, serviceZip 10001 and plainServiceZip false give an empty
			// hzip and ehzip 10001; any other mvpd keeps hzip 10001 with an empty ehzip. mvpd must
			// be non-null here.
			if (mvpd.equals("Comcast_SSO") && !plainServiceZip) {
				obfuscatedZip = serviceZip;
				serviceZip = "";
			}
			String postString;
			if (context.getResources().getBoolean(R.bool.isTab)) {
				postString = "androidtab";
			} else {
				postString = "android";
			}
			JSONObject userObject = new JSONObject();
			userObject.put("hzip", !TextUtils.isEmpty(serviceZip) ? TextUtils.htmlEncode(serviceZip) : "");
			userObject.put("gst", "");
			userObject.put("device", postString);
			userObject.put("ehzip", obfuscatedZip);
			userObject.put("syvalor", syvalorObject);
			// A Location adds latitude and longitude, a String is sent as gzip, and any other type
			// or null adds neither.
			if (location instanceof Location) {
				userObject.put("glt", ((Location) location).getLatitude());
				userObject.put("glg", ((Location) location).getLongitude());
			} else if (location instanceof String) {
				userObject.put("gzip", location);
			}

			JSONObject contentObject = new JSONObject();
			contentObject.put("mcp_video_id", channelId);

			body.put("content", contentObject);
			body.put("user", userObject);
		} catch (JSONException E) {
			Log.e("CPC", String.valueOf(E));
		}
		Log.e("Body ", body.toString());
		final HashMap<String, String> headers = new HashMap<>();
		headers.put("content-type", "application/json");
		HttpUtil httpUtil = new HttpUtil();
		String response = httpUtil.createRequest(HttpUtil.Request.POST, tkxUrl, headers, body.toString());
		// A null response becomes an empty string, so the listener never receives null.
		return response != null ? response : "";
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);

		if (taskListener != null) {
			taskListener.onFinished(response);
		}
	}

	public interface CompletionListener {
		void onFinished(String response);
	}
}
