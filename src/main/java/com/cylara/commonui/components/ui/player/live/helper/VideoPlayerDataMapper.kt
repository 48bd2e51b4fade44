/*
 * Builds the VideoPlayerData analytics payload for starting live playback from the view model's
 * livePlayerData.programInfo. getAnalytics and getPlaybackAnalytics both choose a builder by
 * LiveId subtype. An IdOnlyLiveId goes to a program-based builder that reads the current and next
 * guide programs and the current stream's station. A ChannelLiveId goes to an event lookup by pid,
 * and any other subtype is rejected. The playback variant finds the program by channel id, decides
 * failover for the given PlaybackCause and may drop the view model's alternate stream before
 * mapping. Every missing program, missing event or unsupported type is passed to Log2.report and
 * then thrown.
 */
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

/**
 * Looks up the program through getCurrentProgram rather than by liveId, so the id only labels the
 * exception. The alternate stream flag is passed through unchanged, and failOverStreamOnRetry is
 * always false on this path.
 */
private fun LiveViewModelCommon.buildProgramAnalytics(liveId: LiveId.IdOnlyLiveId): VideoPlayerDataLive {
    val vm = this

    // also(Log2::report) reports the exception and let throws that same instance, so the caller
    // gets exactly the exception that was logged.
    val currentProgram = getCurrentProgram()
        ?: NoCurrentProgramFoundException(liveId.id).also(Log2::report).let { throw it }

    val nextProgram = getNextProgram(currentProgram)
    // The access name may be null, and when no stream is found, stationId becomes an empty string.
    val currentStream = findStreamByAccessName(currentProgram.data?.streamAccessName)
    val nextTmsId = nextProgram.tmsId()

    return mapItemToPlayerData(
        currentProgramItem = currentProgram,
        nextTmsId = nextTmsId,
        triggeredBy = TriggerType.USER,
        alternateStream = vm.livePlayerData.alternateStreamFlag,
        shelfMachineName = vm.livePlayerData.streamUrl,
        channelPrograms = guideSectionData.value.getProgramsForChannel(vm.livePlayerData.channelId, vm.livePlayerData.streamAccessName),
        location = vm.livePlayerData.lastLocation,
        stationId = currentStream?.data?.stationId ?: "",
        regionEntitlementId = currentProgram.itemAnalytics?.regionEntitlementId,
        failOverStreamOnRetry = false,
        contentType = null,
    )
}

/**
 * Returns analytics for the event whose pid equals liveId.id. If no event is found, or
 * mapEventTileToPlayerData returns null for it, both checks fall through to the report-and-throw
 * at the end, so this never returns null.
 */
private fun LiveViewModelCommon.buildChannelAnalytics(liveId: LiveId.ChannelLiveId): VideoPlayerDataSle {
    val vm = this

    Log2.debug("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; pid: '%s'", liveId)

    val currentEvent = findEventByPid(liveId.id)

    if (currentEvent != null) {
        val eventAnalytics = mapEventTileToPlayerData(
            eventTile = currentEvent,
            channelId = liveId.channelId,
            shelfMachineName = vm.livePlayerData.streamUrl,
            location = vm.livePlayerData.lastLocation,
            triggeredBy = TriggerType.USER,
            pid = liveId.id,
            regionEntitlementId = currentEvent.itemAnalytics?.regionEntitlementId
        )
        if (eventAnalytics != null) {
            return eventAnalytics
        }
    }

    NoCurrentEventFoundException(liveId.id).also(Log2::report).let { throw it }
}

internal fun LiveViewModelCommon.getAnalytics(): VideoPlayerData {
    val vm = this
    val liveId = vm.livePlayerData.programInfo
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

/**
 * Chooses a builder the same way as getAnalytics, except that an IdOnlyLiveId is built from the
 * channel id and playbackCause instead of from liveId. isTv controls whether guide programs are
 * attached.
 */
internal fun LiveViewModelCommon.getPlaybackAnalytics(playbackCause: PlaybackCause, isTv: Boolean): VideoPlayerData {
    val vm = this
    val liveId = vm.livePlayerData.programInfo
    return when (liveId) {
        is LiveId.IdOnlyLiveId -> vm.buildPlaybackAnalytics(playbackCause, isTv)
        is LiveId.ChannelLiveId -> vm.buildChannelAnalytics(liveId)
        else -> StreamTypeNotSupportedException(liveId).also(Log2::report).let { throw it }
    }
}

private fun LiveViewModelCommon.buildPlaybackAnalytics(playbackCause: PlaybackCause, isTv: Boolean): VideoPlayerDataLive {
    val vm = this
    val currentChannelId = vm.livePlayerData.channelId

    Log2.debug("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; currentChannelId: '%s', playbackCause: %s", currentChannelId, playbackCause)


    // channelId must be non-null here, because the !! throws a NullPointerException before any
    // report is made.
    val currentProgram = getCurrentProgramForChannel(currentChannelId!!)
        ?: NoCurrentProgramFoundException(currentChannelId).also(Log2::report).let { throw it }
    val nextProgram = getNextProgram(currentProgram)
    val currentTmsId = currentProgram.tmsId()
    val nextTmsId = nextProgram.tmsId()

    // When failing over to another stream, no alternate stream is requested and the retry state starts over.
    val failOverStreamOnRetry = defineFailoverOnRetry(currentChannelId, playbackCause)
    val alternateStream = if (failOverStreamOnRetry) null else vm.livePlayerData.alternateStreamFlag

    // dropAlternateStream is called only when failover was chosen, before the payload is built. In
    // that case the payload already carries null as alternateStream.
    if (failOverStreamOnRetry) {
        vm.dropAlternateStream()
    }

    Log2.verbose("VideoPlayerDataMapper", "[startLivePlayback] #xy; #authKill; alternateStream: %s, currentTmsId: %s, nextTmsId: %s, failOverStreamOnRetry: %s", alternateStream, currentTmsId, nextTmsId, failOverStreamOnRetry)

    // Unlike buildProgramAnalytics, this path requires program data to be present, and a null data
    // fails at the !!.
    val currentStream = findStreamByAccessName(currentProgram.data!!.streamAccessName)

    // On TV, channelPrograms is an empty list instead of the channel's guide programs.
    return mapItemToPlayerData(
        currentProgramItem = currentProgram,
        nextTmsId = nextTmsId,
        triggeredBy = TriggerType.USER,
        alternateStream = alternateStream,
        shelfMachineName = vm.livePlayerData.streamUrl,
        channelPrograms = if(isTv) emptyList<GuideProgramItem>() else guideSectionData.value.getProgramsForChannel(vm.livePlayerData.channelId, vm.livePlayerData.streamAccessName),
        location = vm.livePlayerData.lastLocation,
        stationId = currentStream?.data?.stationId ?: "",
        regionEntitlementId = currentProgram.itemAnalytics?.regionEntitlementId,
        failOverStreamOnRetry = failOverStreamOnRetry,
        contentType = null,
    )
}
