// Stand-in for the LaunchDarkly Android SDK version 2 (com.launchdarkly.android), which the registry does not
// serve: a feature-flag client that answers flags from a local settings file (see
// com.launchdarkly.sdk.android.LocalFlagStore) instead of the LaunchDarkly service.
package com.launchdarkly.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user the flags are asked for: a key and custom attributes. */
public class LDUser {
    private final String key;
    private final Map<String, Object> custom;

    private LDUser(String key, Map<String, Object> custom) {
        this.key = key;
        this.custom = Collections.unmodifiableMap(new HashMap<>(custom));
    }

    public String getKey() {
        return key;
    }

    public Map<String, Object> getCustom() {
        return custom;
    }

    public static class Builder {
        private final String key;
        private final Map<String, Object> custom = new HashMap<>();

        public Builder(String key) {
            this.key = key;
        }

        public Builder custom(String name, String value) {
            custom.put(name, value);
            return this;
        }

        public Builder custom(String name, Number value) {
            custom.put(name, value);
            return this;
        }

        public Builder customNumber(String name, List<Number> values) {
            custom.put(name, values);
            return this;
        }

        public LDUser build() {
            return new LDUser(key, custom);
        }
    }
}
