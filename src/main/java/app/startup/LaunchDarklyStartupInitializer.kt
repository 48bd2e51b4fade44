/*
 * Builds a LaunchDarkly client config from environment values and the mParticle id, which serves
 * as the user key. It then initializes LaunchDarklyManager2 with that config and the injected
 * OkHttp client, and suspends until the manager reports ready.
 */
package app.startup

import android.app.Application
import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import app.resources3.StringResources
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.logic.managers.launchdarkly.LaunchDarklyClientProvider
import okhttp3.OkHttpClient

class LaunchDarklyStartupInitializer(
    private val context: Application,
    private val httpClient: OkHttpClient,
    private val environment: EnvConfig,
    private val mParticleManager: AuthConfigManager
) {
    companion object {
        private const val TAG = "LDInitializer"
    }

    suspend fun initialize() {
        Log2.debug(TAG, "[initLaunchDarklyClient] mParticleId: ${mParticleManager.getMParticleId()}")
        val product = environment.getMparticleAppName()
        val sevenDigitsVersionNumber = environment.getVersionCode()
        // When the environment config returns a null key, the mobile key comes from the bundled
        // string resource instead.
        val mobileKey = environment.getLaunchDarklyKey() ?: context.getString(StringResources.launch_darkly_key)
        Log2.debug(
            TAG,
            "[initLaunchDarklyClient] product: $product, sevenDigitsVersionNumber: $sevenDigitsVersionNumber, mobileKey: $mobileKey, userKey: ${mParticleManager.getMParticleId()}"
        )
        val config = LaunchDarklyClientProvider(
            application = context,
            product = product,
            appVersion = sevenDigitsVersionNumber,
            mobileKey = mobileKey,
            userKey = mParticleManager.getMParticleId().toString(),
            // No blocking wait in the client's start: awaitReady below suspends until the flags
            // arrive.
            waitSeconds = 0
        )
        // init must run before awaitReady, which waits on the client it sets up; the OkHttp client
        // is passed through a lambda rather than directly.
        LaunchDarklyManager2.init(config) { httpClient }
        LaunchDarklyManager2.awaitReady()
    }
}
