/*
 * Runs every injected initializer once, in InitPriority order.
 */
package app.auth.guard

import android.app.Application

/**
 * Runs the initializers ordered by their priority.
 */
class InitializationRunner(private val initializers: Set<Initializer>): ApplicationInitializer
{
    // sortedBy is stable, so initializers with equal priority keep the set's iteration order, and
    // HIGH_PRIORITY (ordinal 0) runs first.
    override fun initialize(application: Application) {
        initializers
            .sortedBy { it.getPriority().ordinal }
            .forEach { initializer ->
                initializer.initialize(application)
            }
    }
}
