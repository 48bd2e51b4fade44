/*
 * Models one event with its timestamp, order, payload and event type, key-value pairs and tags,
 * keyed in JSON through Gson @SerializedName.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName
import com.veldato.ocellussdk.messages.telnotra.common.v1.Timestamp

/**
 * timestamp, order, eventType, kvp and tags have no defaults and must always be passed;
 * payloadType falls back to PAYLOAD_TYPE_UNSPECIFIED.
 */
class Event(

    var timestamp: Timestamp,

    @SerializedName("event_id")
    var eventId: String = "unk",

    var order: UInt,

    @SerializedName("payload_type")
    var payloadType: PayloadType = PayloadType.PAYLOAD_TYPE_UNSPECIFIED,

    @SerializedName("event_type")
    var eventType: EventType,

    var kvp: Map<String, String>,

    var tags: List<String>,

    @SerializedName("event_name")
    var eventName: String = "unk"
) {

    enum class PayloadType {
        PAYLOAD_TYPE_UNSPECIFIED,
        PAYLOAD_TYPE_EVENT,
        PAYLOAD_TYPE_METRIC,
        PAYLOAD_TYPE_DERIVED,
        PAYLOAD_TYPE_DERIVED_METRIC,
        PAYLOAD_TYPE_DERIVED_EVENT
    }
}
