package app.auth.guard

import android.app.Application

/**
 * Interface for Initializer, run by [InitializationRunner].
 */
interface Initializer {
    /**
     * Called once by InitializationRunner, in order of getPriority().
     */
    fun initialize(application: Application)

    /**
     * Priority of this initializer against others.
     */
    fun getPriority(): InitPriority
}
