package androidx.media3.exoplayer.trackselection;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.seamless.ExoResolution;
import androidx.media3.exoplayer.trackselection.seamless.ExoVideoQualitySelector;
import androidx.media3.exoplayer.util.RunAfter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A base class for an adaptive {@link ExoTrackSelection}. Its formats can be capped by the maximum
 * bitrate and resolution of an {@link ExoVideoQualitySelector}, and its state can be reported to
 * listeners as an immutable {@link AdaptiveTrackSelectionInfo} snapshot.
 */
public abstract class AdaptiveBaseTrackSelection extends BaseTrackSelection {

  private final EventListener.EventDispatcher eventDispatcher = new EventListener.EventDispatcher();
  @Nullable protected final ExoVideoQualitySelector videoQualitySelector;

  /**
   * The currently capped format index, or {@link C#INDEX_UNSET} if there is no cap.
   */
  private int currentCappedFormatIndex = C.INDEX_UNSET;

  /**
   * The currently capped bitrate.
   */
  @Nullable private Integer currentMaxBitrateCap = null;

  /**
   * The currently capped resolution.
   */
  @Nullable private ExoResolution currentMaxResolutionCap = null;

  public AdaptiveBaseTrackSelection(
      TrackGroup group, int[] tracks, int type, @Nullable ExoVideoQualitySelector videoSelector) {
    this(group, tracks, type, true, videoSelector);
  }

  public AdaptiveBaseTrackSelection(
      TrackGroup group,
      int[] tracks,
      int type,
      boolean allowRandomizedOrdering,
      @Nullable ExoVideoQualitySelector videoSelector) {
    super(group, tracks, type, allowRandomizedOrdering);

    // The video quality selector is only kept for a selection type of 0.
    videoQualitySelector = (type != 0) ? null : videoSelector;
  }

  public void addListener(Handler handler, EventListener listener) {
    eventDispatcher.addListener(handler, listener);
  }

  /**
   * Computes the cap format index, given the current quality constraints.
   *
   * @param currentMaxBitrateCap The {@link Integer} cap for the bitrate. Can be {@code null}.
   * @param currentMaxResolutionCap The {@link ExoResolution} cap for the resolution. Can be {@code
   *     null}.
   * @return The index of the first format meeting both caps, the last index if no format meets
   *     them, or {@link C#INDEX_UNSET} if there are no caps.
   */
  protected final int getCappedIndex(
      @Nullable Integer currentMaxBitrateCap, @Nullable ExoResolution currentMaxResolutionCap) {
    // With neither cap the cache is cleared too, so a later call with caps always rescans.
    if (currentMaxBitrateCap == null && currentMaxResolutionCap == null) {
      // no constraints
      this.currentMaxBitrateCap = null;
      this.currentMaxResolutionCap = null;
      currentCappedFormatIndex = C.INDEX_UNSET;
      return C.INDEX_UNSET;
    }

    // When both caps equal the cached ones the earlier result is reused without scanning the
    // formats again.
    if (Util.areEqual(currentMaxBitrateCap, this.currentMaxBitrateCap)
        && Util.areEqual(currentMaxResolutionCap, this.currentMaxResolutionCap)) {
      return currentCappedFormatIndex;
    }

    int maxIndex = 0;
    // Formats are scanned from index 0 and the first one meeting both caps wins, so this relies on
    // the formats being ordered from highest to lowest quality.
    for (int i = 0; i < length; i++) {
      // get the format
      Format format = getFormat(i);
      boolean isBelowMaxBitrate =
          currentMaxBitrateCap == null || currentMaxBitrateCap >= format.bitrate;

      boolean isBelowMaxOrientationDimensions =
          (currentMaxResolutionCap == null
              || (currentMaxResolutionCap.heightPixels >= format.height
                  && (currentMaxResolutionCap.widthPixels == null
                      || currentMaxResolutionCap.widthPixels >= format.width)));

      // must meet both!
      if (isBelowMaxBitrate && isBelowMaxOrientationDimensions) {
        this.currentMaxBitrateCap =
            currentMaxBitrateCap;
        this.currentMaxResolutionCap =
            currentMaxResolutionCap;
        this.currentCappedFormatIndex = i;
        return i;
      }

        // Ends as the last index scanned, so when no format meets the caps the lowest entry is
        // used instead of no track at all. With an empty selection it stays 0.
        maxIndex = i;
    }

    // The caps are cached even on the fallback path so an unchanged request returns the same index
    // next time.
    this.currentMaxBitrateCap = currentMaxBitrateCap;
    this.currentMaxResolutionCap = currentMaxResolutionCap;
    this.currentCappedFormatIndex = maxIndex;
    return maxIndex;
  }

