/*
 * Runs one access request for a VOD item on a background thread and hands the parsed manifest to a
 * listener. doInBackground signs the current time with the module's secret key using HMAC-SHA256.
 * It builds a JSON body from device, app, privacy, ad and tracking data, then POSTs it to the
 * module's access URL with the event id appended. It then parses whatever body came back into a
 * ManifestObject. A failed or empty response is broadcast as an access error through
 * CloudpathShared, but parsing still runs. Advertising identifiers are sent only when the
 * platform's limited-ads flag is off and an ad id is present.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.config.NielsenOCR;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.cpc.metadata.AdMetaData;
import com.cylara.cpc.player.cloudpath.ManifestObject;
import com.cylara.cpc.player.cloudpath.ParsingVODManifest;

import java.net.HttpURLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.logging.Log2;

import app.device.DeviceTypesKt;
import app.device.ContextExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.OneTrustPrefs;

public class AccessVOD extends AsyncTask<Void, Void, ManifestObject> {

    private static final String TAG = "AccessVodTask";

    private com.cylara.cpc.core.config.Module module;
    private String appkey;
    private String secretKey;
    private String externalAdId;

    private String url;
    private String eventId;

    private AdMetaData adMetaData;

    private Context context;

    private String mpxAccountId;
    private String playerVersion;

    private String serviceZip;

    private NielsenOCR nielsenOCR;

    /**
     * Sent as the body's prefetch flag; only the constructor that takes isPrefetch sets it,
     * otherwise it stays false.
     */
    private boolean isPrefetch = false;

    // Debug param
    private final boolean isDebuggableBuild;

    private static final String HTTPS_ACC_ACCESS = "https://qa-access";
    private static final String HTTPS_STAGE_ACCESS = "https://stage-access";
    private static final String DEBUG_PARAM = "?debug=true";

    /**
     * Used as the network id only when reading it from the module config fails.
     */
    private static final String FW_NETWORK_ID = "169843";
    private final String fwNetworkId;

    public interface CompletionListener {
        void onFinished(ManifestObject manifestURL);
    }
    /**
     * May be null, in which case the finished result is dropped.
     */
    private final CompletionListener taskListener;

    private static final String MPXACCOUNT_ID = "mpxAccountID";
    private static final String PLAYER_VERSION = "playerVersion";
    private static final String SERVICE_ZIP = "serviceZip";
    /**
     * Sent as the auth field; when true, a non-empty serviceZip is sent as well.
     */
    private boolean isLocked;
    /**
     * Read only when eventId is the literal ExternalVOD.
     */
    private String externalUrl;
    /**
     * A value of -1 is sent as the string null instead of a number; the same applies to playerW.
     */
    private final int playerW;
    private final int playerH;
    /**
     * Must be non-null, because constructAccessVodJson calls isEmpty on it and only JSONException
     * is caught there.
     */
    private final List<Pair<String, String>> amazonBidding;

    /**
     * module and providerEntitlement must be non-null. Missing entitlement keys become empty
     * strings and present values are stored through toString, so an entry mpxAccountID of 12345
     * gives 12345.
     */
    public AccessVOD(Context context, com.cylara.cpc.core.config.Module module, String eventIdOrExternalVOD, String externalAdId, boolean isLocked,
            String externalUrl, Hashtable providerEntitlement, NielsenOCR nielsenOCR, AdMetaData adMetaData,
            int playerW, int playerH, List<Pair<String, String>> amazonBidding,
            CompletionListener listener) {

        Log2.debug(TAG, "<init~2> eventId: %s, externalAdId: %s, isLocked: %s, externalUrl: %s",
                eventIdOrExternalVOD, externalAdId, isLocked, externalUrl);

        this.module = module;
        this.context = context;
        appkey = module.getAppKey();
        secretKey = module.getSecretKey();
        this.externalAdId = externalAdId;
        taskListener = listener;
        this.eventId = eventIdOrExternalVOD;
        url = module.getAccessUrl();
        mpxAccountId = providerEntitlement.containsKey(MPXACCOUNT_ID) ? providerEntitlement.get(MPXACCOUNT_ID).toString() : "";
        this.nielsenOCR = nielsenOCR;
        playerVersion = providerEntitlement.containsKey(PLAYER_VERSION) ? providerEntitlement.get(PLAYER_VERSION).toString() : "";
        serviceZip = providerEntitlement.containsKey(SERVICE_ZIP) ? providerEntitlement.get(SERVICE_ZIP).toString() : "";
        this.adMetaData = adMetaData;

        isDebuggableBuild = isDebuggable(context);

        // Resolved once here, so every request body built by this task carries the same network
        // id.
        fwNetworkId = getFreewheelNetworkId(module);

        this.isLocked = isLocked;
        this.externalUrl = externalUrl;
        this.playerW = playerW;
        this.playerH = playerH;
        this.amazonBidding = amazonBidding;
    }

    /**
     * Same as the other constructor, but it also takes isPrefetch.
     */
    public AccessVOD(Context context, com.cylara.cpc.core.config.Module module, String eventIdOrExternalVOD, String externalAdId, boolean isLocked,
            String externalUrl, Hashtable providerEntitlement, NielsenOCR nielsenOCR, AdMetaData adMetaData,
            int playerW, int playerH, List<Pair<String, String>> amazonBidding,
            CompletionListener listener, boolean isPrefetch) {

        Log2.debug(TAG, "<init~1> eventId: %s, externalAdId: %s, isLocked: %s, isPrefetch: %s, externalUrl: %s",
                eventIdOrExternalVOD, externalAdId, isLocked, isPrefetch, externalUrl);

        this.module = module;
        this.context = context;
        appkey = module.getAppKey();
        secretKey = module.getSecretKey();
        this.externalAdId = externalAdId;
        taskListener = listener;
        this.eventId = eventIdOrExternalVOD;
        url = module.getAccessUrl();
        mpxAccountId = providerEntitlement.containsKey(MPXACCOUNT_ID) ? providerEntitlement.get(MPXACCOUNT_ID).toString() : "";
        this.nielsenOCR = nielsenOCR;
        playerVersion = providerEntitlement.containsKey(PLAYER_VERSION) ? providerEntitlement.get(PLAYER_VERSION).toString() : "";
        serviceZip = providerEntitlement.containsKey(SERVICE_ZIP) ? providerEntitlement.get(SERVICE_ZIP).toString() : "";
        this.adMetaData = adMetaData;
        this.isPrefetch = isPrefetch;

        isDebuggableBuild = isDebuggable(context);

        fwNetworkId = getFreewheelNetworkId(module);

        this.isLocked = isLocked;
        this.externalUrl = externalUrl;
        this.playerW = playerW;
        this.playerH = playerH;
        this.amazonBidding = amazonBidding;
    }

    /**
     * Returns 64 lowercase hex characters, because HmacSHA256 yields 32 bytes and each byte prints
     * as two digits.
     */
    private String generateHash(String data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        // Create the secret key.
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");

        // Retrieve a MAC instance for hashing with given key
        Mac mac = Mac.getInstance(signingKey.getAlgorithm());

        // Init MAC with given key
        mac.init(signingKey);

        // Generate the hash
        byte[] rawHmac = mac.doFinal(data.getBytes());

        return  toHexString(rawHmac);
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            // Formatter treats a byte argument as unsigned for %x, so the byte -1 prints as ff
            // rather than as a negative value.
            formatter.format("%02x", b);
        }

        formatter.close();

        return sb.toString();
    }

    private static String formatValue(String prefix, String value) {
        final String fName = "[formatValue]";
        if (prefix == null || prefix.isEmpty()) {
            Log2.trace(TAG, "%s prefix is null or empty", fName);
            return "";
        }

        if (value == null || value.isEmpty()) {
            Log2.trace(TAG, "%s value is null or empty", fName);
            return "";
        }

        return prefix + ":" + value;
    }

    private boolean isAmazon() {
        // The comparison ignores case, so AMAZON and amazon also count.
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    private String getDeviceID() {
        // Concatenating with an empty string turns a null ANDROID_ID into the text null instead of
        // a null reference.
        return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Returns the ANDROID_ID only when the current platform's ad id is present and not limited;
     * otherwise it returns an empty string. isAmazon picks which flags are checked, so on other
     * devices the Amazon flags are ignored.
     */
    private String getdid() {
        if (isAmazon() && !CloudpathShared.isAmazonLimitedAds && !TextUtils.isEmpty(CloudpathShared.amazonAdId)){
            return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else if (!isAmazon() && !CloudpathShared.isGoogleLimitedAds && !TextUtils.isEmpty(CloudpathShared.googleAdId)) {
            return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else return "";
    }

    /**
     * Uses the same gating as getdid, but returns the platform's advertising id itself.
     */
    private String getuuid() {
        if (isAmazon() && !CloudpathShared.isAmazonLimitedAds && !TextUtils.isEmpty(CloudpathShared.amazonAdId)){
            return CloudpathShared.amazonAdId;
        }
        else if (!isAmazon() && !CloudpathShared.isGoogleLimitedAds && !TextUtils.isEmpty(CloudpathShared.googleAdId)) {
            return CloudpathShared.googleAdId;
        }
        else return "";
    }

    /**
     * A JSONException stops filling the object at the failing put, and the partly filled object is
     * still returned and sent.
     */
    private JSONObject constructAccessVodJson() {
        String appv = ContextExtensionsKt.getVersionName(context);
        long buildv = ContextExtensionsKt.getVersionCode(context);

        // An empty version name becomes the string null; in the same way, a version code of -1
        // becomes null.
        String amAppv = appv.isEmpty() ? "null" : appv;

        String buildvStr = buildv == -1 ? "null" : String.valueOf(buildv);

        // Resolves the label through labelRes, so the application label must be defined as a
        // string resource.
        String appName = context.getString(context.getApplicationInfo().labelRes);

        String playerHeightStr = playerH == -1 ? "null" : String.valueOf(playerH);

        String playerWidthStr = playerW == -1 ? "null" : String.valueOf(playerW);

        JSONObject description = new JSONObject();

        try {
            description.put("device", CloudpathShared.getDevice(context));
            description.put("auth", isLocked);
            // serviceZip is sent only for locked requests.
            if (isLocked && !serviceZip.isEmpty()) {
                description.put("serviceZip", serviceZip);
            }
            description.put("adobeMvpdId", (!TextUtils.isEmpty(CloudpathShared.mvpdId)) ?
                    CloudpathShared.mvpdId : "");
            description.put("deviceId",  getDeviceID());
            description.put("device_type", "google_advertising_id");
            description.put("nw",  fwNetworkId);
            description.put("mParticleId", (!TextUtils.isEmpty(CloudpathShared.mParticleId)) ?
                    CloudpathShared.mParticleId : "");
            description.put("externalAdvertiserId", externalAdId);

            description.put("did",  getdid());
            description.put("uuid", getuuid());

            // appv joins the label and the version name, so label Foo with version 2.1 gives
            // Foo_2.1. buildv carries the bare version name, while am_buildv carries the numeric
            // version code.
            description.put("appv", (!TextUtils.isEmpty(appv)) ?
                    appName + "_" + appv : "null");
            description.put("buildv", TextUtils.isEmpty(appv) ? "null" : appv);
            description.put("am_appv", amAppv);
            description.put("am_buildv", buildvStr);

            description.put("player_height", playerHeightStr);
            description.put("player_width", playerWidthStr);
            description.put("sdkv", CloudpathShared.getDevice(context) + "_4.10.71.2");
            description.put("playerv", (!TextUtils.isEmpty(playerVersion)) ?
                    "exoplayer_" + playerVersion : "null");
            description.put("bundleId", getBundleId(context));

            // ExternalVOD marks a request for an external URL rather than an event id; the URL
            // goes in the body, and doInBackground leaves the path unchanged.
            if (eventId.equals("ExternalVOD")) {
                description.put("externalUrl", Uri.parse(externalUrl));
            }

            description.put("us_privacy_string", getUsPrivacyString());

            JSONObject mpx = new JSONObject();
            mpx.put("accountId", mpxAccountId);

            description.put("mpx", mpx);

            // The tracking block is added only when it has entries, which happens only when
            // nielsenOCR is enabled.
            JSONObject trackingObj = constructTrackingJson();
            if (trackingObj.length() > 0) {
                description.put("tracking", trackingObj);
            }

            description.put("prefetch", isPrefetch);

            // Keys equal to amznslots in any case get a running suffix that keeps the incoming
            // case, so three slots become amznslots1, amznslots2 and amznslots3. Any other key is
            // stored as it is, so a repeated key keeps its last value.
            if (!amazonBidding.isEmpty()) {
                int index = 1;
                for(Pair<String, String> bidding: amazonBidding) {
                    if (bidding.first.equalsIgnoreCase("amznslots")) {
                        description.put(bidding.first + index, bidding.second);
                        index = index + 1;
                    } else {
                        description.put(bidding.first, bidding.second);
                    }
                }
            }

        } catch (JSONException e) {
            Log2.info(TAG, "[constructAccessVodJson] #%s; failed: %s", "CPC", e);
        }
        return description;
    }

    private JSONObject constructTrackingJson() {
        // The isTab resource decides whether the tablet or the phone device group is sent.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTab);
        JSONObject trackingObj = new JSONObject();
        try {
            if (nielsenOCR != null && nielsenOCR.isEnable()) {
                String googleAdId;
                String deviceId;
                // This is the same gating as getdid. When it passes, the model name is sent with
                // spaces turned into underscores, so Pixel 7 gives Pixel_7. When it fails, the
                // opt-out markers none and optout are sent instead.
                if (isAmazon() && !CloudpathShared.isAmazonLimitedAds && !TextUtils.isEmpty(CloudpathShared.amazonAdId)
                        || !isAmazon() && !CloudpathShared.isGoogleLimitedAds && !TextUtils.isEmpty(CloudpathShared.googleAdId)) {
                    googleAdId = CloudpathShared.googleAdId;
                    deviceId = Build.MODEL.replaceAll(" ", "_");
                } else {
                    deviceId = "none";
                    googleAdId = "optout";
                }
                trackingObj.put("deviceGroup", isTablet ? nielsenOCR.getDevice_group_tab() : nielsenOCR.getDevice_group());
                trackingObj.put("platform", nielsenOCR.getPlatform());
                trackingObj.put("appId", nielsenOCR.getApp_id());
                trackingObj.put("androidId", getuuid());

                trackingObj.put("comscore_device", deviceId);
                trackingObj.put("googleAdId", googleAdId);
            }
        } catch (JSONException exception) {
            Log2.info(TAG, "[constructTrackingJson] #%s; failed: %s", "CPC", exception);
        }
        return trackingObj;
    }

    private String modifyRequestURL(@Nullable String requestURL) {
        // A null URL is passed straight through.
        if (requestURL == null) return null;
        if (!isDebuggableBuild) {
            return requestURL;
        }

        // Only the QA and stage access prefixes get the debug query, so a stage URL ending in /42
        // becomes /42?debug=true; any other host is left unchanged.
        if (requestURL.startsWith(HTTPS_STAGE_ACCESS) || requestURL.startsWith(HTTPS_ACC_ACCESS)) {
            return requestURL + DEBUG_PARAM;
        }

        return requestURL;
    }

    private boolean isResponseHttpSuccess(int responseCode) {
        // Codes 200 through 299 count as success.
        return (responseCode >= HttpURLConnection.HTTP_OK) && (responseCode < 300);
    }

    private boolean isDebuggable(Context context) {
        return  ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Returns the US privacy string only when isOneTrustEnabled is true; any Throwable, including
     * errors from reading the prefs, gives an empty string.
     */
    private String getUsPrivacyString() {
        try {
            return LaunchDarklyManager.isOneTrustEnabled() ?
                    new OneTrustPrefs(context).getUsPrivacyString() : "";
        } catch (final Throwable t) {
            Log2.info(TAG, "[getUsPrivacyString] failed: %s", t);
            return "";
        }
    }

    private String getBundleId(Context context) {
        if (context == null) {
            return "";
        }
        // On Amazon devices a non-empty freewheel_bundle_id resource replaces the package name; an
        // empty resource falls back to the package name.
        if (DeviceTypesKt.isAmazonDevice()) {
            String FW_BUNDLE_ID = context.getResources().getString(R.string.freewheel_bundle_id);
            if (FW_BUNDLE_ID == null || FW_BUNDLE_ID.isEmpty()) {
                return context.getPackageName();
            } else {
                return FW_BUNDLE_ID;
            }
        } else {
            return context.getPackageName();
        }
    }

    private static String getFreewheelNetworkId(com.cylara.cpc.core.config.Module module) {
        try {
            // Any failure along this chain, including a null section, falls back to FW_NETWORK_ID,
            // because Throwable is caught.
            return module.getSpecificConfig().getFreewheel().getZefault().getNetwork_id();
        } catch (final Throwable t) {
            Log2.info(TAG, "[getFreewheelNetworkId] failed (use default FW_NETWORK_ID): %s", t);
        }
        return FW_NETWORK_ID;
    }

    @Override
    protected ManifestObject doInBackground(Void... voids) {
        // Milliseconds since the epoch. The same string is hashed and also sent as time in the
        // authorization header, so both values must come from this one variable.
        String currentTime = String.valueOf(new Date().getTime());
        String hash = "";
        try {
            // If hashing fails, hash stays empty and the request is still sent with an empty hash.
            hash = generateHash(currentTime, secretKey.getBytes());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log2.info(TAG, "[doInBackground] #%s; failed: %s", "CPC", e);
        }

        JSONObject obj = constructAccessVodJson();

        StringBuilder requestURL = new StringBuilder(url);
        // The event id is appended with no separator added, so a base URL ending in /vod/ with id
        // 42 gives /vod/42; ExternalVOD appends nothing.
        if (!eventId.equals("ExternalVOD")) {
            requestURL.append(eventId);
        }
        HashMap headers = new HashMap<>();
        headers.put("content-type","application/json");
        headers.put("authorization","NBC-Security key=" + appkey + ",version=" + CloudpathShared.getConfigServerVersion() + ",hash=" + hash + ",time=" + currentTime);
        headers.put("accept", "application/access-v1+json");
        headers.put("app-session-id", (!TextUtils.isEmpty(CloudpathShared.appSessionId)) ?
                CloudpathShared.appSessionId : "");
        headers.put("cache-control", "no-cache");

        Log2.debug(TAG, "[doInBackground] #sensitive; #access_service; eventId: %s, requestURL: %s,\n" +
                        "    headers: %s,\n" +
                        "    body: %s",
                eventId, requestURL, headers, obj);

        // The debug query is added only here, after the URL is complete; the error reports below
        // use the URL without it.
        HttpUtilResponse backgroundResponse = new HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, modifyRequestURL(requestURL.toString()), headers, obj.toString());

        Log2.verbose(TAG, "[doInBackground] #sensitive; #access_service; eventId: %s, response: %s", eventId, backgroundResponse);

        String responseString = null;

        if (backgroundResponse != null && backgroundResponse.getBody() != null) {

            responseString = backgroundResponse.getBody();
            // A non-2xx body that contains the word entitled is not broadcast as an error, but it
            // is still parsed like any other body.
            if (!isResponseHttpSuccess(backgroundResponse.getCode()) && !backgroundResponse.getBody().contains("entitled")) {
                // The error tag is the frame two levels up the current stack, written as
                // class|line.
                String tag = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError errorObj = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorAccessRequestFailed, requestURL + " " + backgroundResponse.getBody(), tag, String.valueOf(backgroundResponse.getCode()), "", "", CloudpathShared.CPErrorContentType.Unknown, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver,  CloudpathShared.CPErrorObserver.CloudpathErrorAccessRequestFailed, errorObj);
            }

        } else {
            // A missing response or body is broadcast with an empty status code, and
            // responseString stays null for parsing.
            String tag = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError errorObj = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorAccessRequestFailed, requestURL.toString(), tag, "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver,  CloudpathShared.CPErrorObserver.CloudpathErrorAccessRequestFailed, errorObj);
        }
        ParsingVODManifest parsingVODManifest = new ParsingVODManifest();
        // Parsing runs for every outcome, including a null body, so the listener gets whatever
        // parseManifestObject returns in each case.
        return parsingVODManifest.parseManifestObject(responseString, adMetaData);
    }

    @Override
    protected void onPostExecute(ManifestObject response) {
        // Runs on the main thread after doInBackground. If the task is cancelled, AsyncTask skips
        // this method, so the listener is not told.
        super.onPostExecute(response);

        if (taskListener != null) {
            taskListener.onFinished(response);
        }
    }
}
