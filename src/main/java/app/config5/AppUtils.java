/*
 * Static helpers that do not depend on each other: wrapping an object as JSON under a "data" key
 * with Gson, boxing an int array into a list, keeping one random install id in default shared
 * preferences, and hashing text to lowercase SHA-256 hex.
 */
package app.config5;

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

import logging.ErrorLogger;

public class AppUtils
{
    public static JsonObject toJsonWrapper(Object dto)
    {
        // Stays null for a null dto, so callers get null rather than an empty object; otherwise
        // the result has the form {"data": <dto as a JSON tree>}.
        JsonObject wrapperJson = null;

        if (null != dto)
        {
            Gson dtoGson = new Gson();
            wrapperJson = new JsonObject();
            wrapperJson.add("data", dtoGson.toJsonTree(dto));
        }

        return wrapperJson;
    }

    public static List<Integer> toIntegerList(int[] intArray)
    {
        // Sizing the list to the array length means it never grows while it is filled.
        List<Integer> list = new ArrayList<>(intArray.length);
        for (int i : intArray)
        {
            list.add(i);
        }
        return list;
    }

    public static String getOrCreateInstallId(Context context)
    {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty default marks "not generated yet"; the first call stores a fresh random UUID,
        // and later calls return that same string.
        String uuid = prefs.getString("uuid_generated", "");
        if (uuid.isEmpty())
        {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("uuid_generated", uuid);
            // apply() writes to disk in the background, but the in-memory preferences hold the new
            // value for the next read.
            editor.apply();
        }

        return uuid;
    }

    public static boolean isNotNull(Object input){
        return input != null;
    }

    public static String sha256Hex(String input) {
        String hexString = "";
        byte[] digest;

        try {
            MessageDigest digestAlgoInstance = MessageDigest.getInstance("SHA-256");
            digestAlgoInstance.update(input.getBytes(Charset.forName("UTF-8")));

            digest = digestAlgoInstance.digest();

            // Signum 1 keeps the number positive, and %064x pads with leading zeros, because
            // BigInteger drops them; a digest starting with byte 0x0a would otherwise print only
            // 63 digits.
            hexString = String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // When this happens, the method returns the empty string it started with.
            ErrorLogger.logError(e, "Failed to encrypt the SHA256 will fallback to post on BFF Graphql call.");
        }

        return hexString;
    }
}
