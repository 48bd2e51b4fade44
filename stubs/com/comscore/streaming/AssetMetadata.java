// Stand-in for part of the comScore streaming SDK (com.comscore:android-analytics), whose streaming classes run
// native code that the host (Robolectric) does not have: the live player's comScore controller reports content and
// ad parts to it. It keeps the current metadata and playback state in memory and sends nothing.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class AssetMetadata {
    final Map<String, String> labels = new HashMap<>();

    AssetMetadata(Map<String, String> customLabels) {
        if (customLabels != null) labels.putAll(customLabels);
    }

    @Override public String toString() { return getClass().getSimpleName() + labels; }
}
