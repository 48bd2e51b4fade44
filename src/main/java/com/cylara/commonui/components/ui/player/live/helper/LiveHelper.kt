/*
 * Extension helpers on LiveViewModelCommon that read its guide section and event schedule and
 * write titles, descriptions, the stream access name and analytics fields into livePlayerData.
 * Program lookups go through the guide helpers with the player's channel id and stream access
 * name, so changing the access name changes which schedule later lookups read. The type of
 * programInfo decides the source: IdOnlyLiveId items use guide and brand data, and ChannelLiveId
 * items use the event whose pid equals the id.
 */
package com.cylara.commonui.components.ui.player.live.helper

import app.logging.Log2
import com.cylara.commonui.components.ui.player.live.viewmodel.LiveViewModelCommon
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.BffSection.SectionComponent
import com.cylara.data.model.api.bff.GuideProgram
import com.cylara.data.model.api.bff.GuideSection
import com.cylara.data.model.api.bff.GuideStream
import com.cylara.data.model.api.bff.items.LiveId.ChannelLiveId
import com.cylara.data.model.api.bff.items.LiveId.IdOnlyLiveId

fun List<BffSection>.filterByComponent(component: SectionComponent): List<BffSection> =
    filter { it.equalsComponent(component) }

fun List<BffSection>.findByComponent(component: SectionComponent): BffSection? =
    firstOrNull { it.equalsComponent(component) }

/**
 * Null when the player has no channel id; otherwise the result depends on the stream access name
 * currently stored in livePlayerData.
 */
fun LiveViewModelCommon.getCurrentProgram(): GuideProgram? =
    livePlayerData.channelId?.let { channelId -> getCurrentProgramForChannel(channelId) }

fun LiveViewModelCommon.getCurrentProgramForChannel(channelId: String): GuideProgram? =
    guideSectionData.value?.findCurrentProgramForChannel(channelId, livePlayerData.streamAccessName)

fun LiveViewModelCommon.findEventByPid(pid: String) = eventScheduleData.value?.findEventForPid(pid)

private fun LiveViewModelCommon.getWhiteBrandLogoForPid(pid: String): String? =
    findEventByPid(pid)?.data?.whiteBrandLogo

fun LiveViewModelCommon.getNextProgram(currentProgram: GuideProgram?): GuideProgram? =
    guideSectionData.value.findNextProgram(livePlayerData.channelId, currentProgram)

/**
 * IdOnlyLiveId ids resolve through findLogoUrl and ChannelLiveId ids through the matching event's
 * white brand logo; any other programInfo, null included, gives null.
 */
val LiveViewModelCommon.logoUrl: String?
    get() = when (val id = livePlayerData.programInfo) {
        is IdOnlyLiveId -> findLogoUrl(id.id)
        is ChannelLiveId -> getWhiteBrandLogoForPid(id.id)
        else -> null
    }

val LiveViewModelCommon.itemTitle: String?
    get() = when (val id = livePlayerData.programInfo) {
        is IdOnlyLiveId -> findBrandDisplayTitle(id.id)
        else -> null
    }

val LiveViewModelCommon.programsForCurrentChannel: List<GuideProgram>
    get() = guideSectionData.value.getProgramsForChannel(
        livePlayerData.channelId,
        livePlayerData.streamAccessName
    )

/**
 * Unlike the channel lookups, this compares access names ignoring case, so "EAST" matches "east";
 * streams with a null access name never match because the name passed in is non-null.
 */
fun LiveViewModelCommon.findStreamByAccessName(streamAccessName: String?): GuideStream? {
    if (streamAccessName == null || guideSectionData.value == null) {
        return null
    }

    return guideSectionData.value?.guideData?.streams?.find {
        it?.data?.streamAccessName.equals(
            other = streamAccessName,
            ignoreCase = true
        ) == true
    }
}

fun LiveViewModelCommon.updateAnalyticsFromProgram(program: GuideProgram?, guideSection: GuideSection) {
    program ?: return

    // rowPosition serves as an index into streams, defaulting to 0, and the stream at that index
    // supplies the brand display title.
    val brandStreamIndex = program.data?.rowPosition ?: 0
    val streamForBrandAvatar = guideSection.guideData?.streams?.get(brandStreamIndex)
    val currentVideo = program.itemAnalytics.currentVideo
    val brand = currentVideo?.brand?.title
    val callSign = currentVideo?.callSign
    val tmsId = currentVideo?.tmsId

    // These four fields are written even when currentVideo is null, which clears the brand, call
    // sign and TMS id.
    livePlayerData.video.apply {
        analyticBrand = brand
        this.callSign = callSign
        this.brand = streamForBrandAvatar?.data?.brandDisplayTitle
        this.tmsId = tmsId
    }

    // If the program has no currentVideo, only the brand fields above are written.
    currentVideo ?: return
    livePlayerData.setDescriptionText(currentVideo.programTitle)
    livePlayerData.video.setSeasonNumber(currentVideo.seasonNumber)
    // A missing duration is stored as 0.
    livePlayerData.video.durationInMilliseconds = currentVideo.durationInMilliseconds?.toLong() ?: 0L
    livePlayerData.video.analyticShowTitle = currentVideo.programTitle
    livePlayerData.video.analyticEpisodeTitle = currentVideo.videoTitle
    livePlayerData.video.setEpisodeNumber(currentVideo.episodeNumber)
    livePlayerData.setErrorText(livePlayerData.video.titleWithSeasonText)
    livePlayerData.video.setGuid("Live") // using Live here...
    livePlayerData.video.setAnalyticsGuid(currentVideo.mpxGuid) // ... and setting the MPX id here
}

/**
 * Use TMS guide data to update the current stream Access Name.
 */
fun LiveViewModelCommon.updateStreamAccessNameForItem() {
    // Only IdOnlyLiveId items are updated. The new name is taken from the program current at call
    // time, and nothing changes if no program is found or it has no access name.
    livePlayerData.programInfo?.let { content ->
        if (content is IdOnlyLiveId ) {
            updateCurrentStreamAccessName()
        }
    }
}

private fun LiveViewModelCommon.updateCurrentStreamAccessName() {
    val currentStreamAccessName = getCurrentProgram()?.data?.streamAccessName ?: return
    Log2.debug(TAG, "[updateCurrentStreamAccessName] #xy; currentStreamAccessName: '%s'", currentStreamAccessName)
    livePlayerData.setStreamAccessName(currentStreamAccessName)
}

private const val TAG = "MobileLivePlayerVM"

fun LiveViewModelCommon.applyItemTitles() {
    // Each text is set only when its value is non-null; otherwise the previous title or subtitle
    // stays.
    logoUrl?.let { livePlayerData.setTitleText(it) }
    itemTitle?.let { livePlayerData.setSubtitleText(it) }
}

fun LiveViewModelCommon.applyEventTitleAndDescription() {
    (livePlayerData.programInfo as? ChannelLiveId)?.let {
        // Items that are not ChannelLiveId, or pids with no event, leave both texts untouched; an
        // event without data passes null to both setters.
        val event = findEventByPid(it.id) ?: return@let
        livePlayerData.setDescriptionText(event.data?.title)
        livePlayerData.setErrorText(event.data?.description)
    }
}
