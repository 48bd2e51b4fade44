/*
 * Fetches trick-play data for one asset on a background thread by POSTing a JSON body (device,
 * MVPD id, device id, advertiser id, MPX account) to the configured trick-play URL with the asset
 * id appended. The request is signed with an HMAC-SHA256 of the current millisecond timestamp,
 * keyed by the config's secret key, and the hash and timestamp both go into the authorization
 * header. The raw response body is handed to the CompletionListener on the main thread. A missing
 * body or a non-2xx status broadcasts a trick-play error event through CloudpathShared, but a
 * non-2xx body is still passed on. As with any AsyncTask, each instance can be executed only once.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.Trickplay;
import com.cylara.cpc.core.model.HttpUtilResponse;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTrickPlayURL extends AsyncTask<Void, Void, String> {

    private String serviceZip;
    private String assetid;
    private String mvpdId;
    private String deviceId;
    private String externalAdvertiseId;
    private Trickplay trickplay;
    private Context mContext;

    private final CompletionListener taskListener;

    public interface CompletionListener {
        void onFinished(String json);
    }

    public GetTrickPlayURL(Context context, String assetid, String serviceZip, String mvpdId, String externalAdvertiseId, Trickplay trickplay, CompletionListener listener) {
        this.assetid = assetid;
        this.serviceZip = serviceZip;
        this.mvpdId = mvpdId;
        // The device id is read once here from ANDROID_ID, so the context must be usable at
        // construction time.
        this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.externalAdvertiseId = externalAdvertiseId;
        this.taskListener = listener;
        this.mContext = context;
        this.trickplay = trickplay;
    }

    /**
     * Returns the MAC as lowercase hex, so a 32-byte HMAC-SHA256 result becomes a 64-character
     * string; data is encoded with the platform default charset.
     */
    private String generateHash(String data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        Key signingKey = new SecretKeySpec(key, "HmacSHA256");
        Mac mac = Mac.getInstance(signingKey.getAlgorithm());
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes());
        return toHexString(rawHmac);
    }

    /**
     * %02x formats a negative byte as its unsigned value, so -1 becomes "ff" and 10 becomes "0a",
     * always two characters per byte.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        formatter.close();
        return sb.toString();
    }

    @Override
    protected String doInBackground(Void... voids) {

        String hash = "";
        String secretKey = trickplay.getSecretKey();
        // The same epoch-millisecond string is both signed and sent as time= in the header, so the
        // server can recompute the hash from it.
        String timestamp = String.valueOf(new Date().getTime());

        try {
            // If hashing fails, the error is only logged and the request still goes out with hash
            // left as its initial value.
            hash = generateHash(timestamp, secretKey.getBytes());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e("CPC", String.valueOf(e));
        }

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("device", CloudpathShared.getDevice(mContext));
            // The MVPD id falls back from the instance value to the shared CloudpathShared value,
            // then to an empty string.
            requestObject.put("adobeMvpdId", !TextUtils.isEmpty(this.mvpdId) ? this.mvpdId : (!TextUtils.isEmpty(CloudpathShared.mvpdId) ? CloudpathShared.mvpdId : ""));
            requestObject.put("deviceId", this.deviceId);
            requestObject.put("externalAdvertiserId", externalAdvertiseId);
            JSONObject mpxJsonObject = new JSONObject();
            mpxJsonObject.put("accountId", trickplay.getMpxaccountid());
            requestObject.put("mpx", mpxJsonObject);
        } catch (JSONException e) {
            // On a JSON failure the body is still sent, containing whatever fields were put before
            // the exception.
            Log.e("CPC", e.getMessage());
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("authorization", "NBC-Security key=" + trickplay.getAuthorizationkey() + ", hash=" + hash + ", version=" + trickplay.getVersion() + ", time=" + timestamp + ", type=" + trickplay.getType());
        headerMap.put("accept", "application/access-v1+json");
        headerMap.put("content-type", "application/json");
        headerMap.put("cache-control", "no-cache");

        HttpUtil httpUtil = new HttpUtil();
        // The asset id is concatenated directly onto the base URL with no separator added, so the
        // configured URL must end where the id belongs.
        HttpUtilResponse response = httpUtil.createRequestWithResponseCode(HttpUtil.Request.POST, trickplay.getTrickplayurl() + assetid, headerMap, requestObject.toString());

        String responseString = null;
        // With a null response or null body, the error is broadcast with an empty status code and
        // null is returned to the listener.
        if (response != null && response.getBody() != null) {
            responseString = response.getBody();

            // A non-2xx body is still returned as responseString, so the listener receives error
            // payloads too.
            if (!isResponseHttpSuccess(response.getCode())) {
                // The error location is a "class|line" string taken from a frame of the current
                // thread's stack.
                String location = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError cpError = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorTrickplayNotAvailable, trickplay.getTrickplayurl() + assetid + " " + responseString, location, String.valueOf(response.getCode()), "", "", CloudpathShared.getContentType("", null));
                CloudpathShared.sendBroadcastWithEvent(mContext, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorTrickplayNotAvailable, cpError);
            }
        } else {
            String location = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError cpError = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorTrickplayNotAvailable, trickplay.getTrickplayurl() + assetid + " " + responseString, location, "", "", "", CloudpathShared.getContentType("", null));
            CloudpathShared.sendBroadcastWithEvent(mContext, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorTrickplayNotAvailable, cpError);
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (taskListener != null) {
            taskListener.onFinished(result);
        }
    }

    /**
     * Only the 2xx range counts as success: 204 passes, 304 does not.
     */
    private boolean isResponseHttpSuccess(int code) {
        return code >= 200 && code < 300;
    }

}
