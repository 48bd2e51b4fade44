package com.cylara.lib.reactive

import io.reactivex.Scheduler

/**
 * Provides necessary scheduler for particular purpose.
 */
interface SchedulerProvider {

    /**
     * Implementations decide the threads; callers should depend only on the purpose named.
     */
    fun ioScheduler(): Scheduler

    fun computationScheduler(): Scheduler

    fun newThreadScheduler(): Scheduler

    fun mainScheduler(): Scheduler
}
