package tasks

import io.reactivex.Scheduler

/**
 * Runs a piece of player work once on the given scheduler, so the player's trackers and plugins
 * touch their state on one thread.
 */
object TaskRunner {

    fun run(scheduler: Scheduler, task: () -> Unit) {
        scheduler.scheduleDirect(task)
    }

    fun run(scheduler: io.reactivex.rxjava3.core.Scheduler, task: () -> Unit) {
        scheduler.scheduleDirect(task)
    }

    fun schedule(scheduler: Scheduler, task: () -> Unit) {
        scheduler.scheduleDirect(task)
    }

    fun execute(scheduler: Scheduler, task: () -> Unit) {
        scheduler.scheduleDirect(task)
    }

    fun post(scheduler: Scheduler, task: () -> Unit) {
        scheduler.scheduleDirect(task)
    }
}
