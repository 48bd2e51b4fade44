/*
 * Passes download events to subscribers through one shared flow. Broadcast emits each event from a
 * coroutine launched on the given scope, and subscribe suspends while it collects the events that
 * follow.
 */
package com.sky.core.player.sdk.downloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DownloadEventManagerImpl(
    private val coroutineScope: CoroutineScope
) : DownloadEventManager {

    /**
     * With no replay, a subscriber never sees events broadcast before it starts collecting.
     */
    private val eventFlow = MutableSharedFlow<DownloadEvent>(
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override fun broadcast(event: DownloadEvent) {
        coroutineScope.launch {
            eventFlow.emit(event)
        }
    }

    override suspend fun subscribe(subscriber: suspend (DownloadEvent) -> Unit) {
        eventFlow.collect(
            SubscriberFlowCollector(
                subscriber = subscriber,
            )
        )
    }
}
