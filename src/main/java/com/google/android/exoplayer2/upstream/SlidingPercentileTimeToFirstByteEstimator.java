/*
 * Estimates the time to first byte, in microseconds, as a percentile of recent samples, the median
 * by default. onTransferInitializing records the clock time for a DataSpec. onTransferStart
 * removes that record and adds the gap as a sample of weight 1. getTimeToFirstByteEstimateUs
 * computes the percentile once and caches it until the next sample or reset. A transfer yields a
 * sample only when its initialization was recorded and was not evicted first.
 */
package com.google.android.exoplayer2.upstream;

import android.util.LruCache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * {@link TimeToFirstByteEstimator} which uses a {@link SlidingPercentile} to estimate the
 * percentile TTFB.
 */
public class SlidingPercentileTimeToFirstByteEstimator implements TimeToFirstByteEstimator {

    private static final long INVALID_TTFB = -1;
    /**
     * Every sample weighs the same, so the window's maximum weight is a count of samples.
     */
    private static final int DEFAULT_SAMPLE_WEIGHT = 1;

    private final SlidingPercentile slidingPercentile;
    /**
     * At most 10 transfers can wait for their start; the least recently used one is evicted and
     * then adds no sample.
     */
    private final LruCache<DataSpec, Long> pendingTransfers = new LruCache<>(10);

    private final float percentile;
    private long ttfb = INVALID_TTFB;
    private final Clock clock;


    @Override
    public long getTimeToFirstByteEstimateUs() {
        if (this.ttfb != INVALID_TTFB) {
            return this.ttfb;
        }

        final float ttfbF;
        synchronized (this.slidingPercentile) {
            ttfbF = this.slidingPercentile.getPercentile(this.percentile);
        }
        // A NaN percentile becomes C.TIME_UNSET, which the latency weighting in
        // BandwidthFractionWeightedPolicies treats as no estimate; it stays cached like any other
        // value until a sample arrives or reset runs.
        if (Float.isNaN(ttfbF)) {
            this.ttfb = C.TIME_UNSET;
        } else {
            // The cast truncates toward zero, so 150000.7 becomes 150000.
            this.ttfb = (long) ttfbF;
        }
        return this.ttfb;
    }

    @Override
    public void onTransferInitializing(final DataSpec dataSpec) {
        synchronized (this.pendingTransfers) {
            this.pendingTransfers.put(dataSpec, this.clock.elapsedRealtime());
        }
    }

    @Override
    public void onTransferStart(final DataSpec dataSpec) {
        final long now = this.clock.elapsedRealtime();
        final Long transferInitializationTimeMs;
        synchronized (this.pendingTransfers) {
            transferInitializationTimeMs = this.pendingTransfers.remove(dataSpec);
        }

        if (transferInitializationTimeMs == null) {
            return;
        }

        // Cleared before adding, so the next read recomputes the estimate with this sample
        // included.
        this.ttfb = INVALID_TTFB;
        synchronized (this.slidingPercentile) {
            // E.g. initialized at 2000 ms and started at 2080 ms adds a sample of 80,000 us.
            this.slidingPercentile.addSample(DEFAULT_SAMPLE_WEIGHT, Util.msToUs(now - transferInitializationTimeMs));
        }
    }

    @Override
    public void reset() {
        synchronized (this.slidingPercentile) {
            // Clearing the cached estimate makes the next read recalculate it from the emptied
            // window.
            this.slidingPercentile.reset();
            this.ttfb = INVALID_TTFB;
        }
    }

    private SlidingPercentileTimeToFirstByteEstimator(final int minimumSamples, final int maxSamplesToStoreForEstimation, final float percentile, final List<Long> msEstimations, final Clock clock) {
        this.slidingPercentile = new SlidingPercentile(minimumSamples, maxSamplesToStoreForEstimation);
        this.percentile = percentile;
        this.clock = clock;

        for (final Long msEstimation : msEstimations) {
            // Initial samples are in milliseconds and are converted to match live microsecond
            // samples.
            this.slidingPercentile.addSample(DEFAULT_SAMPLE_WEIGHT, Util.msToUs(msEstimation));
        }
    }

    public static final class Builder {
        /**
         * Defaults are percentile 0.5 (the median) over a window of weight 50, which is 50 samples
         * at unit weight, with 3 passed to SlidingPercentile as its first argument.
         */
        private static final int DEFAULT_MIN_SAMPLES_TO_START_ESTIMATION = 3;
        private static final int DEFAULT_MAX_SLIDING_WINDOW_WEIGHT = 50;
        private static final float DEFAULT_PERCENTILE = 0.5f;

        private int samplesToStartEstimation = DEFAULT_MIN_SAMPLES_TO_START_ESTIMATION;
        private int slidingWindowMaxWeight = DEFAULT_MAX_SLIDING_WINDOW_WEIGHT;
        private float percentile = DEFAULT_PERCENTILE;
        private List<Long> initialSamples = Collections.emptyList();
        private Clock clock = Clock.DEFAULT;

        public SlidingPercentileTimeToFirstByteEstimator build() {
            return new SlidingPercentileTimeToFirstByteEstimator(this.samplesToStartEstimation, this.slidingWindowMaxWeight, this.percentile, this.initialSamples, this.clock);
        }

        public Builder setClock(final Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setInitialSamples(final List<Long> msSamples) {
            // Stores a read-only view, not a copy, so build still sees later changes to the given
            // list.
            this.initialSamples = Collections.unmodifiableList(msSamples);
            return this;
        }

        public Builder setPercentile(final float percentile) {
            this.percentile = percentile;
            return this;
        }

        public Builder setSamplesToStartEstimation(final int samplesToStartEstimation) {
            this.samplesToStartEstimation = samplesToStartEstimation;
            return this;
        }

        public Builder setSlidingWindowMaxWeight(final int slidingWindowMaxWeight) {
            this.slidingWindowMaxWeight = slidingWindowMaxWeight;
            return this;
        }
    }
}