  /**
   * Returns the maximum video bitrate from the {@link ExoVideoQualitySelector}, or null if there
   * is no selector.
   */
  @Nullable
  protected Integer getMaximumBitrate() {
    return videoQualitySelector != null ? videoQualitySelector.getMaximumVideoBitrate() : null;
  }

  /**
   * Returns the maximum video resolution from the {@link ExoVideoQualitySelector}, or null if
   * there is no selector.
   */
  @Nullable
  protected ExoResolution getMaximumResolution() {
    return videoQualitySelector != null ? videoQualitySelector.getMaximumVideoResolution() : null;
  }

  /**
   * Returns the parent (super) length if there is no cap, otherwise the number of tracks from the
   * capped format index onwards.
   */
  @Override
  public final int length() {
    // With a cap at index 2 of 5 formats the reported length is 3, covering only the formats from
    // the cap onwards.
    return currentCappedFormatIndex == C.INDEX_UNSET
        ? super.length()
        : super.length() - currentCappedFormatIndex;
  }

  protected void notifyAdaptiveTrackSelectionChanged(AdaptiveTrackSelectionInfo info) {
    eventDispatcher.notifyAdaptiveTrackSelectionChanged(info);
  }

  protected final void populateExcludedTracks(
      AdaptiveTrackSelectionInfo.Builder builder, long nowMs) {
    // Long.MIN_VALUE means no current time is known, so no track is reported as excluded.
    if (nowMs != Long.MIN_VALUE) {
      for (int i = 0; i < length; i++) {
        if (isTrackExcluded(i, nowMs)) {
          builder.withExcludedTrack(i);
        }
      }
    }
  }

  public void removeListener(EventListener listener) {
    eventDispatcher.removeListener(listener);
  }

  /** Listens for changes of an {@link AdaptiveBaseTrackSelection}. */
  public interface EventListener {

    void onAdaptiveTrackSelectionChanged(AdaptiveTrackSelectionInfo info);

    final class EventDispatcher {

      private final CopyOnWriteArrayList<HandlerAndListener> listeners =
          new CopyOnWriteArrayList<>();

      public void addListener(@NonNull Handler handler, @NonNull EventListener listener) {
        // Removing first keeps at most one registration per listener, so adding it again replaces
        // its handler instead of notifying twice.
        removeListener(listener);
        listeners.add(new HandlerAndListener(handler, listener));
      }

      public void notifyAdaptiveTrackSelectionChanged(AdaptiveTrackSelectionInfo info) {
        for (HandlerAndListener handlerAndListener : listeners) {
          // don't bother posting the lambda if released.
          if (!handlerAndListener.released) {
            handlerAndListener.handler.post(
                () -> handlerAndListener.listener.onAdaptiveTrackSelectionChanged(info));
          }
        }
      }

      public void removeListener(EventListener eventListener) {
        // CopyOnWriteArrayList iterates over a snapshot, so removing entries during this loop does
        // not throw.
        for (HandlerAndListener handlerAndListener : listeners) {
          if (handlerAndListener.listener == eventListener) {
            // Marking the entry released stops any later notify loop that still holds the old
            // snapshot from posting to it.
            handlerAndListener.release();
            listeners.remove(handlerAndListener);
          }
        }
      }

      private static final class HandlerAndListener {

        private final Handler handler;
        private final EventListener listener;

