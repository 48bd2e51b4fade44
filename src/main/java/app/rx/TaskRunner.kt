package app.rx

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Runs a piece of work once on the given scheduler; disposing the result cancels it if it has not
 * run yet.
 */
object TaskRunner {

    fun runOn(scheduler: Scheduler, action: () -> Unit): Disposable =
        scheduler.scheduleDirect { action() }
}

/**
 * Runs the block on this scheduler, for calls that return nothing.
 */
fun Scheduler.runTask(action: () -> Unit) {
    TaskRunner.runOn(this, action)
}
