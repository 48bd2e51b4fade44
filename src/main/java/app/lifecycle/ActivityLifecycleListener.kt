/*
 * Gives the platform ActivityLifecycleCallbacks interface an app-level type name without adding
 * members.
 */
package app.lifecycle

import android.app.Application

interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks
