/*
 * Picks the player component factory from the session's adaptive bitrate strategy, passing the
 * same player settings to whichever factory is built. The no-argument entry point runs
 * default-constructed options and settings through that same choice.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.api.player.DefaultPlayerComponentFactory
import com.comcast.helio.api.player.HeuristicPlayerComponentFactory
import com.comcast.helio.api.player.PlayerSettings
import com.sky.core.player.sdk.common.AdaptiveBitrateStrategy
import com.sky.core.player.sdk.data.SessionOptions

class PlayerComponentFactoryCreator {

    fun createDefaultPlayerComponentFactory(): BasePlayerComponentFactory {
        return createPlayerComponentFactory(
            sessionOptions = SessionOptions(),
            playerSettings = PlayerSettings()
        )
    }

    fun createPlayerComponentFactory(
        sessionOptions: SessionOptions,
        playerSettings: PlayerSettings
    ): BasePlayerComponentFactory {
        // This `when` is used as an expression, so it must cover every strategy value; adding a
        // strategy breaks compilation until it gets a branch here.
        return when (sessionOptions.adaptiveBitrateStrategy) {
            AdaptiveBitrateStrategy.HEURISTICS -> {
                // The heuristic factory gets the shared settings plus a default factory built from
                // those same settings.
                HeuristicPlayerComponentFactory(
                    playerSettings,
                    DefaultPlayerComponentFactory(playerSettings)
                )
            }
            AdaptiveBitrateStrategy.DEFAULT -> DefaultPlayerComponentFactory(playerSettings)
        }
    }
}
