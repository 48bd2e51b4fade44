// Stand-in for the LaunchDarkly Android SDK version 2 (com.launchdarkly.android), which the registry does not
// serve: a feature-flag client that answers flags from a local settings file (see
// com.launchdarkly.sdk.android.LocalFlagStore) instead of the LaunchDarkly service.
package com.launchdarkly.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
