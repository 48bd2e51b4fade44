/*
 * Factory methods that build the VOD action message manager and auto scrubber from the
 * collaborators passed in, logging each new instance at verbose level. Every call constructs a
 * fresh object and nothing is cached here, so callers decide whether instances are shared.
 */
package factory

import app.logging.LogShortcuts
import app.vod.player.ActionMessageManager
import app.vod.player.ActionsHolder
import app.vod.player.ActionsSource
import app.vod.player.AutoScrubber
import app.vod.player.PlayerStateProvider
import app.vod.player.VodPlayer
import app.vod.player.VodRepository
import scheduling.Schedulers

class VodFeatureModule {

    fun provideActionMessageManager(
        playerStateProvider: PlayerStateProvider,
        actionMessageGateway: ActionsSource,
        repository: VodRepository,
        schedulers: Schedulers
    ): ActionsHolder {
        // The concrete ActionMessageManager is returned typed as ActionsHolder, and the
        // actionMessageGateway argument becomes its ActionsSource.
        val instance: ActionsHolder = ActionMessageManager(playerStateProvider, actionMessageGateway, repository, schedulers)
        LogShortcuts.verbose("Vod-PlayTVFeatureModule", "[provideVodActionMessageManager] instance: %s", instance)
        return instance
    }

    fun provideAutoScrubber(playerStateProvider: PlayerStateProvider, schedulers: Schedulers): VodPlayer {
        val instance: VodPlayer = AutoScrubber(playerStateProvider, schedulers)
        LogShortcuts.verbose("Vod-PlayTVFeatureModule", "[provideVodAutoScrubber] instance: %s", instance )
        return instance
    }

    companion object
}
