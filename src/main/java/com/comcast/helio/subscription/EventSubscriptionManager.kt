package com.comcast.helio.subscription

/**
 * Delivers Helio events to the subscriptions registered for their class.
 */
interface EventSubscriptionManager {
    fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit)

    fun <T : Event> removeEventSubscription(eventType: Class<T>, subscription: (T) -> Unit)

    fun handleEvent(event: Event)

    fun release()
}
