/*
 * Performs application-wide initialization using the given Application instance.
 */
package app.auth.guard

import android.app.Application

interface ApplicationInitializer {
    fun initialize(application: Application)
}
