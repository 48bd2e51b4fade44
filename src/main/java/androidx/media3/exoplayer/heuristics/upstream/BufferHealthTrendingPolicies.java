package androidx.media3.exoplayer.heuristics.upstream;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.TrendCalculator;

import java.util.Arrays;

/**
 * A set of policies that determine whether the buffered media is declining, based on simple trend
 * assessments of the buffer size.
 *
 * <p>These are similar in concept to {@link BandwidthFractionWeightedPolicies}, except that they
 * trigger off of the decline of the currently buffered media. This decline is measured in the form
 * of <em>buffer loss</em> - the change in buffer size over a period of time. The buffer size is
 * sampled through {@link #update(long)}, and a policy matches when the buffer loss reaches
 * {@link BufferHealthTrendingPolicy#bufferLossMs} over the interval
 * {@link BufferHealthTrendingPolicy#trendDurationSec}.
 *
 * <p>Policies are checked in descending order of their bitrate drop percentage, and only the first
 * policy matching a given buffer size is returned.
 */
public class BufferHealthTrendingPolicies {
  private final BufferHealthTrendingPolicy[] policies;
  private final TrendCalculator trendCalculator;

  /**
   * Uses the default clock; the package-private overload accepts another clock so the trend timing
   * can be controlled.
   */
  public BufferHealthTrendingPolicies(BufferHealthTrendingPolicy... policies) {
    this(Clock.DEFAULT, policies);
  }

  BufferHealthTrendingPolicies(Clock clock, BufferHealthTrendingPolicy... policies) {
    this.trendCalculator = new TrendCalculator(clock);
    this.policies = policies;
    // The caller's array is sorted in place and kept without a copy, so the order seen by find
    // depends on it not being reordered afterwards. A varargs call with no policies leaves the
    // array empty and find then always returns null.
    Arrays.sort(this.policies);
  }

  /**
   * Finds and returns the first matching policy whose {@link
   * BufferHealthTrendingPolicy#maxBufferedDurationMs} is not exceeded, or null if none matches.
   */
  @Nullable
  public BufferHealthTrendingPolicy find(long bufferedDurationUs) {
    // Policies hold millisecond thresholds, so the microsecond input is converted before any
    // comparison.
    long bufferedDurationMs = Util.usToMs(bufferedDurationUs);
    for (BufferHealthTrendingPolicy policy : policies) {
      // A policy only applies while the buffer is at or below its ceiling; a fuller buffer skips
      // it without computing any trend.
      if (bufferedDurationMs > policy.maxBufferedDurationMs) {
        continue;
      }

      // The trend is computed once per candidate policy, since each policy can observe a different
      // window in seconds.
      long currentBufferTrendUs = trendCalculator.computeFor(policy.trendDurationSec);
      long currentBufferTrendMs = Util.usToMs(currentBufferTrendUs);

      // A shrinking buffer gives a negative trend, so the loss is compared as a negative bound.
      // For example, with bufferLossMs of 2000 a trend of -2500 ms matches while -1500 ms does
      // not.
      if (currentBufferTrendMs <= policy.bufferLossMs * -1) {
        return policy;
      }
    }
    return null;
  }

  /** Fully resets the state of the internal trend calculator. */
  public void reset() {
    trendCalculator.reset();
  }

  /** Updates the rolling buffer size. */
  public void update(long currentBufferSizeUs) {
    trendCalculator.update(currentBufferSizeUs);
  }

  /**
   * A buffer trending policy.
   *
   * <p>If the current buffer size is larger than the {@link #maxBufferedDurationMs}, then the
   * policy is not used, and the next one is sought. If the current buffer loss reaches the
   * configured {@link #bufferLossMs}, then the policy matches.
   */
  public static class BufferHealthTrendingPolicy implements Comparable<BufferHealthTrendingPolicy> {
    final int trendDurationSec;
    final long bufferLossMs;
    final long maxBufferedDurationMs;
    public final float bitrateDropPercentage;

    /**
     * Creates the policy.
     *
     * @param trendDurationSec The time-interval to observe the size of the buffer, in seconds.
     * @param bufferLossMs If the buffer shrinks by at least this value over the course of {@code
     *     trendDurationSec}, then the policy matches.
     * @param maxBufferedDurationMs If the current buffered amount of media is larger than this
     *     value, then this policy is skipped and the next one is searched.
     * @param bitrateDropPercentage The bitrate drop percentage, between 0 and 1, associated with
     *     this policy.
     */
    public BufferHealthTrendingPolicy(
        int trendDurationSec,
        long bufferLossMs,
        long maxBufferedDurationMs,
        @FloatRange(from = 0, to = 1) float bitrateDropPercentage) {
      this.trendDurationSec = trendDurationSec;
      this.bufferLossMs = bufferLossMs;
      this.maxBufferedDurationMs = maxBufferedDurationMs;
      this.bitrateDropPercentage = bitrateDropPercentage;
    }

    @Override
    public String toString() {
      return "BufferHealthTrendingPolicy{"
          + "trendDurationSec="
          + trendDurationSec
          + ", bufferLossMs="
          + bufferLossMs
          + ", maxBufferedDurationMs="
          + maxBufferedDurationMs
          + ", bitrateDropPercentage="
          + bitrateDropPercentage
          + '}';
    }

    @Override
    public int compareTo(BufferHealthTrendingPolicy that) {
      // The comparison is negated so that Arrays.sort yields the largest bitrate drop first,
      // making find return the strongest matching policy.
      return Float.compare(this.bitrateDropPercentage, that.bitrateDropPercentage)
          * -1; // descending
    }
  }
}
