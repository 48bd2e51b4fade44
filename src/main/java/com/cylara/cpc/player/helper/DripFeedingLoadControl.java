package com.cylara.cpc.player.helper;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;

/**
 * {@link LoadControl} implementation that implements a drip feeding algorithm to load content. This implementation tries to buffer a target size of contents
 * that will be determined by the tracks that are selected. For each track type the buffer size is defined in the {@link #getDefaultBufferSize} method.
 * The minimum and maximum buffer durations are multiplied by the scale up factor specified in {@code scaleUpFactor}.
 */
public class DripFeedingLoadControl implements LoadControl {

    /**
     * The min and max defaults are multiplied by scaleUpFactor in the constructor. The
     * playback-start thresholds are not scaled.
     */
    public static final int DEFAULT_MAX_BUFFER_MS = 30_000;
    public static final int DEFAULT_MIN_BUFFER_MS = 15_000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    public static final int DEFAULT_SCALE_UP_FACTOR = 1;
    /**
     * The default PriorityTaskManager priority used for registration when loading.
     */
    public static final int LOADING_PRIORITY = 0;
    /**
     * Always -1 and never read here.
     */
    private final int targetBufferBytesOverwrite;
    @Nullable
    private final Handler handler;
    @Nullable
    private final DripFeedingListener dripFeedingListener;
    private final DefaultAllocator allocator;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    private final int scaleUpFactor;
    @Nullable
    private final PriorityTaskManager priorityTaskManager;
    private final boolean optimizeDripFeedingLd;
    private int targetBufferSize;
    private boolean isBuffering;
    private boolean hasVideo;

    /**
     * Constructs a new instance.
     *
     * @param allocator                    The {@link DefaultAllocator} to obtain allocations from during playback.
     * @param minBufferMs                  The minimum duration of media that the player will attempt to  ensure is buffered at all times, in milliseconds.
     * @param maxBufferMs                  The maximum duration of media that the player will attempt  to buffer, in milliseconds.
     * @param bufferForPlaybackMs          The duration of media that must be buffered for playback to  start or resume following a user action such as a seek, in milliseconds.
     * @param bufferForPlaybackAfterRebufferMs The default duration of media that must be buffered for playback to resume after a rebuffer, in milliseconds. A rebuffer is defined to be caused by buffer depletion rather than a user action.
     * @param scaleUpFactor                The factor by which the minimum and maximum buffer durations are multiplied.
     * @param priorityTaskManager          The {@link PriorityTaskManager} to register for loading. if null the  player will not register for loading.
     * @param handler                      The handler to use to report the DripFeeding algorithm state.
     * @param dripFeedingListener          The {@link DripFeedingListener} that listen to the DripFeeding events. null is the value if the client want to bypass this listener.
     */
    public DripFeedingLoadControl(
            DefaultAllocator allocator,
            int minBufferMs,
            int maxBufferMs,
            long bufferForPlaybackMs,
            long bufferForPlaybackAfterRebufferMs,
            int scaleUpFactor,
            @Nullable PriorityTaskManager priorityTaskManager,
            @Nullable Handler handler,
            @Nullable DripFeedingListener dripFeedingListener) {

        this.targetBufferBytesOverwrite = -1;
        this.allocator = allocator;
        this.scaleUpFactor = scaleUpFactor;
        // The 1000L literal promotes the arithmetic to long only after minBufferMs * scaleUpFactor
        // has been computed as int. Example: 15_000 ms with factor 2 gives 30_000_000 µs.
        this.minBufferUs = minBufferMs * scaleUpFactor * 1000L;
        this.maxBufferUs = maxBufferMs * scaleUpFactor * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        this.priorityTaskManager = priorityTaskManager;
        this.handler = handler;
        this.dripFeedingListener = dripFeedingListener;
        // Read once at construction, so a flag change applies only to new instances.
        this.optimizeDripFeedingLd = LaunchDarklyManager.optimizeDripFeeding();
    }


