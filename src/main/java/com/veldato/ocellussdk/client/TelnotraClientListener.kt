package com.veldato.ocellussdk.client

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event

/** Hears the client's connection state and each event and metric it has published. */
interface TelnotraClientListener {

    fun onConnectionEstablished(connectionStatus: ConnectionStatus)

    fun onEventPublished(event: Event)

    fun onMetricPublished(metric: Event)
}
