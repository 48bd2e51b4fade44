package androidx.media3.exoplayer.upstream;

import android.util.SparseArray;

import androidx.media3.common.util.Clock;

/**
 * Records one buffered-duration sample per whole second and reports the change over a recent
 * window.
 */
public class TrendCalculator {

    private static final int DEFAULT_DURATION_IN_SECS = 50;

    private final SparseArray<Long> trend;
    private final Clock clock;
    private final int maxAllocatedInSec;

    public TrendCalculator(final Clock clock) {
        this(clock, DEFAULT_DURATION_IN_SECS);
    }

    public TrendCalculator(final Clock clock, final int maxAllocatedInSec) {
        this.clock = clock;
        // Samples older than maxAllocatedInSec seconds are pruned on each update, so keys remain a
        // bounded window of recent seconds.
        this.trend = new SparseArray<>(maxAllocatedInSec);
        this.maxAllocatedInSec = maxAllocatedInSec;
    }

    public long computeFor(final int trendDurationInSec) {
        // Seconds are rounded up, so 1001 ms counts as second 2.
        final int trendStartTimeInSec = (int) Math.ceil(clock.elapsedRealtime() / 1_000f) - trendDurationInSec;

        synchronized (trend) {
            if (trend.size() == 0) {
                return 0;
            }
            final int startingTimeInSec = trend.keyAt(0);

            if (trendStartTimeInSec < startingTimeInSec) {
                // If history does not reach back to the window start, there is too little data to
                // judge and no change is reported.
                return 0;
            }

            final long lastBufferedDurationUs = trend.valueAt(trend.size() - 1);
            long previousBufferedDurationUs = lastBufferedDurationUs;
            for (int i = trend.size() - 1; i >= 0; i--) {
                if (trend.keyAt(i) < trendStartTimeInSec) {
                    break;
                }
                // Keeps stepping back to the oldest sample still inside the window; the result is
                // the newest minus that oldest value.
                previousBufferedDurationUs = trend.valueAt(i);
            }

            return lastBufferedDurationUs - previousBufferedDurationUs;
        }
    }

    /** Drops every sample. */
    public void reset() {
        synchronized (trend) {
            trend.clear();
        }
    }

    public void update(final long bufferedDurationUs) {
        final int nowInSec = (int) Math.ceil(clock.elapsedRealtime() / 1_000f);
        final int earliestKeepInSec = nowInSec - maxAllocatedInSec;
        synchronized (trend) {
            while (trend.size() > 0) {
                if (trend.keyAt(0) < earliestKeepInSec) {
                    trend.removeAt(0);
                } else {
                    break;
                }
            }
            // Several updates within the same second overwrite each other, so only the last value
            // for each second is kept.
            trend.put(nowInSec, bufferedDurationUs);
        }
    }
}
