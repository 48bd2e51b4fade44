package com.sky.core.player.sdk.downloads

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected [DownloadEvent] to the subscriber; written from its caller, the event manager.
 */
internal class SubscriberFlowCollector(
    private val subscriber: suspend (DownloadEvent) -> Unit,
) : FlowCollector<DownloadEvent> {
    override suspend fun emit(value: DownloadEvent) = subscriber(value)
}
