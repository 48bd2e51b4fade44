package com.sky.core.player.sdk.log

import app.player.session.SessionStartupStage
import java.util.Queue

internal interface VideoStartupTimer {

    /**
     * Defaults to null and an empty list, so implementations that record nothing need not override
     * these.
     */
    val vstOutput: String? get() = null

    val vstTotals: List<VideoStartupTimeDataItem> get() = emptyList()

    /**
     * Configures the timer with prefetched events.
     */
    fun setPrefetchEvents(events: Queue<SessionStartupStage>)

    /**
     * Logs an event in the [com.sky.core.player.sdk.log.Event] call for VST timings.
     */
    fun log(event: Event)

    /**
     * The callback defaults to doing nothing; the no-op timer invokes it immediately.
     */
    fun flush(callback: () -> Unit = {})
}
