package androidx.media3.exoplayer.heuristics.upstream;

import androidx.annotation.Nullable;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.common.util.Util;

/**
 * Combines optional TTFB and buffer-health weightings of a bandwidth fraction; a policy left unset
 * by the Builder is skipped, and with neither set the fraction passes through unchanged.
 */
public final class BandwidthFractionWeightedPolicies {

    @Nullable
    public final TimeToFirstByteWeightedPolicy timeToFirstByteWeightedPolicy;

    @Nullable
    public final BufferHealthWeightedPolicy bufferHealthWeightedPolicy;

    /**
     * Weights the given bandwidthFraction with respect buffered media duration.
     * @param bufferedDurationUs amount of buffered media duration
     * @param bandwidthFraction bandwidth fraction
     * @return weighted bandwidth fraction, or {@link Double#MIN_VALUE} if the given bandwidthFraction isn't weighted
     */
    private double weightBufferHealthIntoBandwidthFraction(final long bufferedDurationUs, final double bandwidthFraction) {
        if (bufferHealthWeightedPolicy == null || bufferedDurationUs == 0) {
            // Double.MIN_VALUE is the "not weighted" sentinel; a real weighted result equal to it
            // would be mistaken for no weighting.
            return Double.MIN_VALUE;
        }

        final long bufferedDurationMs = Util.usToMs(bufferedDurationUs);
        // Integer division truncates, so 1999 ms counts as 1 second and sub-second buffers count
        // as 0.
        final long bufferedDurationSec = bufferedDurationMs / 1_000;

        // Activate buffer health policy once the minimum duration has been exceeded
        if (!bufferHealthWeightedPolicy.isActive && bufferedDurationSec > bufferHealthWeightedPolicy.minDurationMs / 1_000) {
            // Activation is one-way: once the buffer exceeds the minimum, the policy stays active
            // even if the buffer later drains below it.
            bufferHealthWeightedPolicy.isActive = true;
        }
        // An inactive buffer health policy leaves the bandwidth fraction unweighted
        if (!bufferHealthWeightedPolicy.isActive) {
            return Double.MIN_VALUE;
        }

        // The weight grows logarithmically with the buffered duration, relative to the upper duration
        double a = Math.max(bufferedDurationSec * 2.0, 1);
        // With upperDurationMs 11000 the base is 10, so a 5 s buffer gives a = 10 and weight 1;
        // longer buffers give weights above 1 and raise the fraction.
        double b = (bufferHealthWeightedPolicy.upperDurationMs / 1000.0) - 1;
        // An upper duration of 2000 ms makes b equal 1 and log(b) zero, so the weight becomes
        // infinite or NaN.
        double weight = Math.log(a) / Math.log(b);
        return (bandwidthFraction * weight);
    }

    /**
     * Weights the given bandwidthFraction with respect to the average Time-To-First-Byte
     * @param ttfb Average TTFB in microseconds
     * @param bandwidthFraction bandwidth fraction
     * @return weighted bandwidth fraction, or {@link Double#MIN_VALUE} if the given bandwidthFraction isn't weighted
     */
    private double weightLatencyIntoBandwidthFraction(final long ttfb, double bandwidthFraction) {
        if (timeToFirstByteWeightedPolicy == null || ttfb == C.TIME_UNSET) {
            return Double.MIN_VALUE;
        }

        // Estimates of C.TIME_UNSET are filtered out above, so only real microsecond averages
        // reach this conversion.
        final long ttfbMs = Util.usToMs(ttfb);
        final double weight;

        if (ttfbMs < timeToFirstByteWeightedPolicy.lowerTtfbMs) {
            // Low TTFB - increase fraction
            double a = Math.min(timeToFirstByteWeightedPolicy.upperTtfbMs - ttfbMs, timeToFirstByteWeightedPolicy.upperTtfbMs - 1);
            // With upperTtfbMs 1001, b is 1000; a TTFB of 1 ms gives a = 1000 and weight 1, so the
            // fraction stays as is, while smaller gaps to the upper bound raise it.
            double b = timeToFirstByteWeightedPolicy.upperTtfbMs- 1;
            weight = Math.log(a) / Math.log(b);
            // Adds (1 - weight) of the fraction, so a weight of 0.9 raises the fraction by 10
            // percent.
            bandwidthFraction += (bandwidthFraction * (1 - weight));
        } else if (ttfbMs <= (timeToFirstByteWeightedPolicy.upperTtfbMs - 1)) {
            // High TTFB - decrease fraction. As TTFB moves further away from the upper bound, the returned weight increases
            double a = Math.min(timeToFirstByteWeightedPolicy.upperTtfbMs - ttfbMs, timeToFirstByteWeightedPolicy.upperTtfbMs - 1);
            double b = timeToFirstByteWeightedPolicy.upperTtfbMs - 1;
            // With upperTtfbMs 1001 and a TTFB of 901 ms, a = 100 and weight is about 0.67; at
            // 1000 ms a is 1 and the weight, and so the fraction, drops to 0.
            weight = Math.log(a) / Math.log(b);
            bandwidthFraction *= weight;
        } else if (ttfbMs > (timeToFirstByteWeightedPolicy.upperTtfbMs - 1)) {
            // Extreme TTFB - set fraction to 0
            bandwidthFraction = 0;
        }
        return bandwidthFraction;
    }