        /**
         * Only ever goes from false to true; an entry is never reused after release.
         */
        private boolean released;

        public HandlerAndListener(Handler handler, EventListener listener) {
          this.handler = handler;
          this.listener = listener;
        }

        public void release() {
          this.released = true;
        }
      }
    }
  }

  /** A factory for creating {@link AdaptiveBaseTrackSelection} instances. */
  public abstract static class Factory implements ExoTrackSelection.Factory {
    @Nullable private RunAfter<AdaptiveBaseTrackSelection> func;

    public AdaptiveBaseTrackSelection.Factory after(RunAfter<AdaptiveBaseTrackSelection> t) {
      this.func = t;
      return this;
    }

    /**
     * Runs the callback registered through after, if any; without one the selection is left as it
     * is.
     */
    protected void continueWith(AdaptiveBaseTrackSelection selection) {
      if (this.func != null) {
        this.func.run(selection);
      }
    }
  }

  /** Immutable report on the current state of the adaptive selection. */
  public static class AdaptiveTrackSelectionInfo {

    /**
     * A builder for {@link AdaptiveTrackSelectionInfo} reports.
     *
     * <p>A builder is created with the group and track indices that the selection concerns.
     */
    public static class Builder {
      private final TrackGroup group;
      private final int[] tracks;
      private final boolean[] excludedTracks;
      private final @C.TrackType int trackType;

      private int idealTrackIndex = C.INDEX_UNSET;
      private int selectedTrackIndex = C.INDEX_UNSET;
      private int cappedTrackIndex = C.INDEX_UNSET;

      private int selectionReason = C.SELECTION_REASON_UNKNOWN;
      /**
       * -1 marks a value as unset in the report, for every numeric field.
       */
      private long allocatedBandwidth = -1L;
      private long totalAllocatableBandwidth = -1L;
      private int bufferedDurationMs = -1;
      private long measuredBandwidth = -1L;
      private float bandwidthFraction = -1f;
      private float bufferHealthTrendBitrateDropPercentage = -1f;

      public Builder(TrackGroup group, int[] tracks) {
        // The track type is taken from the first track's MIME type, so an empty track array is
        // rejected up front.
        Assertions.checkArgument(tracks.length > 0);
        this.group = group;
        this.tracks = tracks;
        // Sized to match tracks, so withExcludedTrack indices must be below tracks.length or the
        // write throws.
        this.excludedTracks = new boolean[tracks.length];
        this.trackType = MimeTypes.getTrackType(group.getFormat(tracks[0]).sampleMimeType);
      }

      public AdaptiveTrackSelectionInfo build() {
        // The excluded-track flags are copied, so later builder calls do not change the built
        // info.
        return new AdaptiveTrackSelectionInfo(
            group,
            tracks,
            excludedTracks.clone(),
            trackType,
            idealTrackIndex,
            selectedTrackIndex,
            cappedTrackIndex,
            selectionReason,
            totalAllocatableBandwidth,
            allocatedBandwidth,
            bufferedDurationMs,
            measuredBandwidth,
            bandwidthFraction,
            bufferHealthTrendBitrateDropPercentage);
      }

      public void reset() {
        // Uses -1, the same value as C.INDEX_UNSET, so a reset builder matches a freshly built
        // one.
        this.idealTrackIndex = -1;
        this.selectedTrackIndex = -1;
        this.cappedTrackIndex = -1;
        this.selectionReason = C.SELECTION_REASON_UNKNOWN;
        this.totalAllocatableBandwidth = -1L;
        this.allocatedBandwidth = -1L;
        this.bufferedDurationMs = -1;
        this.measuredBandwidth = -1L;
        this.bandwidthFraction = -1;
        this.bufferHealthTrendBitrateDropPercentage = -1f;

        // reset the boolean array
        Arrays.fill(excludedTracks, false);
      }

