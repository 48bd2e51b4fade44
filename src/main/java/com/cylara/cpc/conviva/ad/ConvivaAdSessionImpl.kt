/*
 * Wraps a Conviva ad analytics object, built from the given video analytics, and forwards ad
 * errors and metrics to it until the session is released. start sets the player info, reports the
 * ad start and schedules a release on the scheduler one second after the ad's duration. Release
 * happens once, from that timer or from stop, and reports a stopped state, the ad end and the
 * delegate release. After that, start and both report methods return without calling the delegate.
 */
package com.cylara.cpc.conviva.ad

import android.content.Context
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import io.reactivex.disposables.Disposable
import app.logging.Log2
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "Conviva-AdSession"

class ConvivaAdSessionImpl(
    context: Context,
    videoAnalytics: ConvivaVideoAnalytics,
    private val scheduler: Scheduler,
) : ConvivaAdSession {

    private val delegate = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
    /**
     * Lets the release sequence run once even if the timer and stop race each other.
     */
    private val isReleased = AtomicBoolean(false)
    /**
     * Pending timed release. Each start replaces it, and it is null until start first runs.
     */
    private var releaseAction: Disposable? = null

    private fun release() {
        Log2.verbose(TAG, "[release] #conviva; isReleased: %s", isReleased)
        // compareAndSet admits exactly one caller, so later calls only log.
        if (isReleased.compareAndSet(false, true)) {
            delegate.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED)
            delegate.reportAdEnded()
            delegate.release()
        }
    }

    private fun scheduleRelease(adDurationInSeconds: Int) {
        Log2.verbose(TAG, "[scheduleRelease] #conviva; isReleased: %s, adDurationInSeconds: %s", isReleased, adDurationInSeconds)
        // Cancels any earlier timer so that a repeated start does not release at the old deadline.
        releaseAction?.dispose()
        // The delay is the duration plus one second, so a 30 s ad releases after 31 s.
        releaseAction = scheduler.scheduleDirect({
            Log2.trace(TAG, "[scheduleRelease] #conviva; triggered; isReleased: %s", isReleased)
            this.release()
        }, adDurationInSeconds.toLong() + 1, TimeUnit.SECONDS)
    }

    override fun reportAdError(errorMessage: String, severity: ConvivaSdkConstants.ErrorSeverity) {
        Log2.info(TAG, "[reportAdError] #conviva; isReleased: %s, errorMessage: %s, severity: %s", isReleased, errorMessage, severity)
        if (isReleased.get()) return
        delegate.reportAdError(errorMessage, severity)
    }

    override fun reportAdMetric(key: String, value: Any) {
        Log2.verbose(TAG, "[reportAdMetric] #conviva; isReleased: %s, key: %s, value: %s", isReleased, key, value)
        if (isReleased.get()) return
        delegate.reportAdMetric(key, value)
    }

    override fun start(adDurationInSeconds: Int, adPlayerInfo: Map<String, Any>, adInfo: Map<String, Any>) {
        Log2.warn(TAG, "[start] #conviva; isReleased: %s, adDurationInSeconds: %s, adPlayerInfo: %s, adInfo: %s", isReleased, adDurationInSeconds, adPlayerInfo, adInfo)
        if (isReleased.get()) return
        delegate.setAdPlayerInfo(adPlayerInfo)
        delegate.reportAdStarted(adInfo)
        scheduleRelease(adDurationInSeconds)
    }

    override fun stop() {
        Log2.warn(TAG, "[stop] #conviva; isReleased: %s", isReleased)
        // Cancels the pending timer before releasing now. This also works when start never ran and
        // the field is still null.
        releaseAction?.dispose()
        release()
    }
}
