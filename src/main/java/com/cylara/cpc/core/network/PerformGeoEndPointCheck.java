package com.cylara.cpc.core.network;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.core.model.HttpUtilResponse;
import app.logging.Log2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to make a POST request to CPC API to capture metadata.
 */
public class PerformGeoEndPointCheck extends AsyncTask<Void, Void, String> {
	private static final String TAG = "GeoEndPointCheckPlayer";
	private Context context;
	private String url;
	private String cloudpathAppKey;
	private Object location;
	private String mvpd;
	private String serviceZip;
	private boolean plainServiceZip;
	private String streamAccessName;
	private final CompletionListener taskListener;
	private boolean ignoreFailure;

	/**
	 * Constructor to initialize variables.
	 *
	 * @param context The application Context
	 * @param url The CPCGeoEndpoint URL
	 * @param cloudpathKey The CloudpathKey for CPC Authorization
	 * @param location The Location Object - String containing ZIP or Location object with GPS coordinates
	 * @param mvpd The MVPD ID from SyvaLor
	 * @param serviceZip The Service Zip from SyvaLor
	 * @param plainServiceZip Whether the service zip is sent as is, even for Comcast_SSO
	 * @param streamAccessName The channel name to be passed to the endpoint
	 * @param ignoreFailure Whether error broadcasts are suppressed
	 * @param listener Listener that gets updated when the The CPC Geo is compete. Either with a response or an Error
	 */
	public PerformGeoEndPointCheck(final Context context, final String url, final String cloudpathKey,
								   final Object location, final String mvpd, final String serviceZip,
								   final boolean plainServiceZip,final String streamAccessName, final boolean ignoreFailure,
								   final CompletionListener listener) {
		// The app key is masked so that it does not end up in the logs
		Log2.debug(TAG, "<init> #callSign; ignoreFailure: %s, serverKey: %s, location: %s, mvpd: %s, serviceZip: %s," +
						" plainServiceZip: %s, url: %s", ignoreFailure, TextUtils.isEmpty(cloudpathKey) ? cloudpathKey : "***",
				location, mvpd, serviceZip, plainServiceZip, url);

		this.context = context;
		this.url = url;
		this.cloudpathAppKey = cloudpathKey;
		this.location = location;
		this.mvpd = mvpd;
		this.serviceZip = serviceZip;
		this.streamAccessName = streamAccessName;
		this.plainServiceZip = plainServiceZip;
		this.ignoreFailure = ignoreFailure;
		this.taskListener = listener;
	}

	/**
	 * Sends one live-metadata error broadcast unless ignoreFailure is set; the log line is written
	 * either way.
	 */
	private void dispatchErrorBroadcast(final StackTraceElement caller, final String errorDescription, final String errorSourceCode) {
		Log2.warn(TAG, "[dispatchErrorBroadcast] errorSourceCode: '%s', errorDescription: '%s'", errorSourceCode, errorDescription);

		if (ignoreFailure) {
			Log2.warn(TAG, "[dispatchErrorBroadcast] rejected (ignoreFailure is set)");
			return;
		}

		// The source takes the form "ClassName|lineNumber"; a negative line number means it is
		// unknown.
		final String errorSource = caller.getClassName() + "|" + caller.getLineNumber();

		final CloudpathError error = new CloudpathError(CPErrorObserver.CloudpathErrorUnableToGetLiveMetadata, errorDescription, errorSource, errorSourceCode, "", "", CPErrorContentType.Live);

		CloudpathShared.sendBroadcastWithEvent(context, CPEventType.CPErrorObserver, CPErrorObserver.CloudpathErrorUnableToGetLiveMetadata, error);
	}

	@Override
	protected String doInBackground(Void... voids) {
		String obfuscatedZip = "";
		if (mvpd != null && mvpd.equals("Comcast_SSO") && !plainServiceZip) {
			obfuscatedZip = serviceZip;
			serviceZip = "";
		}
		JSONObject body = new JSONObject();
		try {
			body.put("device", CloudpathShared.getDevice(context));
			body.put("adobeMvpdId", !TextUtils.isEmpty(mvpd) ? mvpd : "");
			// Exactly one of "encryptedZip" or "serviceZip" is sent. An empty Comcast zip falls
			// back to "serviceZip", which then carries the empty string.
			if (!TextUtils.isEmpty(obfuscatedZip)) {
				body.put("encryptedZip", obfuscatedZip);
			} else {
				body.put("serviceZip", serviceZip);
			}
			// A Location sends coordinates and a String sends "geoZip". Any other type, or null,
			// sends no geo field at all.
			if (location != null) {
				if (location instanceof Location) {
					body.put("latitude", ((Location) location).getLatitude());
					body.put("longitude", ((Location) location).getLongitude());
				} else if (location instanceof String) {
					body.put("geoZip", location);
				}
			}
			// Add mParticle ID if received
			if (!TextUtils.isEmpty(CloudpathShared.mParticleId)){
				body.put("mParticleId", CloudpathShared.mParticleId);
			}
			if(!TextUtils.isEmpty(streamAccessName)){
				body.put("channelName", streamAccessName);
			}
			//This callsign param is optional
			if(!TextUtils.isEmpty(CloudpathShared.callsign)){
				body.put("callsign", CloudpathShared.callsign);
			}
		} catch (JSONException E) {
			Log.e("CPC", String.valueOf(E));
		}

		final HashMap<String, String> headers = new HashMap<>();
		headers.put("authorization", "NBC-Basic key=\"" + cloudpathAppKey + "\", hash=\"\", type=\"cpc\", version=\"3.0\"");
		headers.put("content-type", "application/json");
		headers.put("accept", "application/media.geo-v2+json");
		headers.put("cache-control", "no-cache");
        // HashMap allows a null value, so a missing appSessionId does not fail here.
        headers.put("appSessionId", CloudpathShared.appSessionId);
		Log2.verbose(TAG, "[doInBackground] #callSign; #sensitive; url: %s,\n    headers: %s,\n    body: %s", url, headers, body);

		HttpUtil httpUtil = new HttpUtil();
		HttpUtilResponse response = httpUtil.createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, body.toString());

		Log2.verbose(TAG, "[doInBackground] #callSign; #sensitive; response: %s", response);

		String responseString = "";

		// A missing response or body returns "" to the listener, and the error code sent in the
		// broadcast is empty.
		if(response == null || response.getBody() == null) {
			// Index 2 skips getStackTrace and this method, so the error source names the caller of
			// doInBackground.
			final StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
			dispatchErrorBroadcast(caller, url + " " , "");
		} else{
			responseString = response.getBody();
			// A non-2xx body is still returned to the listener as well as broadcast, so listeners
			// cannot tell failure from success by the string alone.
			if(!isResponseHttpSuccess(response.getCode())){
				final StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
				dispatchErrorBroadcast(caller, url + " " + responseString, String.valueOf(response.getCode()));
			}
		}

		return responseString;
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);

		if (taskListener != null) {
			taskListener.onFinished(response);
		}
	}

	/**
	 * Only 200 to 299 count as success; for example 204 passes and 304 fails.
	 */
	private boolean isResponseHttpSuccess (final int responseCode){
		return responseCode >= 200 && responseCode < 300;
	}

	public interface CompletionListener {
		void onFinished(String response);
	}
}
