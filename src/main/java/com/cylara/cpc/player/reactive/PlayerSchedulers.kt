package com.cylara.cpc.player.reactive

import app.threading.NamedThreadFactory
import java.util.concurrent.Executors
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

/**
 * A collection of custom [Scheduler]s for player module.
 */
object PlayerSchedulers {

    /**
     * A single-threaded [Scheduler] for ads work.
     */
    @JvmStatic
    val ads: Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory("ads")))

    /**
     * A [Scheduler] that executes analytics tasks sequentially on a single thread.
     */
    @JvmStatic
    val analytics: Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory("analytics")))

    /**
     * A single-threaded [Scheduler] for manifest work.
     */
    @JvmStatic
    val manifest: Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory("manifest")))
}
