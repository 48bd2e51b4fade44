// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly), which the registry does not serve: a feature-flag
// client that answers flags from a local settings file (the asset launchdarkly-flags.json, a JSON object of
// flag key to value) instead of the LaunchDarkly service.
package com.launchdarkly.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** A JSON value. */
public final class LDValue {
    private final JsonElement element;

    private LDValue(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    public static LDValue of(String value) {
        return new LDValue(value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public static LDValue parse(String json) {
        return new LDValue(JsonParser.parseString(json));
    }

    public static LDValue fromJson(JsonElement element) {
        return new LDValue(element);
    }

    public JsonElement toJsonElement() {
        return element.deepCopy();
    }

    public String toJsonString() {
        return element.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
