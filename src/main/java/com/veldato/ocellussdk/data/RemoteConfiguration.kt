/*
 * Gson model of a remote configuration whose JSON uses short keys, each mapped to one nested
 * configuration section or to the client IP.
 */
package com.veldato.ocellussdk.data

import com.google.gson.annotations.SerializedName

/**
 * The serialized names "c", "m", "ev", "me" and "cli" must match the incoming JSON keys exactly.
 * Renaming a Kotlin property leaves parsing unchanged, but editing an annotation does not.
 */
data class RemoteConfiguration(
    @SerializedName("c")
    val connectionConfiguration: ConnectionConfiguration,
    @SerializedName("m")
    val messageConfiguration: MessageConfiguration,
    @SerializedName("ev")
    val eventConfiguration: EventConfiguration,
    @SerializedName("me")
    val metricConfiguration: MetricConfiguration,
    @SerializedName("cli")
    val clientIp : ClientIP
)
