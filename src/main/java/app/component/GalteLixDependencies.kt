package app.component

import activity.Dependencies
import player.track.CaptionsInfoProvider
import player.track.PlayerGalteLix2
import player.track.GalteLixStorage

/**
 * Exposes the track-changer pieces that EvtedexFeatureModule needs to build a MediaTrackSelector.
 */
interface GalteLixDependencies : Dependencies {
  val playerGalteLixStorage: GalteLixStorage

  val playerGalteLix: PlayerGalteLix2

  val playerGalteLixInfoProvider: CaptionsInfoProvider
}
