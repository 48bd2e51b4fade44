/*
 * Picks how far to drop the bitrate when the buffer is shrinking. update feeds buffered-duration
 * samples into one shared TrendCalculator, and find asks it, for each policy, how much the buffer
 * changed over that policy's trend window. Policies are sorted once at construction by descending
 * bitrateDropPercentage, so find returns the strongest drop whose buffer ceiling and loss
 * threshold both hold, or null when none does.
 */
package com.google.android.exoplayer2.trackselection.heuristics;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public class BufferHealthTrendingPolicies {

    private final TrendCalculator trendCalculator;
    private final BufferHealthTrendingPolicy[] policies;

    @Nullable
    public BufferHealthTrendingPolicy find(final long bufferedDurationUs) {
        final long bufferedDurationMs = Util.usToMs(bufferedDurationUs);

        for (final BufferHealthTrendingPolicy policy : policies) {
            // Matches when the buffer is at or below the ceiling and the trend, converted to
            // milliseconds, shows a loss of at least bufferLossMs; e.g. bufferLossMs 2000 matches
            // a trend of -3000 ms but not one of -1500 ms.
            if (bufferedDurationMs <= policy.maxBufferedDurationMs && Util.usToMs(trendCalculator.computeFor(policy.trendDurationSec)) <= policy.bufferLossMs * -1) {
                return policy;
            }
        }
        // With a positive bufferLossMs this is also the result before any update or while history
        // is too short, because the trend is then 0.
        return null;
    }

    public void update(final long bufferedDurationUs) {
        trendCalculator.update(bufferedDurationUs);
    }

    public BufferHealthTrendingPolicies(final BufferHealthTrendingPolicy... policies) {
        this.trendCalculator = new TrendCalculator(Clock.DEFAULT);
        this.policies = policies;
        // Sorts the varargs array itself, so an array the caller passes directly is reordered too.
        Arrays.sort(this.policies);
    }

    BufferHealthTrendingPolicies(final Clock clock, final BufferHealthTrendingPolicy... policies) {
        this.trendCalculator = new TrendCalculator(clock);
        this.policies = policies;
        Arrays.sort(this.policies);
    }

    public static class BufferHealthTrendingPolicy implements Comparable<BufferHealthTrendingPolicy> {
        /** Duration in seconds used to calculate the buffered duration trend */
        final int trendDurationSec;

        /** Maximum allowed buffered duration loss in milliseconds over the given calculation duration */
        final long bufferLossMs;

        /** Upper buffered duration threshold in milliseconds */
        final long maxBufferedDurationMs;

        /** Bitrate drop percentage */
        public final float bitrateDropPercentage;

        public BufferHealthTrendingPolicy(final int trendDurationSec, final long bufferLossMs, final long maxBufferedDurationMs, @FloatRange(from = 0, to = 1) final float bitrateDropPercentage) {
            this.trendDurationSec = trendDurationSec;
            this.bufferLossMs = bufferLossMs;
            this.maxBufferedDurationMs = maxBufferedDurationMs;
            this.bitrateDropPercentage = bitrateDropPercentage;
        }

        @Override
        public String toString() {
            return "BufferHealthTrendingPolicy{" +
                    "trendDurationSec=" + trendDurationSec +
                    ", bufferLossMs=" + bufferLossMs +
                    ", maxBufferedDurationMs=" + maxBufferedDurationMs +
                    ", bitrateDropPercentage=" + bitrateDropPercentage +
                    '}';
        }

        @Override
        public int compareTo(final BufferHealthTrendingPolicy o) {
            // Negated so that higher drop percentages sort first, which the first-match loop in
            // find relies on.
            return Float.compare(bitrateDropPercentage, o.bitrateDropPercentage) * -1;
        }
    }
}
