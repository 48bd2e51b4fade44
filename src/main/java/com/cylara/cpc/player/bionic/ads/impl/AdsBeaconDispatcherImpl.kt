/*
 * Sends one tracking beacon as a fire-and-forget GET. A blank URL is rejected. Otherwise the event
 * is reported to AdsLogging, then the transport's silent GET is subscribed on the given scheduler.
 * Failures are reported back to AdsLogging, and each lifecycle step is verbose-logged.
 */
package com.cylara.cpc.player.bionic.ads.impl

import android.annotation.SuppressLint
import app.logging.Log2
import com.cylara.cpc.player.bionic.ads.AdsBeaconDispatcher
import com.cylara.cpc.player.bionic.ads.AdsLogging
import com.cylara.cpc.player.bionic.ads.AdsTransport
import com.cylara.cpc.player.bionic.ads.BeaconOwnerId
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import io.reactivex.Scheduler

/**
 * The Disposable returned by subscribe is not kept, so a beacon cannot be cancelled from here once
 * it has started.
 */
@SuppressLint("CheckResult")
internal class AdsBeaconDispatcherImpl(
    private val logging: AdsLogging,
    private val transport: AdsTransport,
    private val scheduler: Scheduler,
) : AdsBeaconDispatcher {

    companion object {
        private const val TAG = "AdsBeaconDispatcher"
    }

    override fun fireBeacon(beaconOwnerId: BeaconOwnerId, eventType: TrackingEventType, url: String) {
        // The hash only tags the log lines for one beacon, and different URLs can share the same
        // hash.
        val beaconId = url.hashCode()

        if (url.isBlank()) {
            Log2.trace(
                TAG,
                "[fireBeacon] #ads; rejected (url is blank) eventType: %s, beaconOwnerId: %s, beaconId: %s, url: %s",

                eventType,
                beaconOwnerId,
                beaconId,
                url

            )
            return
        }

        // This is logged before the request is made, so it records an attempt, not a delivered
        // beacon.
        logging.logTrackingEvent(eventType.alias, url)
        Log2.debug(
            TAG,
            "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s, url: %s",

            eventType,
            beaconOwnerId,
            beaconId,
            url

        )
        // The request runs on the given scheduler and fireBeacon returns at once. The error
        // consumer in subscribe keeps failures from reaching RxJava's global error handler.
        // doOnTerminate logs on completion or error, while doFinally also logs on disposal.
        transport
            .doGetSilent(url)
            .subscribeOn(scheduler)
            .doOnError { failure -> logging.logTrackingEventFailure(eventType.alias, url, failure) }
            .doOnDispose { Log2.verbose(TAG, "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s; disposed", eventType, beaconOwnerId, beaconId) }
            .doOnTerminate { Log2.verbose(TAG, "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s; terminated", eventType, beaconOwnerId, beaconId) }
            .doFinally { Log2.verbose(TAG, "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s; removed", eventType, beaconOwnerId, beaconId) }
            .subscribe(
                { Log2.verbose(TAG, "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s; completed", eventType, beaconOwnerId, beaconId) },
                { failure -> Log2.error(TAG, failure, "[fireBeacon] #ads; eventType: %s, beaconOwnerId: %s, beaconId: %s; failed: %s", eventType, beaconOwnerId, beaconId, failure) }
            )
    }
}
