/*
 * timeTracker's timeCallback runs until the flow completes or its coroutine is cancelled. Actions
 * can be added or cleared from other threads meanwhile, so the action list is only touched under
 * its lock.
 */
package com.solroria.adinsertion.exoplayer.callbacks

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.components.TimeTracker
import com.solroria.common.time.ReTime
import kotlinx.coroutines.flow.Flow

/**
 * Reports each playhead to the callback listener with the one before it, then runs, once, each
 * scheduled action whose time the playhead has reached.
 */
internal class TimeTrackerImpl(private val callbackListener: PlayerCallbackListener) : TimeTracker {
    /**
     * Starts at zero, so the first report pairs the first playhead with zero.
     */
    private var previousTime: ReTime = ReTime.ZERO_TIME
    private val scheduledActions = mutableListOf<Pair<ReTime, () -> Unit>>()

    override suspend fun timeCallback(time: Flow<ReTime>) {
        time.collect { currentTime ->
            callbackListener.timeChange(currentTime, previousTime)
            previousTime = currentTime
            val due = synchronized(scheduledActions) {
                // With actions at 10 s and 20 s and the playhead at 15 s, only the 10 s action is
                // taken out; the 20 s one stays. An action scheduled for a time already passed
                // runs on the next tick.
                scheduledActions.filter { it.first <= currentTime }.also { scheduledActions.removeAll(it) }
            }
            // Due actions run outside the lock, so other threads can still add or clear actions
            // while they run. An action that throws ends the collection.
            due.forEach { it.second() }
        }
    }

    override fun addScheduledAction(time: ReTime, action: () -> Unit) {
        synchronized(scheduledActions) { scheduledActions.add(time to action) }
    }

    override fun clearAllScheduledActions() {
        // Actions already taken out by a tick in progress still run.
        synchronized(scheduledActions) { scheduledActions.clear() }
    }
}
