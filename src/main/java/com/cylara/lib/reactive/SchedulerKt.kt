package com.cylara.lib.reactive

import io.reactivex.Scheduler

/**
 * Creates action under provided scheduler with
 * not-null check of action.
 */
fun Scheduler.scheduleAction(action: () -> Unit) {
    // The action runs once on this scheduler, and the returned Disposable is dropped.
    scheduleDirect { action() }
}
