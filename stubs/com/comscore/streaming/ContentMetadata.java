// Stand-in for part of the comScore streaming SDK (com.comscore:android-analytics), whose streaming classes run
// native code that the host (Robolectric) does not have: the live player's comScore controller reports content and
// ad parts to it. It keeps the current metadata and playback state in memory and sends nothing.
package com.comscore.streaming;

import java.util.Map;

public class ContentMetadata extends AssetMetadata {
    final int mediaFormat;
    final int feedType;
    final int mediaType;

    ContentMetadata(int mediaType, int mediaFormat, int feedType, Map<String, String> customLabels) {
        super(customLabels);
        this.mediaType = mediaType;
        this.mediaFormat = mediaFormat;
        this.feedType = feedType;
    }

    public static class Builder {
        private int mediaType;
        private int mediaFormat;
        private int feedType;
        private Map<String, String> labels;

        public Builder mediaType(int mediaType) { this.mediaType = mediaType; return this; }
        public Builder mediaFormat(int mediaFormat) { this.mediaFormat = mediaFormat; return this; }
        public Builder feedType(int feedType) { this.feedType = feedType; return this; }
        public Builder customLabels(Map<String, String> labels) { this.labels = labels; return this; }
        public ContentMetadata build() { return new ContentMetadata(mediaType, mediaFormat, feedType, labels); }
    }
}