    public DripFeedingLoadControl(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs, int scaleUpFactor, @Nullable Handler handler, @Nullable DripFeedingListener dripFeedingListener) {
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                minBufferMs, maxBufferMs,
                bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                scaleUpFactor,
                null,
                handler, dripFeedingListener);
    }


    public DripFeedingLoadControl(@Nullable Handler handler, @Nullable DripFeedingListener dripFeedingListener, int scaleUpFactor) {
        this(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_MS, DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
                scaleUpFactor,
                handler, dripFeedingListener);
    }

    /**
     * Byte budgets per track type are multiples of 131072 (128 KiB). Video is 1000 units, about
     * 125 MiB. An unknown track type throws.
     */
    private static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_DEFAULT:
                return 131072 * 1101;
            case C.TRACK_TYPE_AUDIO:
                return 131072 * 100;
            case C.TRACK_TYPE_VIDEO:
                return 131072 * 1000;
            case C.TRACK_TYPE_TEXT:
                return 131072;
            case C.TRACK_TYPE_METADATA:
                return 131072;
            case C.TRACK_TYPE_CAMERA_MOTION:
                return 131072;
            case C.TRACK_TYPE_NONE:
                return 0;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Renderers and selections are parallel arrays, so index i of one matches index i of the
     * other.
     */
    private static boolean hasVideo(Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].getTrackType() == C.TRACK_TYPE_VIDEO && trackSelectionArray[i] != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the allocator's buffers and clears only the buffering state.
     */
    @Override
    public void onPrepared() {
        reset(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelectionArray) {
        // hasVideo is stored here but not read elsewhere in this class.
        hasVideo = hasVideo(renderers, trackSelectionArray);
        targetBufferSize = calculateTargetBufferSize(renderers, trackSelectionArray);
        // Makes the allocator's own budget agree with the byte target used in computeIsBuffering.
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        // Zero means nothing behind the playhead is retained.
        return 0;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    /**
     * The old state must be captured before recomputing so the priority manager sees only
     * transitions.
     */
    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        boolean wasBuffering = isBuffering;
        computeIsBuffering(bufferedDurationUs);
        updatePriorityManager(wasBuffering);
        updateBufferedDuration(bufferedDurationUs);
        return isBuffering;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        long minBufferDurationUs = rebuffering
                ? bufferForPlaybackAfterRebufferUs
                : bufferForPlaybackUs;

        // A non-positive threshold starts playback at once.
        return minBufferDurationUs <= 0
                || bufferedDurationUs >= minBufferDurationUs;
    }

    /**
     * This is hysteresis. Below min it always loads and above max it never loads. Between the two
     * it loads until the allocated bytes reach the track-based target.
     */
    private void computeIsBuffering(long bufferedDurationUs) {

        int bufferTimeState = getBufferTimeState(bufferedDurationUs);
        // targetBufferSize is 0 after reset and before tracks are selected, so between watermarks
        // that counts as reached and loading stops.
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;

        if (bufferTimeState == BELOW_LOW_WATERMARK) {
            isBuffering = true;
        } else if (bufferTimeState == BETWEEN_WATERMARKS) {
            isBuffering = !targetBufferSizeReached;
        } else {
            isBuffering = false;
        }
    }

    private int getBufferTimeState(long bufferedDurationUs) {
        // Both bounds are inclusive to BETWEEN_WATERMARKS. Exactly maxBufferUs still counts as
        // between.
        return bufferedDurationUs > maxBufferUs ? ABOVE_HIGH_WATERMARK : (
                bufferedDurationUs < minBufferUs ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS
        );
    }

    private void updateBufferedDuration(final long bufferedDurationUs) {

        if (dripFeedingListener != null && handler != null) {
            // The listener is called on the handler's thread, not the loading thread. Both the
            // handler and the listener are required.
            handler.post(() -> dripFeedingListener.onBufferedDurationSample(bufferedDurationUs));
        }
    }

    /**
     * Counts only renderers with a selected track and sums their budgets as int. Protected so
     * subclasses can change the sizing.
     */
    protected int calculateTargetBufferSize(Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelectionArray[i] != null) {
                targetBufferSize += getDefaultBufferSize(renderers[i].getTrackType());
            }
        }

        return targetBufferSize;
    }

    private void updatePriorityManager(boolean wasBuffering) {
        // Only changes trigger add or remove, so each add is paired with one remove.
        if (priorityTaskManager != null && isBuffering != wasBuffering) {
            if (isBuffering) {
                priorityTaskManager.add(LOADING_PRIORITY);
            } else {
                priorityTaskManager.remove(LOADING_PRIORITY);
            }
        }
    }

    private void reset(boolean resetAllocator) {
        targetBufferSize = 0;
        // Releases a registration left from an active buffering state so the task manager is not
        // left holding this priority.
        if (priorityTaskManager != null && isBuffering) {
            priorityTaskManager.remove(LOADING_PRIORITY);
        }

        isBuffering = false;
        if (resetAllocator) {
            allocator.reset();
        }
    }

    private static final int ABOVE_HIGH_WATERMARK = 0;
    private static final int BETWEEN_WATERMARKS = 1;
    private static final int BELOW_LOW_WATERMARK = 2;
}
