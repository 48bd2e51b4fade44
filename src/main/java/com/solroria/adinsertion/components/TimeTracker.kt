package com.solroria.adinsertion.components

import com.solroria.common.time.ReTime
import kotlinx.coroutines.flow.Flow

/**
 * Follows the playhead that the time poller reads, and runs actions scheduled for a time once the
 * playhead reaches it.
 */
interface TimeTracker {
    suspend fun timeCallback(time: Flow<ReTime>)

    fun addScheduledAction(time: ReTime, action: () -> Unit)

    fun clearAllScheduledActions()
}
