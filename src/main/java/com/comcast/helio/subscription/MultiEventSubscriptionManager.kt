/*
 * Forwards each subscription call, event and release to every registered manager, in the order the
 * managers were added. A manager added after a subscription does not get that earlier
 * subscription, so managers should be registered before subscribing.
 */
package com.comcast.helio.subscription

/**
 * A composite which forwards [EventSubscriptionManager] calls to a collection of [EventSubscriptionManager].
 * */
internal class MultiEventSubscriptionManager : EventSubscriptionManager {
    private val eventSubscriptionManagers = mutableListOf<EventSubscriptionManager>()

    override fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {
        eventSubscriptionManagers.forEach { it.addEventSubscription(eventType, subscription) }
    }

    internal fun addEventSubscriptionManager(eventSubscriptionManager: EventSubscriptionManager) {
        eventSubscriptionManagers.add(eventSubscriptionManager)
    }

    override fun handleEvent(event: Event) {
        eventSubscriptionManagers.forEach { it.handleEvent(event) }
    }

    override fun release() {
        eventSubscriptionManagers.forEach { it.release() }
        // After release the list is empty, so later events and subscriptions reach no manager
        // until new ones are added.
        eventSubscriptionManagers.clear()
    }

    override fun <T : Event> removeEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {
        eventSubscriptionManagers.forEach { it.removeEventSubscription(eventType, subscription) }
    }

    internal fun removeEventSubscriptionManager(eventSubscriptionManager: EventSubscriptionManager) {
        // Removes only the first equal entry and does not release the removed manager.
        eventSubscriptionManagers.remove(eventSubscriptionManager)
    }
}