    /**
     * Gets the average of the given weighted latency fraction & weighted buffer health fraction. If both arguments
     * are not weighted, the given bandwidthFraction is returned
     * @return the default bandwidth fraction, weighted latency fraction, weighted buffer-health fraction or the averaged weighted latency & weighted buffer health fraction
     */
    private double weightedBandwidthFraction(final double weightedLatencyFraction, final double weightedBufferHealthFraction, final double defaultFraction) {
        // If both weighted fractions are valid, return their average
        if (weightedLatencyFraction != Double.MIN_VALUE && weightedBufferHealthFraction != Double.MIN_VALUE) {
            // The two weightings are averaged with equal weight whenever both policies produced a
            // value.
            return (weightedLatencyFraction + weightedBufferHealthFraction) / 2.0;
        } else if (weightedLatencyFraction != Double.MIN_VALUE) {
            return weightedLatencyFraction;
        } else if (weightedBufferHealthFraction != Double.MIN_VALUE) {
            return weightedBufferHealthFraction;
        } else {
            return defaultFraction;
        }
    }

    /**
     * The playback speed is used as the base fraction that both policies weight.
     */
    public float computeWeightedFraction(final BandwidthMeter bandwidthMeter, final long bufferedDurationUs, final float playbackSpeed) {
        final long ttfb = bandwidthMeter.getTimeToFirstByteEstimateUs();
        return (float) weightedBandwidthFraction(weightLatencyIntoBandwidthFraction(ttfb, playbackSpeed), weightBufferHealthIntoBandwidthFraction(bufferedDurationUs, playbackSpeed), playbackSpeed);
    }

    private BandwidthFractionWeightedPolicies(final @Nullable TimeToFirstByteWeightedPolicy timeToFirstByteWeightedPolicy, final @Nullable BufferHealthWeightedPolicy bufferHealthWeightedPolicy) {
        this.timeToFirstByteWeightedPolicy = timeToFirstByteWeightedPolicy;
        this.bufferHealthWeightedPolicy = bufferHealthWeightedPolicy;
    }

    public static class Builder {

        @Nullable
        private TimeToFirstByteWeightedPolicy timeToFirstByteWeightedPolicy;

        @Nullable
        private BufferHealthWeightedPolicy bufferHealthWeightedPolicy;

        public BandwidthFractionWeightedPolicies build() {
            return new BandwidthFractionWeightedPolicies(timeToFirstByteWeightedPolicy, bufferHealthWeightedPolicy);
        }

        /**
         * @param minDurationMs minimum buffered media duration in milliseconds
         * @param upperDurationMs maximum calculated buffered media duration in milliseconds
         */
        public Builder withBufferHealthWeightedPolicy(final int minDurationMs, final int upperDurationMs) {
            this.bufferHealthWeightedPolicy = new BufferHealthWeightedPolicy(minDurationMs, upperDurationMs);
            return this;
        }

        /**
         * @param lowerTtfbMs minimum Time-To-First-Byte
         * @param upperTtfbMs maximum Time-To-First-Byte
         */
        public Builder withTimeToFirstByteWeightedPolicy(final long lowerTtfbMs,final long upperTtfbMs) {
            this.timeToFirstByteWeightedPolicy = new TimeToFirstByteWeightedPolicy(lowerTtfbMs, upperTtfbMs);
            return this;
        }
    }

    private static final class BufferHealthWeightedPolicy {
        boolean isActive;
        private final int minDurationMs;
        private final int upperDurationMs;

        public BufferHealthWeightedPolicy(final int minDurationMs, final int upperDurationMs) {
            this.isActive = false;
            this.minDurationMs = minDurationMs;
            this.upperDurationMs = upperDurationMs;
        }
    }

    private static final class TimeToFirstByteWeightedPolicy {
        private final long lowerTtfbMs;
        private final long upperTtfbMs;

        public TimeToFirstByteWeightedPolicy(final long lowerTtfbMs, final long upperTtfbMs) {
            this.lowerTtfbMs = lowerTtfbMs;
            this.upperTtfbMs = upperTtfbMs;
        }
    }
}
