// Stand-in for part of the comScore streaming SDK (com.comscore:android-analytics), whose streaming classes run
// native code that the host (Robolectric) does not have: the live player's comScore controller reports content and
// ad parts to it. It keeps the current metadata and playback state in memory and sends nothing.
package com.comscore.streaming;

import java.util.Map;

public class AdvertisementMetadata extends AssetMetadata {
    final int mediaType;

    AdvertisementMetadata(int mediaType, Map<String, String> customLabels) {
        super(customLabels);
        this.mediaType = mediaType;
    }

    public static class Builder {
        private int mediaType;
        private Map<String, String> labels;

        public Builder mediaType(int mediaType) { this.mediaType = mediaType; return this; }
        public Builder customLabels(Map<String, String> labels) { this.labels = labels; return this; }
        public AdvertisementMetadata build() { return new AdvertisementMetadata(mediaType, labels); }
    }
}
