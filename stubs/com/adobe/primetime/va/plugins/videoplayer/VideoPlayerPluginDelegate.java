// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va.plugins.videoplayer;

/** What the player tells the plugin about the video, the ad break, the ad, the chapter and the quality. */
public abstract class VideoPlayerPluginDelegate {
    public abstract VideoInfo getVideoInfo();

    public abstract AdBreakInfo getAdBreakInfo();

    public abstract AdInfo getAdInfo();

    public abstract ChapterInfo getChapterInfo();

    public abstract QoSInfo getQoSInfo();
}