      @CanIgnoreReturnValue
      public Builder withAllocatedBandwidth(long allocatedBandwidth) {
        this.allocatedBandwidth = allocatedBandwidth;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withBandwidthFraction(float bandwidthFraction) {
        this.bandwidthFraction = bandwidthFraction;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withBufHealthTrendBitrateDropPercentage(
          float bufferHealthTrendBitrateDropPercentage) {
        this.bufferHealthTrendBitrateDropPercentage = bufferHealthTrendBitrateDropPercentage;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withBufferedDurationMs(int bufferDurationMs) {
        this.bufferedDurationMs = bufferDurationMs;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withCappedTrackIndex(int index) {
        this.cappedTrackIndex = index;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withExcludedTrack(int index) {
        excludedTracks[index] = true;
        return this;
      }

      public Builder withIdealTrackIndex(int index) {
        this.idealTrackIndex = index;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withMeasuredBandwidth(long measuredBandwidth) {
        this.measuredBandwidth = measuredBandwidth;
        return this;
      }

      public Builder withSelectedTrackIndex(int selectedTrackIndex) {
        this.selectedTrackIndex = selectedTrackIndex;
        return this;
      }

      public Builder withSelectionReason(int selectionReason) {
        this.selectionReason = selectionReason;
        return this;
      }

      @CanIgnoreReturnValue
      public Builder withTotalAllocatableBandwidth(long totalAllocatableBandwidth) {
        this.totalAllocatableBandwidth = totalAllocatableBandwidth;
        return this;
      }
    }

    /** The track group this report applies to. */
    public final TrackGroup group;

    /** The current set of tracks indices to which this stats object applies to. */
    public final int[] tracks;

    /** A boolean array of the same size as {@link #tracks}, indicating if they are excluded. */
    public final boolean[] excludedTracks;

    /** A type of the given tracks. */
    @C.TrackType public final int trackType;

    /**
     * The ideal index in {@link #tracks} of the track which has a bitrate closest to the desired
     * bitrate.
     */
    public final int idealTrackIndex;

    /** The index that an {@link AdaptiveBaseTrackSelection} wishes to select. */
    public final int selectedTrackIndex;

    /** The capped track index considered by an {@link AdaptiveBaseTrackSelection}. */
    public final int cappedTrackIndex;

    /** Type of selection made */
    public final int selectionReason;

    /** The total allocatable bandwidth */
    public final long totalAllocatableBandwidth;

    /** The current allocated bandwidth given to the track selection logic. */
    public final long allocatedBandwidth;

    /** The current buffer duration of the loaded player */
    public final int bufferedDurationMs;

    /** The measured bandwidth. */
    public final long measuredBandwidth;

    /** The most recently used bandwidth fraction, or {@literal -1} if unset. */
    public final float bandwidthFraction;

    /**
     * The most recently used buffer health trend bitrate drop percentage, or {@literal -1} if
     * unset.
     */
    public final float bufferHealthTrendBitrateDropPercentage;

    private AdaptiveTrackSelectionInfo(
        TrackGroup group,
        int[] tracks,
        boolean[] excludedTracks,
        @C.TrackType int trackType,
        int idealTrackIndex,
        int selectedTrackIndex,
        int cappedTrackIndex,
        int selectionReason,
        long totalAllocatableBandwidth,
        long allocatedBandwidth,
        int bufferedDurationMs,
        long measuredBandwidth,
        float bandwidthFraction,
        float bufferHealthTrendBitrateDropPercentage) {
      this.group = group;
      this.tracks = tracks;
      this.excludedTracks = excludedTracks;
      this.trackType = trackType;
      this.idealTrackIndex = idealTrackIndex;
      this.selectedTrackIndex = selectedTrackIndex;
      this.cappedTrackIndex = cappedTrackIndex;
      this.selectionReason = selectionReason;
      this.totalAllocatableBandwidth = totalAllocatableBandwidth;
      this.allocatedBandwidth = allocatedBandwidth;
      this.bufferedDurationMs = bufferedDurationMs;
      this.measuredBandwidth = measuredBandwidth;
      this.bandwidthFraction = bandwidthFraction;
      this.bufferHealthTrendBitrateDropPercentage = bufferHealthTrendBitrateDropPercentage;
    }
  }
}
