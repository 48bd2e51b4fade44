/*
 * Declares the calls of a telemetry client: starting and stopping a session, logging events and
 * metrics, and setting the asset and listener.
 */
package com.veldato.ocellussdk.client

import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionStarted
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType

/** The telemetry client: a session of events and metrics sent to the collector. */
interface TelnotraClient {

    fun getSessionId(): String?

    fun logEvent(eventType: EventType, kvp: HashMap<String, String> = HashMap(), tags: List<String> = emptyList())

    /**
     * Each default map or list is built anew on every call; implementations inherit these defaults
     * and cannot redeclare them.
     */
    fun logMetric(telnotraMetric: TelnotraMetric, kvp: HashMap<String, String> = HashMap(), tags: List<String> = emptyList())

    fun setAsset(asset: Asset)

    fun setListener(telnotraClientListener: TelnotraClientListener)

    /**
     * Only sessionStarted and assetId are required; asset and newSessionId default to null.
     */
    fun startSession(
        sessionStarted: SessionStarted,
        assetId: String,
        asset: Asset? = null,
        newSessionId: String? = null,
        kvp: HashMap<String, String> = HashMap(),
        tags: List<String> = emptyList()
    )

    fun stopSession(kvp: HashMap<String, String> = HashMap(), tags: List<String> = emptyList())
}
