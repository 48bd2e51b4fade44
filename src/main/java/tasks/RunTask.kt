package tasks

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Runs [task] once on this scheduler.
 */
fun Scheduler.runTask(task: () -> Unit): Disposable = scheduleDirect(task)
