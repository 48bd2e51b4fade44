package com.cylara.cpc.player.helper;

import java.util.ArrayList;
import java.util.List;

/** The last dropped-frame counts of the player's stats reports; kept across sessions. */
public class VideoDroppedFramesSamples {

    static final int MAX_SAMPLES = 20;

    private final List<Integer> samples = new ArrayList<>();

    public void add(int droppedFrames) {
        samples.add(droppedFrames);
        while (samples.size() > MAX_SAMPLES) {
            samples.remove(0);
        }
    }

    /** How many of the samples dropped any frames. */
    public int countDropping() {
        int count = 0;
        for (int sample : samples) {
            if (sample > 0) {
                count++;
            }
        }
        return count;
    }
}
