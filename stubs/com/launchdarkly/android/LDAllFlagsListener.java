// Stand-in for the LaunchDarkly Android SDK version 2 (com.launchdarkly.android), which the registry does not
// serve: a feature-flag client that answers flags from a local settings file (see
// com.launchdarkly.sdk.android.LocalFlagStore) instead of the LaunchDarkly service.
package com.launchdarkly.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKeys);
}
