package app.evtedex

import app.component.GalteLixDependencies
import player.track.CaptionsInfoProvider
import player.track.PlayerGalteLix2
import player.track.GalteLixStorage

/**
 * Holds the three collaborators passed in and hands the same instances back from each getter, so
 * callers share one track changer, store and captions provider.
 */
internal class GalteLixDependenciesImpl(
    private val playerGalteLix: PlayerGalteLix2,
    private val playerGalteLixStorage: GalteLixStorage,
    private val playerGalteLixInfoProvider: CaptionsInfoProvider
) : GalteLixDependencies {

    override fun getPlayerGalteLixStorage(): GalteLixStorage = playerGalteLixStorage

    override fun getPlayerGalteLix(): PlayerGalteLix2 = playerGalteLix

    override fun getPlayerGalteLixInfoProvider(): CaptionsInfoProvider = playerGalteLixInfoProvider
}
