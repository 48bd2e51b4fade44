/*
 * Recognises sle-end events by parsing the span text as JSON members and, when its event field
 * equals EVENT_ID, returns a SleEndTTMLEvent carrying the offset.
 */
package com.sky.core.player.sdk.addon.ttml

import com.sky.core.player.addon.common.util.ResourcePool
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable

class SleEndTTMLEventExtractor : TTMLEventExtractor<SleEndTTMLEvent> {
    companion object {
        val EVENT_ID = "sle-end"
    }

    override fun toTTMLEvent(startTime: String, endTime: String, event: String): SleEndTTMLEvent? {
        return try {
            // Braces are added because the text holds bare members, e.g.
            // "event":"sle-end","offset":5.
            val sleEndData = ResourcePool.jsonParser()
                .decodeFromString(SleEndData.serializer(), "{$event}")
            if (sleEndData.event == EVENT_ID) {
                return SleEndTTMLEvent(startTime, endTime, sleEndData.offset)
            }
            null
        } catch (ex: SerializationException) {
            println("SleEndTTMLEventExtractor: failed to parse event: $event; ${ex.message}")
            null
        }
    }

    @Serializable
    data class SleEndData(val event: String, val offset: Int)
}
