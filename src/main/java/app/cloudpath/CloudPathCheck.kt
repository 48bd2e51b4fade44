/*
 * Reports enabled whenever CloudPathManager's auth manager says authenticated, rechecking on every
 * call.
 */
package app.cloudpath

import app.auth.Toggleable
import com.cylara.cloudpathwrapper.CloudPathManager

class CloudPathCheck: Toggleable {
    override fun isEnabled() : Boolean {
        return CloudPathManager.getInstance().authManager.isAuthenticated
    }
}
