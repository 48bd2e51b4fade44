package app.rx

import io.reactivex.Scheduler

/**
 * The schedulers the app's Rx code runs on, given to classes so that tests can pass their own.
 * The other names some callers use stand for the same three threads.
 */
interface Schedulers {

    fun mainThread(): Scheduler

    fun io(): Scheduler

    fun computation(): Scheduler

    fun ui(): Scheduler = mainThread()

    fun uiScheduler(): Scheduler = mainThread()

    fun background(): Scheduler = io()

    fun observeScheduler(): Scheduler = io()

    fun intervalScheduler(): Scheduler = computation()
}

typealias SchedulerProvider = Schedulers
