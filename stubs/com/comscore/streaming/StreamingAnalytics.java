// Stand-in for part of the comScore streaming SDK (com.comscore:android-analytics), whose streaming classes run
// native code that the host (Robolectric) does not have: the live player's comScore controller reports content and
// ad parts to it. It keeps the current metadata and playback state in memory and sends nothing.
package com.comscore.streaming;

public class StreamingAnalytics {
    private AssetMetadata metadata;
    private String state = "idle";

    public void setMetadata(AssetMetadata metadata) { this.metadata = metadata; }
    public AssetMetadata getMetadata() { return metadata; }
    public void createPlaybackSession() { metadata = null; state = "idle"; }
    public void notifyPlay() { state = "playing"; }
    public void notifySeekStart() { state = "seeking"; }
    public void notifyPause() { state = "paused"; }
    public void notifyEnd() { state = "ended"; }
    public void notifyBufferStart() { state = "buffering"; }
    public void notifyBufferStop() { state = "playing"; }
    public String getState() { return state; }
}
