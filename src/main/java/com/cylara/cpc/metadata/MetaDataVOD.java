/*
 * Fetches access metadata for a VOD item and passes a parsed AccessMetadataResponse to a listener.
 * The constructor resolves a feature flag and builds the request url from the module's metadata
 * template. doInBackground uses the flag to choose between a signed POST (getMetadataDcs) and a
 * plain GET (getMetadataMpx), then the matching parser. Both fetchers broadcast a CloudpathError
 * for a non-200 code or for a missing response or body. When there is no response or body the
 * listener is not called. A parse failure still reaches the listener, with the failed flag set.
 */
package com.cylara.cpc.metadata;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.Module;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.android.player_config.model.VOD;
import com.cylara.cpc.core.network.HttpUtil;
import app.logging.Log2;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async Task for fetching the required data mediaItem of the VOD
 */
public class MetaDataVOD extends AsyncTask<Void, Void, AccessMetadataResponse> {

    private static final String TAG = "MetaDataVOD";
    /**
     * Fixed at construction, so a later flag change does not affect a task already created.
     */
    private Boolean ldAccessMetada;
    private final CompletionListener taskListener;
    private Context context;
    /**
     * Namespace placed in front of the MPX field name read in parseMetadataMPX.
     */
    private final String prefix;
    private VOD vodModule;
    private Module module;
    private String url;

    /**
     * Interface for delegating work
     */
    public interface CompletionListener {
        void onFinished(AccessMetadataResponse mediaItem);
    }

    public MetaDataVOD(Module module, Context context, String mediaId, String pid, VOD vodModule, CompletionListener taskListener) {
        Log2.debug(TAG, "<init> channelId: %s, eventId: %s, vodModule: %s", mediaId, pid, vodModule);
        this.ldAccessMetada = LaunchDarklyManager.getAccessMetadata(module.isEnableAccessMetadata());
        this.module =module;
        this.vodModule = vodModule;
        // constructUrl reads vodModule, so the assignment on the line above must come first;
        // moving it below would cause a NullPointerException.
        this.url = constructUrl(mediaId, pid);
        this.prefix = module.getPlatformNameSpace();
        this.taskListener = taskListener;
        this.context = context;
    }

    /**
     * Builds the message as the url followed by a space and the error only when the error is
     * non-empty. For example, an empty error yields just the url. It records a class and line
     * taken from the current stack as the location.
     */
    private void broadcastError(CloudpathShared.CPErrorObserver errType, String error) {
        CloudpathError cpError;
        String commitVersion = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        cpError = new CloudpathError(errType, url + (error.length() > 0 ? " " : "") + error,
            commitVersion, "", "", "", CloudpathShared.CPErrorContentType.Unknown);
        CloudpathShared.sendBroadcastWithEvent(context,
            CloudpathShared.CPEventType.CPErrorObserver, errType, cpError);
    }

    /**
     * Constructs a url, based on different parts of the eventId and metadataUrl
     * @param eventId The eventId
     * @return String URL
     */
    private String constructUrl(String channelId, String eventId) {
        // Counts "%s" placeholders by removing them one at a time.
        String temp = vodModule.getMetadataUrl();
        int count = 0;
        while (temp.contains("%s")) {
            count++;
            temp = temp.replaceFirst("%s", "");
        }
        // With exactly one placeholder only eventId is used. With zero, two or more, both ids are
        // passed in the order channelId, eventId; for a zero-placeholder template String.format
        // ignores the extra arguments and returns it unchanged.
        if (count == 1) {
            return String.format(vodModule.getMetadataUrl(), eventId);
        } else {
            return String.format(vodModule.getMetadataUrl(), channelId, eventId);
        }
    }

    /**
     * Returns the HMAC-SHA256 of the message keyed by the token bytes as 64 lowercase hex
     * characters.
     */
    private String generateHash(String message, byte[] token) throws InvalidKeyException, NoSuchAlgorithmException {
        Key sk = new SecretKeySpec(token, "HmacSHA256");
        Mac mac = Mac.getInstance(sk.getAlgorithm());
        mac.init(sk);
        byte[] hmac = mac.doFinal(message.getBytes());
        return toHexString(hmac);
    }

