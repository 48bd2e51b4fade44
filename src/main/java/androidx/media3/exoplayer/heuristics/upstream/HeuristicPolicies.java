/*
 * Bundles an optional BandwidthFractionWeightedPolicies and an optional
 * BufferHealthTrendingPolicies into one holder whose fields never change after construction, and
 * creates it only through the nested Builder. A field stays null when its Builder setter is never
 * called, so readers must check each one before use.
 */
package androidx.media3.exoplayer.heuristics.upstream;

import androidx.annotation.Nullable;

public class HeuristicPolicies {
  @Nullable public final BandwidthFractionWeightedPolicies bandwidthFractionWeightedPolicies;
  @Nullable public final BufferHealthTrendingPolicies bufferHealthTrendingPolicies;

  /**
   * Private, so the Builder is the only way to create an instance.
   */
  private HeuristicPolicies(
      @Nullable BandwidthFractionWeightedPolicies bandwidthFractionWeightedPolicies,
      @Nullable BufferHealthTrendingPolicies bufferHealthTrendingPolicies) {
    this.bandwidthFractionWeightedPolicies = bandwidthFractionWeightedPolicies;
    this.bufferHealthTrendingPolicies = bufferHealthTrendingPolicies;
  }

  /** Allows the creation of {@link HeuristicPolicies} with any set of policies. */
  public static class Builder {
    @Nullable private BandwidthFractionWeightedPolicies bandwidthFractionWeightedPolicies;
    @Nullable private BufferHealthTrendingPolicies bufferHealthTrendingPolicies;

    /** Sets the {@link BandwidthFractionWeightedPolicies} for this set of policies. */
    public Builder withBandwidthFractionWeightedPolicies(
        BandwidthFractionWeightedPolicies bandwidthFractionWeightedPolicies) {
      // A later call replaces the earlier value, so the last one set wins.
      this.bandwidthFractionWeightedPolicies = bandwidthFractionWeightedPolicies;
      return this;
    }

    /** Sets the {@link BufferHealthTrendingPolicies} for this set of policies. */
    public Builder withBufferHealthTrendingPolicies(
        BufferHealthTrendingPolicies bufferHealthTrendingPolicies) {
      this.bufferHealthTrendingPolicies = bufferHealthTrendingPolicies;
      return this;
    }

    /**
     * Each call returns a new holder that shares the same policy objects the Builder holds, not
     * copies of them.
     */
    public HeuristicPolicies build() {
      return new HeuristicPolicies(bandwidthFractionWeightedPolicies, bufferHealthTrendingPolicies);
    }
  }
}
