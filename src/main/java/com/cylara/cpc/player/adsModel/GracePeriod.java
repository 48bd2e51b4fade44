/*
 * Tracks a grace window measured in playback position rather than wall-clock time. start opens the
 * window, and update counts one second each time the whole-second part of the position changes.
 * Once the count reaches the configured length, the window closes and its counters reset.
 */
package com.cylara.cpc.player.adsModel;

import app.logging.Log2;

public class GracePeriod {

    private static final String TAG = "Grace-Period";

    private final float gracePeriodInSeconds;
    private boolean isInGracePeriod;
    private int gracePeriodSecondsElapsed, lastVideoProgressInSeconds = 0;

    public GracePeriod(float gracePeriodInSeconds) {
        Log2.debug(TAG, "<init> gracePeriodInSeconds: %s", gracePeriodInSeconds);
        this.gracePeriodInSeconds = gracePeriodInSeconds;
    }

    public boolean isInGracePeriod() {
        return isInGracePeriod;
    }

    /**
     * A length of 0 or less never opens the window, and calling it while open doesn't restart the
     * count.
     */
    public void start() {
        Log2.debug(TAG, "[start] isInGracePeriod: %s, gracePeriodInSeconds: %s", isInGracePeriod, gracePeriodInSeconds);
        if (!isInGracePeriod) {
            if (gracePeriodInSeconds > 0) {
                isInGracePeriod = true;
            }
        }
    }

    public void update(float videoProgressInSeconds) {
        if (isInGracePeriod) {
            // Counts whole-second changes: with a 3-second period, positions 10.2, 10.7, 11.1 and
            // 12.0 count 1, 1, 2 and 3, and the window closes on 12.0.
            if (lastVideoProgressInSeconds != (int) videoProgressInSeconds) {
                lastVideoProgressInSeconds = (int) videoProgressInSeconds;
                gracePeriodSecondsElapsed++;
                if (gracePeriodSecondsElapsed >= gracePeriodInSeconds) {
                    Log2.verbose(TAG, "[update] #end; videoProgressInSeconds: %s", videoProgressInSeconds);
                    isInGracePeriod = false;
                    // The elapsed counter is reset, so a later start() counts the full period again.
                    gracePeriodSecondsElapsed = 0;
                    lastVideoProgressInSeconds = 0;
                }
            }
        }

    }
}
