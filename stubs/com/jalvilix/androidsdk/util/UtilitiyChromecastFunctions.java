// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// cast receiver's payloads: the content to play (app key, viewer token, content id, start time) and the
// sender's verification (its app key signed with its secret key, HMAC-SHA256 in hex).
package com.jalvilix.androidsdk.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class UtilitiyChromecastFunctions {
    private UtilitiyChromecastFunctions() {
    }

    public static String getChromecastCustomPayload(String appKey, String userToken, String contentId, int startTime) {
        return payload(appKey, userToken, contentId, startTime, false);
    }

    public static String getChromecastCustomPayloadForExternalURL(String appKey, String userToken, String url,
                                                                   int startTime) {
        return payload(appKey, userToken, url, startTime, true);
    }

    public static String getChromecastVerificationPayload(String appKey, String secretKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder signature = new StringBuilder();
            for (byte b : mac.doFinal(appKey.getBytes(StandardCharsets.UTF_8))) {
                signature.append(String.format("%02x", b));
            }
            return new JSONObject().put("appKey", appKey).put("signature", signature.toString()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String payload(String appKey, String userToken, String content, int startTime, boolean external) {
        try {
            return new JSONObject().put("appKey", appKey).put("userToken", userToken)
                    .put(external ? "url" : "contentId", content).put("startTime", startTime).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
