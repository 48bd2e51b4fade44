package com.sky.core.player.sdk.log

import app.player.session.SessionStartupStage
import java.util.Queue

/**
 * A [VideoStartupTimer] that records nothing and invokes the flush callback immediately.
 */
internal class NoOpVideoStartupTimer : VideoStartupTimer {

    /**
     * Prefetched stages are ignored, so no timings are ever produced.
     */
    override fun setPrefetchEvents(events: Queue<SessionStartupStage>) {
    }

    override fun log(event: Event) {
    }

    /**
     * Runs the callback synchronously so callers waiting on flush still continue.
     */
    override fun flush(callback: () -> Unit) {
        callback.invoke()
    }
}
