/*
 * Turns data source transfer callbacks into NetworkTransferEvent notifications sent to the
 * EventSubscriptionManager. One is sent at start, and the same object is sent again at end,
 * stamped with an end time. The sources ConcurrentHashMap holds each in-flight event from start to
 * end, and byte counts add onto it meanwhile. Callbacks for a source that is not in the map do
 * nothing.
 */
package com.comcast.helio.subscription

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Base transfer listener
 */
open class BaseTransferListener(
    private val eventSubscriptionManager: EventSubscriptionManager
) : TransferListener {

    protected val sources = ConcurrentHashMap<DataSource, NetworkTransferEvent>()

    protected fun handleTransferEnd(source: DataSource) {
        sources[source]?.let {
            it.endTimeStamp = Date().time
            eventSubscriptionManager.handleEvent(it)
        }
    }

    override fun onTransferInitializing(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
        // Nothing to do here since we already get a start/end event
    }

    override fun onTransferStart(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
        NetworkTransferEvent(
            source,
            dataSpec,
            Date().time
        ).also {
            // A second start on the same source replaces its entry, so only the newer event gets
            // an end notification.
            sources[source] = it
            eventSubscriptionManager.handleEvent(it)
        }
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        sources[source]?.let {
            it.bytesTransferred += bytesTransferred
        }
    }

    override fun onTransferEnd(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
        handleTransferEnd(source)
        // The entry is removed only after the end event is sent, because handleTransferEnd looks
        // the entry up.
        sources.remove(source)
    }
}
