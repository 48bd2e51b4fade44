/*
 * Holds one listener for each of five player listener interfaces declared on VideoPlayer, so a
 * caller can receive the whole set as one object. Each getter returns whatever was passed in the
 * matching constructor position, and the final fields mean the set cannot change after
 * construction.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.VideoPlayer;

public class LivePlayerCallbacksHandler {
    private final VideoPlayer.AdBreakListener connectionCallback;
    private final VideoPlayer.PlayerEventCallback streamCallback;
    private final VideoPlayer.ContentPlaybackCallback bufferCallback;
    private final VideoPlayer.AnalyticsListener2 playbackStatusCallback;
    private final VideoPlayer.AuthKillSwitchListener windowAuthCallback;

    /**
     * Arguments are stored exactly as given, with no null checks, so a getter returns null if null
     * was passed. The field names do not follow the listener types (for example, the ad-break
     * listener is stored as connectionCallback), so match by type.
     */
    public LivePlayerCallbacksHandler(VideoPlayer.AdBreakListener connectionCallback,
                                      VideoPlayer.PlayerEventCallback streamCallback,
                                      VideoPlayer.ContentPlaybackCallback bufferCallback,
                                      VideoPlayer.AnalyticsListener2 playbackStatusCallback,
                                      VideoPlayer.AuthKillSwitchListener windowAuthCallback) {
        this.connectionCallback = connectionCallback;
        this.streamCallback = streamCallback;
        this.bufferCallback = bufferCallback;
        this.playbackStatusCallback = playbackStatusCallback;
        this.windowAuthCallback = windowAuthCallback;
    }

    public VideoPlayer.AdBreakListener getConnectionCallback() {
        return connectionCallback;
    }

    public VideoPlayer.PlayerEventCallback getStreamCallback() {
        return streamCallback;
    }

    public VideoPlayer.ContentPlaybackCallback getBufferCallback() {
        return bufferCallback;
    }

    public VideoPlayer.AnalyticsListener2 getPlaybackStatusCallback() {
        return playbackStatusCallback;
    }

    public VideoPlayer.AuthKillSwitchListener getWindowAuthCallback() {
        return windowAuthCallback;
    }
}
