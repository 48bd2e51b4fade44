/*
 * Starts the CloudPath wrapper at app startup, using identifiers read from the auth managers.
 * initialize reads the session id and user id and sets the mParticle id on the CloudPath manager.
 * It then suspends on the init Single, which is subscribed and observed on the main scheduler,
 * until that Single finishes.
 */
package app.startup

import android.annotation.SuppressLint
import android.app.Application
import app.logging.Log2
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import schedulers.MainScheduler

class CloudPathStartupInitializer(
    private val cloudPathManager: CloudPathManager,
    private val nbcAuthManager: NBCAuthManager,
    private val mParticleManager: AuthConfigManager,
    private val context: Application,
) {
    @SuppressLint("CheckResult")
    suspend fun initialize() {
        // The session id becomes sessionGuid and the user id becomes accessKey in the init call
        // below.
        val mParticleSessionId = mParticleManager.getSessionId()
        val callSign = nbcAuthManager.getUserId()

        // This runs before createInitSingle, so the mParticle id is already set on the manager
        // when the init call is made.
        cloudPathManager.setMParticleId(mParticleManager.getMParticleId())
        Log2.debug(
            "CloudPathStartupInitializer",
            "[initCPCManager] #mvpd; #callSign; mParticleSessionId: '%s', userId: '%s'", mParticleSessionId, callSign
        )
        // Startup continues whether the init completes or fails.
        suspendCoroutine { continuation ->
            cloudPathManager
                .createInitSingle(
                    context = context,
                    sessionGuid = mParticleSessionId,
                    accessKey = callSign
                )
                .subscribeOn(MainScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .subscribe(
                    { continuation.resume(Unit) },
                    { continuation.resume(Unit) },
                )
        }
    }
}
