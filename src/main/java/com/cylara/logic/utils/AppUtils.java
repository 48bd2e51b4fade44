/*
 * Holds static helpers for the app: wrapping an object as Gson JSON, boxing an int array, keeping
 * a per-install UUID in default shared preferences, hex-encoding a SHA-256 digest, and a null
 * check.
 */
package com.cylara.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class AppUtils {

    public static JsonObject toJsonWrapper(Object in) {
        JsonObject jsonObject = null;
        // Null input returns null instead of a wrapper; otherwise the result has a single "data"
        // member holding the object's Gson tree.
        if (in != null) {
            Gson gson = new Gson();
            jsonObject = new JsonObject();
            jsonObject.add("data", gson.toJsonTree(in));
        }
        return jsonObject;
    }

    public static List<Integer> toIntegerList(int[] ints) {
        List<Integer> results = new ArrayList<>(ints.length);
        for (int anInt : ints) {
            results.add(anInt);
        }
        return results;
    }

    public static String getOrCreateUuid(Context context) {
        final String uuid = "uuid_generated";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String uuidStr = prefs.getString(uuid, "");
        // An empty stored value counts as absent, so a new random UUID is made and saved under the
        // same key.
        if (uuidStr.isEmpty()) {

            uuidStr = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(uuid, uuidStr);
            // apply() writes in the background, but the new value is returned at once.
            edit.apply();
        }
        return uuidStr;
    }
    public static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(base.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();

            // The 1 makes the digest a positive number, and %064x pads it to 64 hex digits, so
            // leading zero bytes are kept.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e){
            Timber.f(e, "Failed to encrypt the SHA256 will fallback to post on BFF Graphql call.");
        }
        // Reached only when SHA-256 is unavailable, so callers get an empty string.
        return "";
    }

    /**
     * Check if the object is not null
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
