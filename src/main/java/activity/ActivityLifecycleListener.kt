package activity

import android.app.Application

/**
 * ActivityLifeCycle listener to be registered on the host application.
 */
interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks{
}
