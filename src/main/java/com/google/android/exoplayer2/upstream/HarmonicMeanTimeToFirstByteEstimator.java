/*
 * Estimates the time to first byte, in microseconds, from the gap between a transfer's
 * initialization and its start. onTransferInitializing records the clock time for a DataSpec.
 * onTransferStart removes that record and adds the gap to a harmonic mean.
 * getTimeToFirstByteEstimateUs returns a cached result and recomputes it only after a new sample
 * or reset clears the cache. Initialization must come before start for the same DataSpec, or the
 * transfer adds no sample.
 */
package com.google.android.exoplayer2.upstream;

import android.util.LruCache;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * {@link TimeToFirstByteEstimator} which uses a {@link HarmonicMean} to estimate the
 * average Time-To-First-Byte
 */
public class HarmonicMeanTimeToFirstByteEstimator implements TimeToFirstByteEstimator {

    /**
     * Sentinel meaning the cached estimate must be recomputed; any other value, whatever calculate
     * returned, is served as is.
     */
    private static final long INVALID_TTFB = -1;

    private final HarmonicMean harmonicMean;
    /**
     * Holds at most 10 pending start times; beyond that the least recently used entry is evicted,
     * and its later start is ignored.
     */
    private final LruCache<DataSpec, Long> pendingTransfers = new LruCache<>(10);
    private long ttfb = INVALID_TTFB;
    private final Clock clock;

    @Override
    public long getTimeToFirstByteEstimateUs() {
        if (this.ttfb != INVALID_TTFB) {
            return this.ttfb;
        }

        synchronized (this.harmonicMean) {
            return this.ttfb = this.harmonicMean.calculate();
        }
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

        this.ttfb = INVALID_TTFB;
        synchronized (this.harmonicMean) {
            // The gap in clock milliseconds is converted to microseconds; e.g. initialized at 1000
            // ms and started at 1150 ms adds 150,000 us.
            this.harmonicMean.add(Util.msToUs(now - transferInitializationTimeMs));
        }
    }

    @Override
    public void reset() {
        synchronized (this.harmonicMean) {
            // The cached ttfb field is cleared as well, so the next read recalculates.
            this.harmonicMean.reset();
            this.ttfb = INVALID_TTFB;
        }
    }

    private HarmonicMeanTimeToFirstByteEstimator(final int minimumSamples, final int maxSamplesToStoreForEstimation, final List<Long> msEstimations, final Clock clock) {
        this.harmonicMean = new HarmonicMean(minimumSamples, maxSamplesToStoreForEstimation);
        this.clock = clock;

        for (final Long msEstimation : msEstimations) {
            // Initial samples are given in milliseconds and stored in microseconds, like live
            // ones.
            this.harmonicMean.add(Util.msToUs(msEstimation));
        }
    }

    public static final class Builder {
        private static final int DEFAULT_MAX_SAMPLES = 5;
        private static final int DEFAULT_MIN_SAMPLES = 1;

        private int minSamplesSize = DEFAULT_MIN_SAMPLES;
        private int maxSamplesSize = DEFAULT_MAX_SAMPLES;
        private List<Long> initialSamples = Collections.emptyList();
        private Clock clock = Clock.DEFAULT;

        public HarmonicMeanTimeToFirstByteEstimator build() {
            return new HarmonicMeanTimeToFirstByteEstimator(this.minSamplesSize, this.maxSamplesSize, this.initialSamples, this.clock);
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

        public Builder setMaxSamplesSize(final int maxSamplesSize) {
            this.maxSamplesSize = maxSamplesSize;
            return this;
        }

        public Builder setMinSamplesSize(final int minSamplesSize) {
            this.minSamplesSize = minSamplesSize;
            return this;
        }
    }
}
