/*
 * Builds the player's media track selector by wrapping three track collaborators in a
 * GalteLixInteractor, logging a warning on each call.
 */
package app.component

import app.logging.Log2
import auth.config.MediaTrackSelector
import player.track.CaptionsInfoProvider
import player.track.PlayerGalteLix2
import player.track.GalteLixInteractor
import player.track.GalteLixStorage

class EvtedexFeatureModule {
  fun provideGalteLixInteractor(
      playerGalteLix: PlayerGalteLix2,
      playerGalteLixStorage: GalteLixStorage,
      playerGalteLixInfoProvider: CaptionsInfoProvider
  ): MediaTrackSelector {
    // Runs on every call, and each call returns a new interactor instance.
    Log2.warn("EvtedexFeatureModule", "[provideGalteLixInteractor] no args")
    return GalteLixInteractor(
        playerGalteLix = playerGalteLix,
        playerGalteLixStorage = playerGalteLixStorage,
        playerGalteLixInfoProvider = playerGalteLixInfoProvider,
    )
  }
}
