/*
 * Wires a PreauthorizeManagerImpl from its collaborators and wraps it in
 * FeatureFlagPreauthorizeManager, so calls reach the real manager only while PlaybackAuthManager
 * reports live preauthorization as enabled.
 */
package app.preauth

import android.content.Context
import app.tokenverifier.RetrofitMediaTokenVerifier
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.module.PlayerModuleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import location.LocationProviderImpl
import playback.auth.flags.PlaybackAuthManager

class PreauthorizeManagerFactory() {

    fun createManager(
        context: Context,
        environment: Environment,
        authManager: AuthenticationService,
        playerConfig: PlayerConfig,
        moduleManager: PlayerModuleManager,
        now: () -> Long,
        tokenVerifierUrl: String
    ): PreauthorizeManager {
        // The two schedulers are Schedulers.io() and the Android main thread; the same
        // PlayerConfig instance feeds both the manager and its PlayerConfigContentSecurity.
        val manager = PreauthorizeManagerImpl(
            environment, LocationProviderImpl(context),
            PreAuthRepositoryProvider(),
            authManager,
            RetrofitMediaTokenVerifier(tokenVerifierUrl),
            playerConfig,
            PlayerConfigContentSecurity(playerConfig),
            moduleManager,
            now,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
        // The lambda runs on every call, so the flag is checked live.
        return FeatureFlagPreauthorizeManager(manager) {
            PlaybackAuthManager.isLivePreAuthorizationEnabled()
        }
    }

}
