/*
 * Provider methods that construct the TV player's domain objects: ActionMessageManager exposed as
 * ActionSource, and VodAutoScrubberImpl exposed as VodStateHolder. Each new instance is logged
 * under one tag. Every call builds a fresh object, since nothing here caches them.
 */
package com.cylara.app.feature.vodplayer.tv.di

import com.cylara.app.feature.vodplayer.domain.ActionSource
import com.cylara.app.feature.vodplayer.domain.PlaybackEventSource
import com.cylara.app.feature.vodplayer.domain.PlayerStateProvider
import com.cylara.app.feature.vodplayer.domain.VodAutoScrubberImpl
import com.cylara.app.feature.vodplayer.domain.VodRepository
import com.cylara.app.feature.vodplayer.domain.VodStateHolder
import com.cylara.app.feature.vodplayer.domain.ActionMessageManager
import com.cylara.lib.logger.LogForwarder
import com.cylara.lib.reactive.SchedulerProvider

internal class VodTVFeatureModule {

    companion object {
        private const val TAG = "Vod-PlayTVFeatureModule"
    }

    /**
     * The actionMessageGateway parameter is the PlaybackEventSource; all four arguments go to
     * ActionMessageManager in its constructor's order.
     */
    fun provideVodActionMessageManager(
        playerStateProvider: PlayerStateProvider,
        actionMessageGateway: PlaybackEventSource,
        repository: VodRepository,
        schedulers: SchedulerProvider
    ): ActionSource {
        val actionMessageManager = ActionMessageManager(
            playerStateProvider,
            actionMessageGateway,
            repository,
            schedulers
        )
        // %s is filled with the instance's toString, which tells separate instances apart in the
        // logs.
        LogForwarder.verbose(TAG, "[provideVodActionMessageManager] instance: %s", actionMessageManager)
        return actionMessageManager
    }

    fun provideVodAutoScrubber(playerStateProvider: PlayerStateProvider, schedulers: SchedulerProvider): VodStateHolder {
        val autoScrubber = VodAutoScrubberImpl(playerStateProvider, schedulers)
        LogForwarder.verbose(TAG, "[provideVodAutoScrubber] instance: %s", autoScrubber)
        return autoScrubber
    }
}
