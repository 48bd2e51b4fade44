/*
 * Gives subclasses the application context as an ActivityProvider when the application implements
 * that interface, so they can reach the current activity.
 */
package activity

import android.content.Context
import androidx.annotation.IdRes

/**
 * Base class for bind activity.
 */
abstract class ActivityBinder(context: Context, @IdRes private val viewId: Int = 0) {
    protected val activityProvider: ActivityProvider?

    init {
        val applicationContext = context.getApplicationContext()
        // Stays null when the application does not implement ActivityProvider, so subclasses must
        // handle null.
        var activityProvider: ActivityProvider? = null
        if (applicationContext is ActivityProvider) {
            activityProvider = applicationContext
        }
        this.activityProvider = activityProvider
    }
}
