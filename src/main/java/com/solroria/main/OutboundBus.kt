@file:JvmName("OutboundBus")

package com.solroria.main

import com.dreamsocket.events.EventBus

/**
 * One bus shared by the whole process; anything posted here reaches every subscriber of
 * outboundBus.
 */
val outboundBus: EventBus = EventBus()

fun post(e: Any) {
    outboundBus.post(e)
}