    /**
     * Each of these helpers returns the default only when the key is absent; a present key with
     * the wrong type still throws JSONException.
     */
    private JSONArray getArraySafeFromJson(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getJSONArray(key) : new JSONArray();
    }

    private Boolean getBooleanSafeFromJson(JSONObject jsonObject, String key, Boolean defaultValue) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getBoolean(key) : defaultValue;
    }

    private Long getLongSafeFromJson(JSONObject jsonObject, String key, Long defaultValue) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getLong(key) : defaultValue;
    }

    /**
     * Signs the current time in milliseconds with the module secret and POSTs the device and
     * account id. If hashing fails, hash stays empty and the request is still sent.
     */
    private HttpUtilResponse getMetadataDcs(){
        Log2.debug(TAG, "[getMetadataDcs] no args");
        String key = this.module.getAppKey();
        String secret = this.module.getSecretKey();
        String time = String.valueOf(new Date().getTime());
        String hash = "";
        try {
            hash = generateHash(time, secret.getBytes());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log2.error(TAG, "[getMetadataDcs] #%s; #generateHash; failed: %s", "CPC", e);
            }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("authorization", "NBC-Security key=" + key + ",version=" + CloudpathShared.getConfigServerVersion() + ",hash=" + hash + ",time=" + time); // NBC-Security key=<app key>,version=<config server version>,hash=<HMAC-SHA256 of time>,time=<current time in milliseconds from unix epoch time>
        headers.put("accept", "application/access-v1+json");
        // Sends an empty string when the shared session id is null or empty.
        headers.put("app-session-id", !TextUtils.isEmpty(CloudpathShared.appSessionId) ? CloudpathShared.appSessionId : "");
        headers.put("cache-control", "no-cache");

        JSONObject request = new JSONObject();
        try {
            request.put("device", CloudpathShared.getDevice(context));
            request.put("mpxAccountId", vodModule.getMpxAccountId());
        } catch (JSONException e) {
            Log2.error(TAG, "[getMetadataDcs] #%s; #putToJson; failed: %s", "CPC", e);
        }

        HttpUtil httpUtil = new HttpUtil();
        HttpUtilResponse response = httpUtil.createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, request.toString());
        if (null == response) {
            Log2.error(TAG, "[getMetadataDcs] failed; response is null; request: POST, url: %s, headers: %s, body: %s", url, headers, request);
        }
        // A body with a non-200 code is broadcast as the error text. A missing response or body is
        // broadcast with an empty message. A 200 response is not broadcast, and the response is
        // returned in every case.
        if (response != null && response.getBody() != null) {
            String error = response.getBody();
            if (response.getCode() != 200) {
                broadcastError(CloudpathShared.CPErrorObserver.CloudPathErrorMPX, error);
            }
        } else{
            broadcastError(CloudpathShared.CPErrorObserver.CloudPathErrorMPX, "");
        }
        return response;
    }


    /**
     * Plain GET with session and mParticle ids as headers. It uses the same broadcast rules as
     * getMetadataDcs, but builds the error inline and adds the status code as the fourth argument.
     */
    private HttpUtilResponse getMetadataMpx() {
        Log2.debug(TAG, "[getMetadataMpx] no args");
        HashMap<String, String> header = new HashMap<>();
        header.put("appSessionId", CloudpathShared.appSessionId);
        header.put("mParticleId", CloudpathShared.mParticleId);

        HttpUtil httpUtil = new HttpUtil();
        HttpUtilResponse response = httpUtil.createRequestWithResponseCode(HttpUtil.Request.GET, url, header, "");
        if (null == response) {
            Log2.error(TAG, "[getMetadataMpx] failed; response is null; request: GET, url: %s, headers: %s", url, header);
        }
        if (response != null && response.getBody() != null) {
            String error = response.getBody();
            if (response.getCode() != 200) {
                CloudpathError cpError = new CloudpathError(CloudpathShared.CPErrorObserver.CloudPathErrorMPX,
                    url + " " + error, Thread.currentThread().getStackTrace()[2].getClassName() +
                    "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(),
                    String.valueOf(response.getCode()),
                    "", "", CloudpathShared.CPErrorContentType.Unknown);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudPathErrorMPX, cpError);
            }
        } else {
            // No status code is available here, so the code argument is empty and the message is
            // the url followed by a single space.
            CloudpathError cpError = new CloudpathError(CloudpathShared.CPErrorObserver.CloudPathErrorMPX,
                url + " " , Thread.currentThread().getStackTrace()[2].getClassName() +
                "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(),
                "",
                "", "", CloudpathShared.CPErrorContentType.Unknown);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudPathErrorMPX, cpError);
        }
        return response;
    }

    private String getStringSafeFromJson(JSONObject jsonObject, String key, String defaultValue) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getString(key) : defaultValue;
    }

    /**
     * Requires a top-level "metadata" object; if it is absent or the body is not JSON, failed is
     * set and both ids stay "unknown". Otherwise a missing externalAdId becomes "" and a missing
     * nbcuId stays "unknown".
     */
    private AccessMetadataResponse parseMetadataDcs(String metadataResponse) {
        Log2.verbose(TAG, "[parseMetadataDcs] responseBody: %s", metadataResponse);

        String externalAdID= "unknown";
        String nbcuID = "unknown";
        boolean failed = false;
        try {
            JSONObject response = new JSONObject(metadataResponse);
            JSONObject metadata = response.getJSONObject("metadata");
            externalAdID = getStringSafeFromJson(metadata, "externalAdId", "");
            nbcuID = getStringSafeFromJson(metadata, "nbcuId", "unknown");
        } catch (JSONException e) {
            Log2.error(TAG, "[parseMetadataDcs] #%s; failed: %s", "CPC", e);
            failed = true;
        }
        return new AccessMetadataResponse(nbcuID, externalAdID, failed);
    }

    /**
     * Reads the last element of "entries". A missing or empty array makes getJSONObject(-1) throw,
     * which sets failed and leaves externalAdID "unknown". On this path nbcuID is always
     * "unknown".
     */
    private AccessMetadataResponse parseMetadataMPX(String metadataResponse) {
        Log2.verbose(TAG, "[parseMetadataMPX] responseBody: %s", metadataResponse);
        String externalAdID= "unknown";
        String nbcuID = "unknown";
        boolean failed = false;
        try {
            JSONArray entries = getArraySafeFromJson(new JSONObject(metadataResponse), "entries");
            JSONObject metadata = entries.getJSONObject(entries.length() - 1);
            // The field name is the platform prefix followed by "$externalAdvertiserId".
            externalAdID = getStringSafeFromJson(metadata, prefix + "$externalAdvertiserId", "");

        } catch (JSONException e) {
            Log2.error(TAG, "[parseMetadataMPX] #%s; failed: %s", "CPC", e);
            failed = true;
        }
        return new AccessMetadataResponse(nbcuID, externalAdID, failed);
    }


    /**
     * For a byte argument, %02x prints the unsigned value in two digits, so -1 becomes "ff" and 5
     * becomes "05".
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

    /**
     * Doing the work in the background
     *
     * @return AccessMetadataResponse
     */
    @Override
    protected AccessMetadataResponse doInBackground(Void... params) {
        boolean metadataDcs = ldAccessMetada;
        Log2.debug(TAG, "[doInBackground] ldAccessMetada: %s", metadataDcs);
        HttpUtilResponse response;
        // The same flag value later chooses the parser, so a DCS request is always parsed as DCS
        // and an MPX request as MPX.
        if (metadataDcs) {
            response = getMetadataDcs();
        } else {
            response = getMetadataMpx();
        }
        // A null result makes onPostExecute return before calling the listener.
        if (response == null || response.getBody() == null) {
            return null;
        }
        return metadataDcs ? parseMetadataDcs(response.getBody()) : parseMetadataMPX(response.getBody());
    }

    /**
     * On post execution
     *
     * @param mediaItem            Parsed metadata response
     */
    @Override
    protected void onPostExecute(AccessMetadataResponse mediaItem) {
        Log2.debug(TAG, "[onPostExecute] mediaItem: %s", mediaItem);
        super.onPostExecute(mediaItem);

        if (mediaItem == null) {
            return;
        }

        if (taskListener != null) {
            // Exceptions thrown by the listener are caught and logged, so they do not escape the
            // main-thread callback.
            try {
                taskListener.onFinished(mediaItem);
            } catch (Exception e) {
                Log2.error(TAG, "[onPostExecute] #%s; failed: %s", "CPC", e);
            }
        }
    }
}
