// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the registry does not
// serve: an analytics SDK; it keeps its settings in memory and sends nothing.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Imitates the Media extension's tracker factory and the builders of the maps that describe media,
 * ad breaks, ads, chapters and quality of experience.
 */
public class Media extends Extension {
    public static final Class<? extends Extension> EXTENSION = Media.class;

    public enum MediaType { Audio, Video }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete, ChapterSkip,
        SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange, StateStart, StateEnd
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register(EXTENSION);
    }

    public static MediaTracker createTracker() {
        return createTracker(null);
    }

    /** A tracker that keeps the session state in memory (sends nothing). */
    public static MediaTracker createTracker(Map<String, Object> config) {
        // This tracker only records whether a session is open and the last playhead; play, pause,
        // error, event and QoE calls have empty bodies, whereas the real Media tracker passes each
        // of them on to the Media extension.
        return new MediaTracker() {
            private boolean inSession;
            private double playhead;

            @Override public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
                inSession = true;
            }
            @Override public void trackPlay() { }
            @Override public void trackPause() { }
            @Override public void trackComplete() {
                inSession = false;
            }
            @Override public void trackSessionEnd() {
                inSession = false;
            }
            @Override public void trackError(String errorId) { }
            @Override public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) { }
            @Override public void updateCurrentPlayhead(double time) {
                playhead = time;
            }
            @Override public void updateQoEObject(Map<String, Object> qoeObject) { }
        };
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, Number length, String streamType,
                                                            MediaType mediaType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("media.name", name);
        map.put("media.id", id);
        map.put("media.length", length == null ? 0.0 : length.doubleValue());
        map.put("media.streamType", streamType);
        map.put("media.type", mediaType == null ? null : mediaType.name().toLowerCase());
        return map;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, Number position, Number startTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adbreak.name", name);
        map.put("adbreak.position", position == null ? 0L : position.longValue());
        map.put("adbreak.starttime", startTime == null ? 0.0 : startTime.doubleValue());
        return map;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, Number position, Number length) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ad.name", name);
        map.put("ad.id", id);
        map.put("ad.position", position == null ? 0L : position.longValue());
        map.put("ad.length", length == null ? 0.0 : length.doubleValue());
        return map;
    }

    public static HashMap<String, Object> createChapterObject(String name, Number position, Number length,
                                                              Number startTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("chapter.name", name);
        map.put("chapter.position", position == null ? 0L : position.longValue());
        map.put("chapter.length", length == null ? 0.0 : length.doubleValue());
        map.put("chapter.starttime", startTime == null ? 0.0 : startTime.doubleValue());
        return map;
    }

    public static HashMap<String, Object> createQoEObject(Number bitrate, Number droppedFrames, Number fps,
                                                          Number startupTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("qoe.bitrate", bitrate == null ? 0L : bitrate.longValue());
        map.put("qoe.droppedframes", droppedFrames == null ? 0.0 : droppedFrames.doubleValue());
        map.put("qoe.fps", fps == null ? 0.0 : fps.doubleValue());
        map.put("qoe.startuptime", startupTime == null ? 0.0 : startupTime.doubleValue());
        return map;
    }
}
