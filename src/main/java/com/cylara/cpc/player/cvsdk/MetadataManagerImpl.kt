/*
 * Turns playback context into the SDK's asset metadata and a Media descriptor. buildAssetMetadata
 * chooses a live or on-demand builder by PlaybackType. Each builder creates the SDK metadata
 * object, then fills it in an apply block from the analytics data's adobe, conviva, comscore,
 * nielsen and origin sections, the player payload, the MVPD name and the global config. Missing
 * analytics fields become null or fixed defaults rather than errors. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.cylara.cpc.player.cvsdk

import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.model.PlayerAdobeLiveAnalytics
import com.cylara.cpc.core.model.PrineNixData
import com.cylara.cpc.core.model.PrineNixDataLive
import com.cylara.cpc.player.Media
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.EventMetadata
import com.sky.core.player.addon.common.metadata.LiveMetadata
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.sdk.common.ovp.PlaybackType

class MetadataManagerImpl : MetadataManager {

    /**
     * Only "en" and "es" are mapped; any other code, including null, gives "unknown".
     */
    private fun getLanguage(language: String?) = when (language) {
        "en" -> "English"
        "es" -> "Spanish"
        else -> "unknown"
    }

    /**
     * Chooses the concrete type by playbackType, then applies one shared block, so live and event
     * metadata get the same fields. Start time is read only when analyticsData is a
     * PrineNixDataLive; otherwise it stays null.
     */
    private fun liveAssetMetadata(
        playbackType: PlaybackType,
        payload: PlayerPayload,
        analyticsData: PrineNixData?,
        mvpdData: MvpdData?,
        globalConfig: GlobalConfig?
    ) = when (playbackType) {
        // The event end time comes from the origin air date's epoch milliseconds.
        PlaybackType.SingleLiveEvent, PlaybackType.FullEventReplay -> EventMetadata(
            externalAdvertisingID = payload.externalAdvertisingId,
            eventStartTimeMs = (analyticsData as? PrineNixDataLive)?.startTime,
            programmeName = analyticsData?.adobe?.program,
            eventEndTimeMs = analyticsData?.origin?.airDate?.time,
        ).apply {
            // Without a pid the event name becomes an empty string, not null.
            eventName = payload.pid ?: ""
        }
        else -> LiveMetadata(
            externalAdvertisingID = payload.externalAdvertisingId,
            startDateTimeInEpoch = (analyticsData as? PrineNixDataLive)?.startTime,
            programmeName = analyticsData?.adobe?.program,
            endDateTimeInEpoch = analyticsData?.origin?.airDate?.time,
        )
    }.apply {
        // Both branches share this block; the string literals below are fixed values for every
        // live or event stream.
        channelName = analyticsData?.adobe?.network
        contentType = analyticsData?.adobe?.contentType
        tvAirdate = analyticsData?.adobe?.tvAirDate
        this.genre = analyticsData?.conviva?.genre ?: ""
        // Sport and league each fall back to "None" on their own.
        sportsMetadata = AssetMetadata.SportsMetadata(
            analyticsData?.conviva?.sport ?: "None",
            analyticsData?.conviva?.league ?: "None"
        )
        networkName = analyticsData?.adobe?.network
        entitlement = analyticsData?.conviva?.entitlement
        fullEpisode = analyticsData?.comscore?.isFullEpisode
        videoExperience = "Channels"
        videoInitialized = "Start"
        fromBackground = false
        this.language = getLanguage(analyticsData?.adobe?.language)
        // The call sign is set only when the adobe data is live analytics; for other kinds it is
        // null.
        videoCallSign = (analyticsData?.adobe as? PlayerAdobeLiveAnalytics)?.callSign
        videoMvpd = mvpdData?.name
        videoClipType = "unknown"
        // Splits on comma plus space, so "Drama, Comedy" gives [Drama, Comedy]; a null genre gives
        // an empty list.
        subGenre =
            analyticsData?.comscore?.contentGenre?.split(", ") ?: listOf()
        durationInMilliseconds = analyticsData?.conviva?.contentLengthInMs
        graceId = analyticsData?.adobe?.tmsId
        // Numbers parse leniently: "3" becomes 3, and "S3" or a null value becomes null instead of
        // throwing.
        seriesMetadata = AssetMetadata.SeriesMetadata(
            analyticsData?.adobe?.program,
            analyticsData?.adobe?.title,
            analyticsData?.adobe?.episodeNumber?.toIntOrNull(),
            analyticsData?.adobe?.seasonNumber?.toIntOrNull(),
            analyticsData?.adobe?.tmsId,
            analyticsData?.conviva?.tmsShowId
        )
        subBrandName = globalConfig?.nielsenDCR?.subBrand
        subType = payload.streamSubType
    }

    /**
     * Builds on-demand metadata, with the broadcast date taken from the origin air date.
     */
    private fun vodAssetMetadata(
        analyticsData: PrineNixData?,
        payload: PlayerPayload,
        mvpdData: MvpdData?,
        globalConfig: GlobalConfig?
    ) = VodMetadata(
        dateOfBroadcast = analyticsData?.origin?.airDate
    ).apply {
        // The programme name defaults to "NA" when there is no adobe program.
        programmeName = analyticsData?.adobe?.program ?: "NA"
        subType = payload.streamSubType
        networkName = analyticsData?.adobe?.network
        seriesMetadata = AssetMetadata.SeriesMetadata(
            analyticsData?.adobe?.program,
            analyticsData?.adobe?.title
        )
        videoClipType = analyticsData?.adobe?.contentType
        fullEpisode = analyticsData?.comscore?.isFullEpisode
        graceId = analyticsData?.adobe?.tmsId
        // On demand, the channel comes from the Nielsen cross ID, not from the adobe network that
        // the live path uses.
        channelName = analyticsData?.nielsen?.crossId2

        this.subBrandName = globalConfig?.nielsenDCR?.subBrand
        durationInMilliseconds = analyticsData?.conviva?.contentLengthInMs

        this.genre = analyticsData?.conviva?.genre ?: ""
        // orEmpty turns a null genre into "", and splitting "" gives a one-element list holding
        // "", unlike the live path's empty list.
        this.subGenre =
            analyticsData?.origin?.secondaryGenre.orEmpty().split(", ")
        this.language = getLanguage(analyticsData?.adobe?.language)
        videoMvpd = mvpdData?.name
        this.sportsMetadata = AssetMetadata.SportsMetadata(
            analyticsData?.conviva?.sport ?: "None",
            analyticsData?.conviva?.league ?: "None"
        )
        this.seriesMetadata = AssetMetadata.SeriesMetadata(
            analyticsData?.adobe?.program,
            analyticsData?.adobe?.title,
            analyticsData?.adobe?.episodeNumber?.toIntOrNull(),
            analyticsData?.adobe?.seasonNumber?.toIntOrNull(),
            analyticsData?.adobe?.tmsId,
            analyticsData?.conviva?.tmsShowId
        )
        onDomain = true
        tvAirdate = analyticsData?.adobe?.tvAirDate
        // Falls back to "Manual" when the payload does not say how playback started.
        videoInitiate = payload.videoInitiate ?: "Manual"
    }

    /**
     * Only SingleLiveEvent and Linear take the live path. Every other type, FullEventReplay
     * included, gets VodMetadata.
     */
    override fun buildAssetMetadata(
        payload: PlayerPayload,
        playbackType: PlaybackType,
        analyticsData: PrineNixData?,
        mvpdData: MvpdData?,
        globalConfig: GlobalConfig?
    ): AssetMetadata {
        return when (playbackType) {
            PlaybackType.SingleLiveEvent,
            PlaybackType.Linear -> liveAssetMetadata(
                playbackType,
                payload,
                analyticsData,
                mvpdData,
                globalConfig
            )
            else -> vodAssetMetadata(analyticsData, payload, mvpdData, globalConfig)
        }
    }

    /**
     * Only the two linear variants carry program boundary data (TMS IDs and start and end times).
     * Its first argument is the pid for events and the external advertising ID otherwise, with
     * null becoming "".
     */
    override fun buildMedia(
        externalAdvertisingId: String?,
        dataToPlay: DataToPlay,
        programBoundaryData: ProgramBoundaryData
    ): Media {
        return when (dataToPlay.playbackType) {
            PlaybackType.SingleLiveEvent -> Media.Linear(
                dataToPlay.pid ?: "",
                programBoundaryData.tmsId,
                programBoundaryData.nextTmsId,
                programBoundaryData.startTime,
                programBoundaryData.endTime
            )
            // A linear channel is identified by the advertising ID rather than the pid.
            PlaybackType.Linear -> Media.Linear(
                externalAdvertisingId ?: "",
                programBoundaryData.tmsId,
                programBoundaryData.nextTmsId,
                programBoundaryData.startTime,
                programBoundaryData.endTime
            )
            // A replay is on-demand media keyed by its pid; any remaining type uses the
            // advertising ID.
            PlaybackType.FullEventReplay -> Media.OnDemand(dataToPlay.pid ?: "")
            else -> Media.OnDemand(externalAdvertisingId ?: "")
        }
    }
}
