package com.cylara.playback_auth

import app.preauth2.PreauthorizedPending

/**
 * Tells the subscribers (the preauthorize manager's live channel update) that the user
 * authenticated. publish() passes the live channel list it is given, or none.
 */
class EventBus {
    private val subscribers = mutableListOf<(List<PreauthorizedPending>?) -> Unit>()

    @Synchronized
    fun subscribe(subscriber: (List<PreauthorizedPending>?) -> Unit) {
        subscribers.add(subscriber)
    }

    fun publish(liveChannels: List<PreauthorizedPending>? = null) {
        val current = synchronized(this) { subscribers.toList() }
        current.forEach { it(liveChannels) }
    }
}
