package com.cylara.cpc.player.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylara.cpc.core.utils.SharedPrefsUtils;

import java.util.Map;

/**
 * Learns from the player's stats reports across sessions: the bandwidth measured on each kind of connection
 * gives the next session's initial bitrate estimate there, and frequent dropped frames tell the player to cap
 * the video size. The samples are kept in the player's shared preferences when the player stores them.
 */
public class VideoConfigsOptimizer {

    private static final String PREFS = "cpc_video_configs";
    private static final String BITRATE_KEY = "video_bitrate_samples";
    private static final String DROPPED_FRAMES_KEY = "video_dropped_frames_samples";
    /** Reports with dropped frames, out of the kept samples, from which the video size is capped. */
    static final int DROPPED_FRAMES_THRESHOLD = 5;

    private final SharedPreferences preferences;
    private final int connectionType;
    private final Map<Integer, VideoBitrateSamples> bitrateSamples;
    private final VideoDroppedFramesSamples droppedFramesSamples;

    public VideoConfigsOptimizer(Context context, int connectionType) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.connectionType = connectionType;
        this.bitrateSamples = SharedPrefsUtils.getBitrateSamples(preferences, BITRATE_KEY);
        this.droppedFramesSamples = SharedPrefsUtils.getDroppedFramesSamples(preferences, DROPPED_FRAMES_KEY);
    }

    /** A measured bandwidth (bits per second) on the current connection; non-positive values are skipped. */
    public void addSampleBandwidth(float bandwidth) {
        if (bandwidth <= 0) {
            return;
        }
        VideoBitrateSamples samples = bitrateSamples.get(connectionType);
        if (samples == null) {
            samples = new VideoBitrateSamples();
            bitrateSamples.put(connectionType, samples);
        }
        samples.add(bandwidth);
    }

    public void addDroppedFramesSample(int droppedFrames) {
        droppedFramesSamples.add(droppedFrames);
    }

    public boolean isDroppedFramesThresholdExceeded() {
        return droppedFramesSamples.countDropping() >= DROPPED_FRAMES_THRESHOLD;
    }

    /** The mean bandwidth seen on the current kind of connection, or 0 when none was measured there. */
    public int getOptimalInitialBitrate() {
        VideoBitrateSamples samples = bitrateSamples.get(connectionType);
        return samples == null ? 0 : Math.round(samples.getAverage());
    }

    public void storeBitrateSamples() {
        SharedPrefsUtils.storeBitrateSamples(preferences, BITRATE_KEY, bitrateSamples);
    }

    public void storeDroppedFramesSamples() {
        SharedPrefsUtils.storeDroppedFramesSamples(preferences, DROPPED_FRAMES_KEY, droppedFramesSamples);
    }
}
