/*
 * Reports finished initialization together with the video sources found. The only factory goes
 * through the private constructor, which always sets success to true, so getSuccess never returns
 * false.
 */
package com.solroria.main.events;

import com.solroria.common.models.leap.videosources.VideoSource;

import java.util.List;

/**
 * Triggered when the player has finished initializing
 */
public class InitializedEvent {
    private final boolean success;
    private final List<VideoSource> videoSources;

    private InitializedEvent(List<VideoSource> videoSources) {
        this.success = true;
        this.videoSources = videoSources;
    }

    public static InitializedEvent createSuccessEvent(List<VideoSource> videoSources) {
        return new InitializedEvent(videoSources);
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns the list passed to the factory as is, without copying it.
     */
    public List<VideoSource> getVideoSources() {
        return videoSources;
    }

}
