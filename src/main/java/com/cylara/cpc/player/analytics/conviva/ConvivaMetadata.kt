/*
 * Pairs an event id with a Conviva payload that may be null.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.conviva.ConvivaPayload

data class ConvivaMetadata constructor(
    val eventId: String,
    val payload: ConvivaPayload?,
)
