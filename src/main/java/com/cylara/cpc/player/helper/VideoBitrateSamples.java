package com.cylara.cpc.player.helper;

import java.util.ArrayList;
import java.util.List;

/** The last bandwidth samples (bits per second) measured on one kind of connection; kept across sessions. */
public class VideoBitrateSamples {

    static final int MAX_SAMPLES = 20;

    private final List<Float> samples = new ArrayList<>();

    public void add(float bandwidth) {
        samples.add(bandwidth);
        while (samples.size() > MAX_SAMPLES) {
            samples.remove(0);
        }
    }

    /** The samples' mean, or 0 without samples. */
    public float getAverage() {
        if (samples.isEmpty()) {
            return 0;
        }
        float sum = 0;
        for (float sample : samples) {
            sum += sample;
        }
        return sum / samples.size();
    }
}
