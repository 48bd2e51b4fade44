package scheduling

import io.reactivex.Scheduler

/**
 * The app's Rx schedulers, handed to view models, repositories and managers so that they never name
 * a thread themselves (and tests can hand in immediate ones). Built by
 * app.dependencies2.SchedulersFactory; the other names callers use are the same four schedulers.
 */
interface Schedulers {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun single(): Scheduler

    fun mainThread(): Scheduler

    fun ui(): Scheduler = mainThread()

    fun uiScheduler(): Scheduler = mainThread()

    fun main(): Scheduler = mainThread()

    fun observeScheduler(): Scheduler = mainThread()

    fun observeOnScheduler(): Scheduler = mainThread()

    /** The VOD player's commands (app/vod3/VodPlayerImpl): its player view and the player module's ExoPlayer are the main thread's. */
    fun background(): Scheduler = mainThread()

    fun subscribeOnScheduler(): Scheduler = io()

    fun networkScheduler(): Scheduler = io()

    fun repositoryScheduler(): Scheduler = io()

    fun intervalScheduler(): Scheduler = computation()
}

/**
 * Runs the action once on the scheduler (fire and forget).
 */
fun runOn(scheduler: Scheduler, action: () -> Unit) {
    scheduler.scheduleDirect(action)
}
