/*
 * Fetches replacement ad breaks each time signal extraction completes and passes them to the
 * scheduling callback. Construction subscribes to SignalsExtractionCompletedEvent. Each event
 * launches a main-dispatcher coroutine that suspends on the provider. release unsubscribes and
 * cancels fetches still running.
 */
package com.comcast.helio.ads

import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.SignalsExtractionCompletedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AlternateContentLoader(
    asyncAltContentProvider: AsyncAltContentProvider,
    private val eventSubscriptionManager: EventSubscriptionManager,
    scheduleReplacementContent: (List<AdBreak>) -> Unit,
) {
    /**
     * A SupervisorJob keeps one failed fetch from cancelling its siblings, and cancelling it in
     * release stops them all.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Kept in a field so release removes the same lambda instance that init registered.
     */
    private val onSignalsExtractionCompleted = { _: SignalsExtractionCompletedEvent ->
        coroutineScope.launch {
            val replacementContent = asyncAltContentProvider.getAltContent()
            scheduleReplacementContent(replacementContent)
        }
        Unit
    }

    init {
        eventSubscriptionManager.addEventSubscription(
            SignalsExtractionCompletedEvent::class.java,
            onSignalsExtractionCompleted,
        )
    }

    /**
     * This method must be called to release the resourced used to detect SCTE35 signals
     */
    fun release() {
        // Unsubscribes and cancels fetches already launched.
        eventSubscriptionManager.removeEventSubscription(
            SignalsExtractionCompletedEvent::class.java,
            onSignalsExtractionCompleted,
        )
        job.cancel()
    }
}
