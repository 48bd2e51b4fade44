package com.comcast.helio.api.player

import android.util.Log
import androidx.annotation.IntDef
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.PlayerErrorEvent
import com.comcast.helio.subscription.UnknownException
import com.comcast.helio.subscription.WarningEvent

/**
 * This class is an implementation of two states memory-aware load control.
 * First state is LIMITER_MODE - in this mode max buffer available for given player is
 * reduced to some smaller value, so it can buffer less to avoid using
 * more memory. Second state is PANIC_MODE - this state is reached when limiter couldn't clear out
 * memory and player should be given error.
 * Limiter tries to free up memory by resetting allocator.
 */
class MemoryLimiterLoadControl internal constructor(
    private val wrapper: DefaultLoadControl,
    private val eventSubscriptionManager: EventSubscriptionManager?,
    private val runtime: Runtime = Runtime(),
    private val clock: Clock = Clock(),
) : LoadControl by wrapper {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY)
    @IntDef(value = [NORMAL_MODE, LIMITER_MODE, PANIC_MODE])
    annotation class Mode

    /**
     * Gives access to the memory figures of the JVM runtime.
     */
    internal class Runtime {
        fun freeMemory(): Long = java.lang.Runtime.getRuntime().freeMemory()

        fun maxMemory(): Long = java.lang.Runtime.getRuntime().maxMemory()

        fun totalMemory(): Long = java.lang.Runtime.getRuntime().totalMemory()
    }

    /**
     * Provides the current time.
     */
    internal class Clock {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

    private val allocator = wrapper.allocator as DefaultAllocator

    private val checkPoints = CheckPointQueue(CHECKPOINT_SAMPLES_COUNT)

    /**
     * Max buffered value set when the [LIMITER_MODE] kicks in.
     */
    private var maxLimitedBufferMs: Long = UNSET

    /**
     * Average available memory at or below which [LIMITER_MODE] is entered.
     * */
    private val LIMITER_MODE_THRESHOLD = (runtime.maxMemory() * LIMITER_MODE_THRESHOLD_MULTIPLIER).toLong()

    /**
     * Average available memory above which [LIMITER_MODE] may be left.
     * */
    private val NORMAL_MODE_THRESHOLD = (runtime.maxMemory() * NORMAL_MODE_THRESHOLD_MULTIPLIER).toLong()

    /**
     * Whether the allocator still has to be trimmed after entering [LIMITER_MODE].
     */
    private var waitingToTrimAllocator = false

    /**
     * Current [Mode]
     */
    @Mode
    private var mode = NORMAL_MODE

    /**
     * Point in time of the last stored check point.
     */
    private var lastCheckPoint = 0L

    /**
     * Helps to keep track for how long player has been in [LIMITER_MODE]
     */
    private var lastLimiterInPlaceTimestamp: Long = UNSET

    /**
     * Counts how many times player tried to set [PANIC_MODE] but it did not enter it yet.
     */
    private var panicDetectionCounter = UNSET

    /**
     * This method is called to check whether more buffering space is available for the player and
     * if limiter should be in place (read comments in class description).
     */
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        val bufferedDurationUs = parameters.bufferedDurationUs
        createCheckPoint()
        val checkPoint = checkPoints.last()

        val makeRegularRequest = {
            wrapper.shouldContinueLoading(parameters)
        }

        return when {
            // Until half the sample window (10 of 20 samples, about 5 s at one sample per 500 ms)
            // is filled, the average is too noisy to act on, so the wrapped control decides alone.
            checkPoints.size < CHECKPOINT_SAMPLES_COUNT / 2 -> makeRegularRequest()
            // Once entered, PANIC_MODE is never left by this class: loading stops for good.
            mode == PANIC_MODE -> false
            // Panic checks are skipped while an allocator trim is still pending, so the first trim
            // after entering LIMITER_MODE gets a chance to free memory before panic is counted.
            checkPoints.average() <= PANIC_MODE_THRESHOLD && !waitingToTrimAllocator -> {
                maybeEnterPanicMode(checkPoint)
            }
            mode == LIMITER_MODE -> {
                applyLimiterMode(checkPoint, bufferedDurationUs, makeRegularRequest)
            }
            else -> maybeEnterLimiterMode(checkPoint, makeRegularRequest)
        }
    }

    override fun onTracksSelected(
        parameters: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection?>,
    ) {
        wrapper.onTracksSelected(parameters, trackGroups, trackSelections)
    }

    override fun shouldStartPlayback(parameters: LoadControl.Parameters): Boolean {
        return wrapper.shouldStartPlayback(parameters)
    }

    private fun applyLimiterMode(
        checkPoint: CheckPoint,
        bufferedDurationUs: Long,
        makeRegularRequest: () -> Boolean,
    ): Boolean = when {
        // The buffer cap is checked before the pending trim, so a trim waits until buffered media
        // drops below maxLimitedBufferMs.
        Util.usToMs(bufferedDurationUs) >= maxLimitedBufferMs -> false
        waitingToTrimAllocator -> {
            // The trim happens only once per entry into LIMITER_MODE, and the restore timer starts
            // from this moment, not from entry.
            allocator.reset()
            waitingToTrimAllocator = false
            lastLimiterInPlaceTimestamp = clock.currentTimeMillis()
            eventSubscriptionManager?.handleEvent(
                WarningEvent(
                    null,
                    MemoryLimiterInPlaceException(
                        availableMemory = checkPoint.available,
                        limiterThreshold = maxLimitedBufferMs,
                    ),
                ),
            )
            false
        }
        // Between LIMITER_MODE_THRESHOLD and NORMAL_MODE_THRESHOLD the limiter stays in place;
        // this gap (5% to 12.5% of max memory) is the hysteresis.
        checkPoints.average() <= NORMAL_MODE_THRESHOLD -> makeRegularRequest()
        else -> {
            // The wrapped call is made before any mode change so the wrapped control sees every
            // request even while the limiter is active.
            val makeRegularRequestResult = makeRegularRequest() // Always make wrapped call
            panicDetectionCounter = 0 // Reset panic detection counter
            val elapsedTime = clock.currentTimeMillis() - lastLimiterInPlaceTimestamp
            // Normal mode is restored only after more than 5 minutes of healthy memory since the
            // trim; an UNSET timestamp means the trim has not run yet.
            if (lastLimiterInPlaceTimestamp != UNSET && elapsedTime > RESTORE_LIMITER_MINIMUM_TIME_MS) {
                Log.w(
                    TAG,
                    "Exiting LIMITER_MODE. Buffer was restored to ${wrapper.maxBufferMs}.",
                )
                mode = NORMAL_MODE
                maxLimitedBufferMs = UNSET
                lastLimiterInPlaceTimestamp = UNSET
                eventSubscriptionManager?.handleEvent(
                    WarningEvent(
                        null,
                        MemoryLimiterRestoredException(
                            availableMemory = checkPoint.available,
                            restoredMemory = wrapper.maxBufferMs,
                        ),
                    ),
                )
            }
            makeRegularRequestResult
        }
    }

    private fun maybeEnterLimiterMode(checkPoint: CheckPoint, makeRegularRequest: () -> Boolean): Boolean {
        val available = checkPoint.available
        val averageAvailable = checkPoints.average()
        if (averageAvailable <= LIMITER_MODE_THRESHOLD) {
            mode = LIMITER_MODE
            waitingToTrimAllocator = true
            // Example: with minBufferMs 50000 the cap becomes 62500 ms.
            maxLimitedBufferMs = (wrapper.minBufferMs * LIMITER_BUFFER_MULTIPLIER).toLong()
            Log.w(
                TAG,
                "Entered LIMITER_MODE. Low memory avg $averageAvailable avail $available.Buffer limited to $maxLimitedBufferMs.",
            )
            return false
        }

        return makeRegularRequest()
    }

    private fun maybeEnterPanicMode(checkPoint: CheckPoint): Boolean {
        // The counter starts at UNSET (-1), so the first panic detection brings it to 0 and error
        // reporting needs four detections; after a reset to 0 by recovery it needs three.
        ++panicDetectionCounter
        allocator.reset()
        // Each detection resets the allocator and asks for a collection, giving memory a chance to
        // recover before the error is raised.
        System.gc()

        return if (panicDetectionCounter < MAX_PANIC_MODE_DETECTION_COUNT) {
            Log.w(TAG, "In PANIC_MODE. Memory available $checkPoint: $panicDetectionCounter attempts")
            false
        } else {
            Log.e(TAG, "Throw PANIC_MODE. Not enough memory available $checkPoint")
            mode = PANIC_MODE
            eventSubscriptionManager?.handleEvent(
                PlayerErrorEvent(
                    null,
                    UnknownException(NotEnoughMemoryException(checkPoint.available)),
                ),
            )
            false
        }
    }

    private fun createCheckPoint() {
        val now = clock.currentTimeMillis()
        // Samples are taken at most once per 500 ms however often loading is polled, so the
        // 20-sample window covers about 10 s.
        if (now - lastCheckPoint >= CHECKPOINT_SAMPLES_RATE) {
            val maxMemory = runtime.maxMemory()
            // Available memory is the heap headroom: unallocated heap plus free space in the
            // allocated heap. Example: max 512 MB, total 300 MB, free 40 MB gives 252 MB.
            val availableMemory = maxMemory - runtime.totalMemory() + runtime.freeMemory()
            val checkPoint = checkPoints.obtainOrCreate(now, availableMemory)
            checkPoints.add(checkPoint)
            lastCheckPoint = now
        }
    }

    companion object {
        internal const val CHECKPOINT_SAMPLES_COUNT = 20
        internal const val CHECKPOINT_SAMPLES_RATE = 500L // ms
        /**
         * Panic is judged on an absolute 512 KiB of average available memory, unlike the other
         * thresholds, which scale with max memory.
         */
        internal const val PANIC_MODE_THRESHOLD = 524288
        internal const val LIMITER_BUFFER_MULTIPLIER = 1.25
        internal const val RESTORE_LIMITER_MINIMUM_TIME_MS = 300_000L // 5 minutes.
        internal const val MAX_PANIC_MODE_DETECTION_COUNT = 3L
        internal const val NORMAL_MODE_THRESHOLD_MULTIPLIER = 0.125
        internal const val LIMITER_MODE_THRESHOLD_MULTIPLIER = 0.05

        // IntDef constants
        private const val NORMAL_MODE = 0
        private const val LIMITER_MODE = 1
        private const val PANIC_MODE = 2

        private const val UNSET = -1L
        private val TAG = MemoryLimiterLoadControl::class.java.simpleName
    }
}
