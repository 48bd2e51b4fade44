/*
 * Builds the player-related objects one step at a time, with each provider's result meant to feed
 * the parameters of a later one. The cloud path wrapper feeds the multi-player object. The system
 * captions provider made from a Context feeds the preferences-backed storage. All three end up
 * bundled in one dependencies holder. Each call creates a new object and keeps no state. So
 * sharing one instance, such as a single captions provider for both storage and holder, is up to
 * the caller.
 */
package app.evtedex

import android.content.Context
import android.content.SharedPreferences
import app.logging.Log2
import app.component.GalteLixDependencies
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.cloudpathwrapper.CloudpathGalteLix
import player.track.CaptionsInfoProvider
import player.track.PlayerMultiGalteLix
import player.track.PlayerGalteLix2
import player.track.PlayerGalteLixStore
import player.track.SystemCaptionsInfoProvider
import player.track.GalteLixStorage
import velrovo.LazyPlayerWrapper

class EvtedexFeatureDepModule {

    fun provideCloudpathGalteLix(): CloudpathGalteLix {
        Log2.warn("EvtedexFeatureDepModule", "[provideCloudpathWrapperGalteLix] no args")
        // The player is passed as a lambda, so reading CloudPathManager's videoPlayer is left to
        // LazyPlayerWrapper instead of being done here.
        return LazyPlayerWrapper {
            CloudPathManager.getInstance().videoPlayer
        }
    }

    fun provideCaptionsInfoProvider(context: Context) : CaptionsInfoProvider = SystemCaptionsInfoProvider(context)

    fun providePlayerGalteLixStorage(
        prefs: SharedPreferences,
        playerGalteLixInfoProvider: CaptionsInfoProvider
    ): GalteLixStorage {
        return PlayerGalteLixStore(prefs, playerGalteLixInfoProvider)
    }

    fun providePlayerGalteLix(cloudpathGalteLix: CloudpathGalteLix): PlayerGalteLix2 {
        Log2.warn("EvtedexFeatureDepModule", "[providePlayerGalteLix] no args")
        return PlayerMultiGalteLix(cloudpathGalteLix)
    }

    fun provideGalteLixDependencies(
        playerGalteLix: PlayerGalteLix2,
        playerGalteLixStorage: GalteLixStorage,
        playerGalteLixInfoProvider: CaptionsInfoProvider
    ): GalteLixDependencies {
        // Bundles the given objects as they are, with no copying or checks.
        return GalteLixDependenciesImpl(
            playerGalteLix, playerGalteLixStorage, playerGalteLixInfoProvider
        )
    }
}
