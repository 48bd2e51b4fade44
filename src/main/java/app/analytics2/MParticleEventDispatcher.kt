/*
 * Forwards player callbacks to AnalyticsTracker, logging each call at verbose level before passing
 * it on. Stream type and closed-caption language are stored on the tracker, and fireEvent sends
 * events with the Android context. For linear ad start and end events, fireEvent first copies in
 * the current and home callsigns.
 */
package app.analytics2

import ad.events.LinearAdStart
import analytics.format.ItemMetadata
import android.content.Context
import app.analytics.AnalyticsTracker
import app.callbacks.ActionCallback
import app.logging.Log2
import java.util.Locale
import linear.LinearAdEnd

class MParticleEventDispatcher(private val context: Context) : ActionCallback {

    override fun setActualStreamType(actualStreamType: String?) {
        Log2.verbose("MParticleDispatcher", "[setActualStreamType] actualStreamType: %s", actualStreamType)
        AnalyticsTracker.setActualStreamType(actualStreamType)
    }

    override fun setLanguage(audioLanguage: String, ccLanguage: String) {
        Log2.verbose("MParticleDispatcher", "[setLanguage] audioLanguage: %s, ccLanguage: %s", audioLanguage, ccLanguage)
        // Only the caption language reaches the tracker, while audioLanguage is written to the log
        // and nowhere else.
        AnalyticsTracker.setClosedCaptionSettings(ccLanguage)
    }

    override fun dropLanguage() {
        Log2.verbose("MParticleDispatcher", "[dropLanguage] no args")
        AnalyticsTracker.setClosedCaptionSettings(null)
    }

    override fun fireEvent(event: ItemMetadata) {
        // Locale.ENGLISH keeps the uppercase result independent of the device locale. If a
        // callsign is null, the copied field is null too, and all other event types pass through
        // unchanged.
        val enrichedEvent = when (event) {
            is LinearAdStart -> event.copy(geoStation = AnalyticsTracker.getCallsign()?.uppercase(Locale.ENGLISH), homeStation = AnalyticsTracker.getHomeCallsign()?.uppercase(Locale.ENGLISH))
            is LinearAdEnd -> event.copy(geoStation = AnalyticsTracker.getCallsign()?.uppercase(Locale.ENGLISH), homeStation = AnalyticsTracker.getHomeCallsign()?.uppercase(Locale.ENGLISH))
            else -> event
        }
        Log2.verbose("MParticleDispatcher", "[fireEvent] event: %s", enrichedEvent)
        AnalyticsTracker.fireEvent(context, enrichedEvent)
    }
}
