// Stand-in for the LaunchDarkly Android SDK version 2 (com.launchdarkly.android), which the registry does not
// serve: a feature-flag client that answers flags from a local settings file (see
// com.launchdarkly.sdk.android.LocalFlagStore) instead of the LaunchDarkly service.
package com.launchdarkly.android;

public class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static class Builder {
        private String mobileKey;

        public Builder setMobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
