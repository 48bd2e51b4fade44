/*
 * Passes the mParticle id, as a string, to the analytics client as its user id; if getInstance
 * returns null, nothing is set.
 */
package app.startup

import analytics.AnalyticsClient
import android.app.Application
import com.cylara.authentication.managers.AuthConfigManager

class MParticleUserIdInitializer(
    private val context: Application,
    private val mParticleManager: AuthConfigManager
) {
    suspend fun initialize() {
        AnalyticsClient.getInstance(context)?.setUserId(mParticleManager.getMParticleId().toString())
    }
}
