/*
 * Connects the player's add-on lifecycle to an injected EventBoundaryDetector and relays what it
 * finds to the add-on manager. Ad break starts and ends, the "text" string of timed metadata and
 * playback time updates are all passed to the detector. The detector reports boundaries and errors
 * back through the Callback methods, which forward them to a weakly held delegate. Session start
 * starts the detector with this add-on as its callback, and each of the three session-ending paths
 * stops it.
 */
package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

import java.lang.ref.WeakReference

import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

class EventBoundaryAddon(val configuration: EventBoundaryConfiguration, injector: AddonInjector) :
    Addon,
    AdListener,
    EventBoundaryDetector.Callback {

    /**
     * Held weakly and looked up as optional, so the ?. chain in the callbacks drops notifications
     * when no delegate was bound or it has been collected.
     */
    private var addonNotificationDelegate: WeakReference<out AddonManagerDelegate>? = injector.di.direct.instanceOrNull()

    /**
     * Resolved lazily through the by delegate, with the enforcement flag and maximum repeat period
     * taken from configuration as factory arguments.
     */
    private val eventBoundaryDetector by injector.di.instance<EventBoundaryDetectorArgs, EventBoundaryDetector>(
        arg = EventBoundaryDetectorArgs(configuration.enableEventBoundaryEnforcement, configuration.eventBoundaryMaxRepeatPeriod)
    )

    // Only linear and live STB playback is supported.
    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Boolean {
        return when (sessionItem.assetType) {
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb -> true
            else -> false
        }
    }

    override fun name(): String {
        return "eventBoundary"
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        eventBoundaryDetector.onAdBreakEnded()
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        eventBoundaryDetector.onAdBreakStarted()
    }

    /**
     * Forwards the pinned-event flag unchanged, so the delegate can tell pinned events from
     * others.
     */
    override fun onEventBoundaryDetected(eventData: CommonEventData, isPinnedEvent: Boolean) {
        addonNotificationDelegate?.get()?.onBoundaryEventDetected(eventData, isPinnedEvent)
    }

    override fun onEventBoundaryError() {
        addonNotificationDelegate?.get()?.onEventBoundaryError()
    }

    override fun onSessionEndAfterContentFinished() {
        eventBoundaryDetector.stop()
    }

    override fun onSessionErrored() {
        eventBoundaryDetector.stop()
    }

    override fun onSessionKilled() {
        eventBoundaryDetector.stop()
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        // Only cues that carry a string under "text" reach the detector; any other timed metadata
        // is ignored.
        timedMetaData.getString("text")?.let { cueContent ->
            eventBoundaryDetector.onTimedMetaData(cueContent, configuration.shouldHandlePlainTags)
        }
    }

    override fun playbackCurrentTimeChanged(currentTime: Long) {
        eventBoundaryDetector.onCurrentTimeUpdated(currentTime)
    }

    override fun sessionDidStart(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?) {
        // Passes this add-on as the detector's callback, along with whether the playout response
        // contains mandatory PIN events.
        eventBoundaryDetector.start(this, playoutResponseData.containsMandatoryPinEvents)
    }
}
