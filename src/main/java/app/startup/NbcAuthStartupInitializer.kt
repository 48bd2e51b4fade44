/*
 * Runs the auth startup sequence in order. It restores the saved session, sets the VPPA opt-in
 * flag, then suspends until the auth manager's init reports its user-info result. If the user is
 * authenticated it validates or locally expires the session. It then refreshes advertising IDs,
 * enables analytics on first launch, registers push on non-TV devices, hands the user ID to the
 * session cache and syncs the expiry count. Each callback call is bridged with suspendCoroutine,
 * so initialize returns only after every awaited callback resumes, and a callback that never fires
 * leaves it suspended.
 */
package app.startup

import android.app.Application
import analytics3.AppPrefs
import app.analytics.AdvertIdHelper
import app.analytics.AnalyticsTracker
import app.auth.config.NBCAuthConfig
import app.config2.EnvConfig
import app.config5.DeviceType
import app.core.manager.LaunchDarklyManager2
import app.core.manager.PushNotificationManager
import app.device3.AppLaunchPrefs
import app.device3.AuthSessionUtils
import app.logging.Log2
import app.user.UserMetadataPrefs
import auth.AuthSessionCache
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.IdentityManager
import com.cylara.authentication.managers.NBCAuthManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient

/**
 * Handles NBCAuth initialization, token checks, and UserInfo callback wiring.
 */
class NbcAuthStartupInitializer(
    private val context: Application,
    private val environmentConfig: EnvConfig,
    private val mParticleManager: IdentityManager,
    private val okHttpClient: OkHttpClient,
    private val nbcAuthManager: NBCAuthManager,
) {
    /**
     * Steps run one after another on the caller's coroutine. The init call always suspends;
     * refreshIfExpired suspends only when authenticated, and syncUserIdentity suspends only when
     * there is a user ID and the user is authenticated.
     */
    open suspend fun initialize() {
        AuthSessionUtils.restoreSession(context)

        // Set before init so the manager already holds the flag when it starts.
        nbcAuthManager.setVppaOptinHidden(
            LaunchDarklyManager2.isVppaOptinHidden
        )

        // Resumes through UserInfoContinuation. Resuming the same continuation twice throws
        // IllegalStateException, so the manager's profile callback must fire exactly once.
        suspendCoroutine { continuation ->
            nbcAuthManager.init(
                context,
                okHttpClient,
                buildAuthConfig(),
                environmentConfig.deviceId,
                UserInfoContinuation(continuation)
            )
        }

        Log2.debug(TAG, "NBCAuth initialized")

        // Unauthenticated launches skip the expiry check and go straight to advertising IDs.
        if (nbcAuthManager.isAuthenticated()) {
            refreshIfExpired()
        }

        AdvertIdHelper.create().refreshAdvertIds(context)

        // Analytics is switched on only on the first launch; later launches keep whatever the
        // cache already holds.
        if (AppLaunchPrefs.isFirstAppLaunch()) {
            AuthSessionCache.setAnalyticsEnabled(true)
        }

        sendAnalyticsSetup()
        configureAnalytics()
        syncUserIdentity()
    }

    /**
     * Wraps the single continuation of the init suspension so the profile callback can end it.
     */
    private class UserInfoContinuation(
        private val continuation: Continuation<Unit>,
    ) : NBCAuthManager.ProfileCallback {
        /**
         * Resumes whether or not the load was aborted, so a failed user-info load never stalls
         * startup; the info itself is ignored here.
         */
        override fun onResult(aborted: Boolean, info: UserInfo?) {
            continuation.resume(Unit)
        }
    }

    /**
     * Arguments are positional and must follow the NBCAuthConfig constructor order; the version is
     * passed as a string.
     */
    private fun buildAuthConfig(): NBCAuthConfig {
        return NBCAuthConfig(
            environmentConfig.idmBaseUrl,
            environmentConfig.idmServiceUrl,
            environmentConfig.idmSelfServiceUrl,
            environmentConfig.bouncerBaseUrl,
            environmentConfig.idmRealm,
            environmentConfig.idmVersion.toString(),
            environmentConfig.idmPolling,
            environmentConfig.idmTimeout,
            DeviceType.getInstance().isTvLikeType,
            environmentConfig.idmSecret,
            getAuthEnvironmentName(),
            mParticleManager,
            environmentConfig.facebookAppId,
            environmentConfig.facebookClientToken,
            environmentConfig.idmServiceUser,
            environmentConfig.idmKey,
            environmentConfig.parkApiBaseUrl,
        )
    }

    /**
     * Returns at once when there is no user ID. When authenticated it waits for the expiry count
     * and stores it as text, so 3600 is saved as "3600".
     */
    private suspend fun syncUserIdentity() {
        if (nbcAuthManager.getUserId() == null) return
        AnalyticsTracker.ensureUserAttributes(context)
        if (nbcAuthManager.isAuthenticated()) {
            suspendCoroutine { continuation ->
                nbcAuthManager.refreshCount(object : NBCAuthManager.ExpiryCallback {
                    override fun onResult(expiry: Long) {
                        UserMetadataPrefs.getInstance(context)
                            .setExpiry(expiry.toString())
                        continuation.resume(Unit)
                    }
                }, context)
            }
        }
    }

    /**
     * TV-like devices get "_Alt" appended, so type name "Foo" becomes "Foo_Alt"; other devices use
     * the type name unchanged.
     */
    private fun getAuthEnvironmentName(): String =
        if (DeviceType.getInstance().isTvLikeType) {
            DeviceType.getInstance().typeName + "_Alt"
        } else {
            DeviceType.getInstance().typeName
        }

    /**
     * Push registration happens only when the device is none of TV, Android TV or portal. The
     * project number is read from the EnvConfig singleton, not the injected environmentConfig.
     */
    private fun sendAnalyticsSetup() {
        if (!DeviceType.getInstance()
                .isTvDevice && !DeviceType.getInstance().isAndroidTvType && !DeviceType.getInstance().isPortalType
        ) {
            PushNotificationManager.getInstance()
                .registerPushToken(EnvConfig.getInstance().mixpanelGoogleProjectNumber)
        }
    }

    /**
     * The user ID, possibly null, is set before init(context) so the cache starts with it.
     */
    private fun configureAnalytics() {
        val sessionCache = AuthSessionCache.getInstance()
        sessionCache.userId = nbcAuthManager.getUserId()
        sessionCache.init(context)
    }

    /**
     * On stage with the "idm_expires" preference set, the session is marked expired locally and
     * resumes immediately; otherwise it waits for server validation.
     */
    private suspend fun refreshIfExpired() {
        suspendCoroutine { continuation ->
            if (environmentConfig.isStage &&
                AppPrefs.getBoolean2("idm_expires")
            ) {
                AuthSessionUtils.registerAuthExpiry(context)
                continuation.resume(Unit)
            } else {
                nbcAuthManager.validateSession(
                    LoginContinuation(continuation)
                )
            }
        }
    }

    /**
     * Resumes whatever the validation result is, so a failed validation never blocks startup.
     */
    private class LoginContinuation(
        private val continuation: Continuation<Unit>,
    ) : NBCAuthManager.ValidationCallback {
        override fun onResult(success: Boolean) {
            continuation.resume(Unit)
        }
    }

    companion object {
        private const val TAG = "NbcAuthStartupInitializer"
    }
}
