// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va.plugins.videoplayer;

import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.plugin.BasePlugin;
import com.adobe.primetime.core.plugin.IPluginConfig;
import java.util.ArrayList;
import java.util.HashMap;

/** Sends the player's events ("player" plugin) to the other plugins and answers their questions about the video. */
public class VideoPlayerPlugin extends BasePlugin {
    private final VideoPlayerPluginDelegate delegate;
    private VideoPlayerPluginConfig config;
    private boolean inAdBreak;
    private boolean inAd;

    public VideoPlayerPlugin(VideoPlayerPluginDelegate delegate) {
        super("player");
        this.delegate = delegate;
        _dataResolver = data -> {
            HashMap<String, Object> values = new HashMap<>();
            if (data instanceof ArrayList) for (Object key : (ArrayList<?>) data) values.put(String.valueOf(key), value(String.valueOf(key)));
            return values;
        };
    }

    /**
     * Only these video and ad keys get an answer in this stub, and any other key gives null, such
     * as chapter or quality-of-service data; the real plugin also reads those from the delegate's
     * chapter and QoS info.
     */
    private Object value(String key) {
        VideoInfo video = delegate.getVideoInfo();
        AdInfo ad = delegate.getAdInfo();
        switch (key) {
            case "video.id": return video == null ? null : video.id;
            case "video.name": return video == null ? null : video.name;
            case "video.length": return video == null ? null : video.length;
            case "video.playhead": return video == null ? null : video.playhead;
            case "video.streamType": return video == null ? null : video.streamType;
            case "ad.isInAd": return inAd;
            case "ad.isInAdBreak": return inAdBreak;
            case "ad.id": return ad == null ? null : ad.id;
            case "ad.length": return ad == null ? null : ad.length;
            default: return null;
        }
    }

    @Override
    public void configure(IPluginConfig config) {
        this.config = (VideoPlayerPluginConfig) config;
        if (this.config.debugLogging) _logger.enable(); else _logger.disable();
    }

    private void send(String event) {
        if (_pluginManager != null && _canProcess()) _pluginManager.trigger(_name, event);
    }

    public void trackVideoLoad() { send("video_load"); }

    public void trackVideoUnload() { send("video_unload"); }

    public void trackSessionStart() { send("video_start"); }

    public void trackPlay() { send("play"); }

    public void trackPause() { send("pause"); }

    public void trackBufferStart() { send("buffer_start"); }

    public void trackBufferComplete() { send("buffer_complete"); }

    public void trackSeekStart() { send("seek_start"); }

    public void trackSeekComplete() { send("seek_complete"); }

    public void trackChapterStart() { send("chapter_start"); }

    public void trackChapterComplete() { send("chapter_complete"); }

    public void trackBitrateChange() { send("bitrate_change"); }

    public void trackAdStart() {
        inAdBreak = true;
        inAd = true;
        send("ad_start");
    }

    public void trackAdComplete() {
        send("ad_complete");
        inAd = false;
        inAdBreak = false;
    }

    public void trackComplete(ICallback onComplete) {
        send("video_complete");
        if (onComplete != null) onComplete.call(null);
    }

    /**
     * The error id is ignored in this stub, while the real plugin reports it with the error.
     */
    public void trackVideoPlayerError(String errorId) {
        send("track_error");
    }
}
