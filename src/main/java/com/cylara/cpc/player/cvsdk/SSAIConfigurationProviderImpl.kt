/*
 * Maps a playback type to a server-side ad insertion setup. Supported types get an automatic
 * MediaTailor configuration built on the URL passed at construction. The remaining types throw an
 * exception instead.
 */
package com.cylara.cpc.player.cvsdk

import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.SSAIConfigurationProvider
import exceptions.UnsupportedPlaybackTypeException

class SSAIConfigurationProviderImpl(mediaTailorUrl: String): SSAIConfigurationProvider {
    val url: String = mediaTailorUrl

    override fun configurationForType(playbackType: CommonPlaybackType): SSAIConfiguration {

        // Linear, live, replay, clip, VOD and single-event types all get the same configuration
        // with forceCreate false, so the separate branches currently give identical results.
        return when (playbackType) {
            CommonPlaybackType.LiveStb,
            CommonPlaybackType.Linear -> SSAIConfiguration.
                    MediaTailor.AutomaticMediaTailor(
                        url,
                        forceCreate = false
                    )

            CommonPlaybackType.FullEventReplay -> SSAIConfiguration.
                    MediaTailor.AutomaticMediaTailor(
                        url,
                        forceCreate = false
                    )


            CommonPlaybackType.Clip,
            CommonPlaybackType.Vod,
            CommonPlaybackType.SingleLiveEvent -> SSAIConfiguration.
                    MediaTailor.AutomaticMediaTailor(
                        url,
                        forceCreate = false
                    )

            // VodStb, Preview and Download have no ad configuration here, so callers must handle
            // UnsupportedPlaybackTypeException for them.
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download -> {
                throw UnsupportedPlaybackTypeException()
            }
        }
    }
}
