/*
 * Holds one process-wide EventBus and forwards posted events to it.
 */
package com.solroria.main

import com.dreamsocket.events.EventBus

object OutboundBus {

@JvmStatic
val outboundBus: EventBus = EventBus()

@JvmStatic
fun post(e: Any) {
    outboundBus.post(e)
}
}
