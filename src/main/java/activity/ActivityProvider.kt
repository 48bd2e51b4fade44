/*
 * Exposes the current activity, or null when none is available.
 */
package activity

import android.app.Activity

interface ActivityProvider {
    val activity: Activity?
}
