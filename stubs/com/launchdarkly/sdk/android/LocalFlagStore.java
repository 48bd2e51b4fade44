// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly), which the registry does not serve: a feature-flag
// client that answers flags from a local settings file (the asset launchdarkly-flags.json, a JSON object of
// flag key to value) instead of the LaunchDarkly service.
package com.launchdarkly.sdk.android;

import android.content.Context;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The flags read from the settings file; shared by both client versions. */
public final class LocalFlagStore {
    public static final String FILE = "launchdarkly-flags.json";
    /** System property with a JSON object of flags set over the file's, as a change on the service's dashboard. */
    public static final String PROPERTY = "standin.launchdarkly.flags";

    private static JsonObject flags;

    private LocalFlagStore() {
    }

    /** Reads the settings file from the app's assets; a missing or unreadable file gives no flags. */
    public static synchronized void load(Context context) {
        JsonObject read = new JsonObject();
        try (InputStream in = context.getAssets().open(FILE)) {
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            if (root.isJsonObject()) read = root.getAsJsonObject();
        } catch (Exception e) {
            // no settings file: every flag answers its fallback
        }
        String set = System.getProperty(PROPERTY);
        if (set != null) {
            for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(set).getAsJsonObject().entrySet()) {
                read.add(e.getKey(), e.getValue());
            }
        }
        flags = read;
    }

    public static synchronized boolean isLoaded() {
        return flags != null;
    }

    /** The flag's value, or null when the file does not name it. */
    public static synchronized JsonElement get(String key) {
        if (flags == null || !flags.has(key) || flags.get(key).isJsonNull()) return null;
        return flags.get(key);
    }

    public static synchronized JsonObject all() {
        return flags == null ? new JsonObject() : flags.deepCopy();
    }

    public static boolean bool(String key, boolean fallback) {
        JsonElement v = get(key);
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : fallback;
    }

    public static int integer(String key, int fallback) {
        JsonElement v = get(key);
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsInt() : fallback;
    }

    public static String string(String key, String fallback) {
        JsonElement v = get(key);
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : fallback;
    }

    public static JsonElement json(String key, JsonElement fallback) {
        JsonElement v = get(key);
        return v != null ? v.deepCopy() : fallback;
    }
}
