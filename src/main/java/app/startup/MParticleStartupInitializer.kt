/*
 * Configures the mParticle manager at startup and, when no mParticle id exists yet, runs identity
 * setup and suspends until its callback reports back. Upload interval, host with certificate, and
 * the Branch deep-link listener are set first; the access key and cookie come from session
 * preferences as identity inputs. On success the environment's device name is set to the mParticle
 * session id. A failed identity setup throws StartupInitializerException to the caller.
 */
package app.startup

import android.content.Context
import app.config2.EnvConfig
import app.deeplink.BranchDeepLinkManager
import app.logging.Log2
import app.prefs.SessionStore
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.authentication.managers.MParticleIdentity
import com.cylara.core.initializers.StartupInitializerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MParticleStartupInitializer(
    private val context: Context,
    private val preferences: SessionStore,
    private val environmentConfig: EnvConfig,
    private val branchDeepLinkManager: BranchDeepLinkManager,
    private val mParticleManager: AuthConfigManager,
) {

    companion object {
        private const val TAG = "MPSetup"
    }

    suspend fun startMParticle() {
        Log2.debug(TAG, "[startMParticle] #no args")
        val userIdmId = preferences.getAccessKey()
        val email = preferences.getCookie()
        val uploadInterval = environmentConfig.getMparticleUploadInterval()

        Log2.debug(TAG, "[startMParticle] userIdmId: %s email: %s", userIdmId, email)

        mParticleManager.setUploadInterval(uploadInterval)
        mParticleManager.setHost(environmentConfig.getMparticleHost(), environmentConfig.getMparticleCertificate())
        mParticleManager.setBranchDeepLinkListener(branchDeepLinkManager)
        Log2.debug(TAG, "[startMParticle] setBranchDeepLinkListener")
        val userId = mParticleManager.getMParticleId().toString()

        Log2.debug(TAG, "[startMParticle] will InitIdentity with userId: %s", userId)

        // A string id of "-1" is treated as having no identity yet; any other value skips
        // initIdentity and sets the device name at once.
        if (userId != "-1") {
            Log2.debug(TAG, "[startMParticle] userId exist, will not initIdentity")
            environmentConfig.setDeviceName(mParticleManager.getSessionId())
        } else {
            suspendCoroutine { continuation ->
                mParticleManager.initIdentity(
                    context,
                    userIdmId,
                    email,
                    environmentConfig.getMparticleKey(),
                    environmentConfig.getMparticleSecret(),
                    object : MParticleIdentity.SecretCallback {
                        override fun onResult(success: Boolean) {
                            // The userId logged here is the value captured before init, so on this
                            // path it is always "-1".
                            Log2.debug(TAG, "[startMParticle] #getmParticleSecret() success: $success, userKey: $userId")
                            if (success) {
                                environmentConfig.setDeviceName(mParticleManager.getSessionId())
                                continuation.resume(Unit)
                            } else {
                                Log2.debug(TAG, "[startMParticle] InitIdentity failed")
                                // Failure resumes with an exception, so startMParticle throws
                                // instead of returning normally as it does on success.
                                continuation.resumeWithException(
                                    StartupInitializerException("Mparticle", "MParticleManager InitIdentity failed")
                                )
                            }
                        }
                    }
                )

            }
        }
    }
}
