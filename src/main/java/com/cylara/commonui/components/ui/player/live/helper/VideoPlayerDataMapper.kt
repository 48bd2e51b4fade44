package com.cylara.commonui.components.ui.player.live.helper

import com.cylara.cloudpathwrapper.TriggerType
import com.cylara.cloudpathwrapper.VideoPlayerData
import com.cylara.cloudpathwrapper.VideoPlayerDataLive
import com.cylara.cloudpathwrapper.VideoPlayerDataSle
import com.cylara.commonui.components.ui.player.live.exceptions.NoCurrentEventFoundException
import com.cylara.commonui.components.ui.player.live.exceptions.NoCurrentProgramFoundException
import com.cylara.commonui.components.ui.player.live.exceptions.StreamTypeNotSupportedException
import com.cylara.commonui.components.ui.player.live.viewmodel.LiveViewModelCommon
import com.cylara.commonui.components.ui.player.live.viewmodel.PlaybackCause
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.items.LiveId
import app.logging.Log2

private fun LiveViewModelCommon.buildProgramAnalytics(liveId: LiveId.IdOnlyLiveId): VideoPlayerDataLive {
    val vm = this

    // A missing current program is reported and then thrown; analytics are never built without
    // one.
    val currentProgram = getCurrentProgram()
        ?: NoCurrentProgramFoundException(liveId.id).also(Log2::report).let { throw it }

    val nextProgram = getNextProgram(currentProgram)
    val currentStream = findStreamByAccessName(currentProgram.data?.streamAccessName)
    val nextTmsId = getTmsId(nextProgram)

    return buildItemAnalytics(
        currentItem = currentProgram,
        nextTmsId = nextTmsId,
        retryTriggerType = TriggerType.USER,
        alternateStream = vm.alternateStream(),
        originXY = vm.playbackState.v4Identifier,
        programsForChannel = getProgramsForCurrentChannel(),
        userLocation = vm.playbackState.location,
        callSign = currentStream?.data?.stationId ?: "",
        regionEntitlementId = vm.playbackState.regionEntitlementId,
        failOverStreamOnRetry = false,
        imageUri = null,
    )
}

private fun LiveViewModelCommon.buildChannelAnalytics(liveId: LiveId.ChannelLiveId): VideoPlayerDataSle {
    val vm = this

    Log2.debug("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; pid: '%s'", liveId)

    val currentEvent = findEventByPid(liveId.id)

    if (currentEvent != null) {
        val eventAnalytics = buildEventAnalytics(
            currentEvent = currentEvent,
            channelId = liveId.channelId,
            originXY = vm.playbackState.v4Identifier,
            userLocation = vm.playbackState.location,
            retryTriggerType = TriggerType.USER,
            retryMediaId = liveId.id,
            failOverStreamOnRetry = null
        )
        // A found event whose analytics come back null is treated the same as no event and ends in
        // the throw below.
        if (eventAnalytics != null) {
            return eventAnalytics
        }
    }

    NoCurrentEventFoundException(liveId.id).also(Log2::report).let { throw it }
}

/**
 * Only program and channel ids are supported; any other id is reported and thrown.
 */
internal fun LiveViewModelCommon.getAnalytics(): VideoPlayerData {
    val vm = this
    val liveId = vm.playbackState.liveId
    return when (liveId) {
        is LiveId.IdOnlyLiveId -> vm.buildProgramAnalytics(liveId)
        is LiveId.ChannelLiveId -> {
            vm.buildChannelAnalytics(liveId)
        }
        else -> {
            StreamTypeNotSupportedException(liveId).also(Log2::report).let { throw it }
        }
    }
}

internal fun LiveViewModelCommon.getPlaybackAnalytics(playbackCause: PlaybackCause, isTv: Boolean): VideoPlayerData {
    val vm = this
    val liveId = vm.playbackState.liveId
    // Unlike getAnalytics, program ids here are resolved through the current channel and the
    // playback cause.
    return when (liveId) {
        is LiveId.IdOnlyLiveId -> vm.buildPlaybackAnalytics(playbackCause, isTv)
        is LiveId.ChannelLiveId -> vm.buildChannelAnalytics(liveId)
        else -> StreamTypeNotSupportedException(liveId).also(Log2::report).let { throw it }
    }
}

private fun LiveViewModelCommon.buildPlaybackAnalytics(playbackCause: PlaybackCause, isTv: Boolean): VideoPlayerDataLive {
    val vm = this
    val currentChannelId = vm.playbackState.channelId

    Log2.debug("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; currentChannelId: '%s', playbackCause: %s", currentChannelId, playbackCause)


    // Requires a channel id in the playback state; a null one fails here before any program
    // lookup.
    val currentProgram = getCurrentProgramForChannel(currentChannelId!!)
        ?: NoCurrentProgramFoundException(currentChannelId).also(Log2::report).let { throw it }
    val nextProgram = getNextProgram(currentProgram)
    val currentTmsId = getTmsId(currentProgram)
    val nextTmsId = getTmsId(nextProgram)

    // When failing over to another stream, no alternate stream is requested and the retry state starts over.
    val failOverStreamOnRetry = shouldFailOverStreamOnRetry(currentChannelId, playbackCause)
    // Decided before the reset below, so the alternate stream is never read from retry state that
    // is about to be cleared.
    val alternateStream = if (failOverStreamOnRetry) null else vm.alternateStream()

    if (failOverStreamOnRetry) {
        vm.resetStreamRetry()
    }

    Log2.verbose("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; alternateStream: %s, currentTmsId: %s, nextTmsId: %s, failOverStreamOnRetry: %s", alternateStream, currentTmsId, nextTmsId, failOverStreamOnRetry)

    // Requires the current program to carry data; the other builder tolerates its absence.
    val currentStream = findStreamByAccessName(currentProgram.data!!.streamAccessName)

    return buildItemAnalytics(
        currentItem = currentProgram,
        nextTmsId = nextTmsId,
        retryTriggerType = TriggerType.USER,
        alternateStream = alternateStream,
        originXY = vm.playbackState.v4Identifier,
        programsForChannel = if(isTv) emptyList<GuideProgramItem>() else getProgramsForCurrentChannel(),
        userLocation = vm.playbackState.location,
        callSign = currentStream?.data?.stationId ?: "",
        regionEntitlementId = vm.playbackState.regionEntitlementId,
        failOverStreamOnRetry = failOverStreamOnRetry,
        imageUri = null,
    )
}
