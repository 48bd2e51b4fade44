// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly), which the registry does not serve: a feature-flag
// client that answers flags from a local settings file (the asset launchdarkly-flags.json, a JSON object of
// flag key to value) instead of the LaunchDarkly service.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
