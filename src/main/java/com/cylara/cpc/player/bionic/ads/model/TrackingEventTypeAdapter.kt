/*
 * Lets Gson build TrackingEventType values from JSON strings by passing the text through
 * TrackingEventType.valueOf.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class TrackingEventTypeAdapter : JsonDeserializer<TrackingEventType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TrackingEventType {
        // Only a JSON string primitive is accepted; numbers, booleans, objects and arrays all fall
        // through to the exception below.
        if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val alias = json.asJsonPrimitive.asString
            return TrackingEventType.valueOf(alias)
        }
        throw IllegalStateException("unexpected json: $json")
    }
}
