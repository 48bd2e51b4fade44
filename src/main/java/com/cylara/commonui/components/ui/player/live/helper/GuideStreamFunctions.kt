/*
 * Looks up guide programs for a channel in a GuideSection, whose streams and schedules lists are
 * matched by index: the stream that matches the channel and access name (or, failing that, the
 * first stream of the channel) selects the schedule at the same position. getProgramsForChannel is
 * the common path that the current, next and first program lookups all go through. The current
 * program is the one whose start-to-end window contains the present time. The next program is the
 * entry after the one carrying a given TMS id. Missing inputs give null or an empty list instead
 * of an exception, and most such misses are logged.
 */
package com.cylara.commonui.components.ui.player.live.helper

import app.logging.Log2
import com.cylara.data.model.api.bff.GuideProgram
import com.cylara.data.model.api.bff.GuideSection
import com.cylara.data.model.api.bff.GuideStream

/**
 * True only when the stream has data and both the channel id and the access name equal the given
 * ones.
 */
private fun matchesChannelAndStream(
    stream: GuideStream,
    channelId: String,
    streamAccessName: String?,
) = stream.data.let { streamData ->
    streamData != null &&
        streamData.channelId == channelId &&
        streamData.streamAccessName == streamAccessName
}

fun GuideProgram?.getCurrentTmsId(): String? = this?.itemAnalytics?.currentVideo?.tmsId

/**
 * Programs without data, a start time or an end time are skipped, and the window includes its
 * start but not its end: start 1000 and end 2000 match at 1000 and at 1999 but not at 2000.
 */
fun List<GuideProgram>.findCurrentProgram(): GuideProgram? {
    val currentTime = System.currentTimeMillis()

    Log2.verbose("GuideStreamFunctions", "[findCurrentProgram] currentTime: %s", currentTime)

    return firstOrNull { program ->
        if (program.data == null) return@firstOrNull false
        val startTime = program.data?.startTime?.time ?: return@firstOrNull false
        val endTime = program.data?.endTime?.time ?: return@firstOrNull false
        (currentTime in startTime until endTime)
            .also {
                Log2.verbose(
                    "GuideStreamFunctions",
                    "[findCurrentProgram] matches: %s, startTime: %s, endTime: %s",
                    it,
                    startTime,
                    endTime
                )
            }
    }
}

fun GuideSection?.findCurrentProgramForChannel(
    channelId: String?,
    streamAccessName: String?,
): GuideProgram? {
    if (this == null) {
        Log2.info(
            "GuideStreamFunctions",
            "[findCurrentProgramForChannel] failed (guideSection is null); channelId: %s, streamAccessName: %s",
            channelId,
            streamAccessName
        )
        return null
    }

    val programs = this.getProgramsForChannel(channelId, streamAccessName = streamAccessName)

    Log2.verbose(
        "GuideStreamFunctions",
        "[findCurrentProgramForChannel] channelId: %s, programs.size: %s",
        channelId,
        programs.size
    )

    // A single program is returned with no time check. With several programs the time-matched one
    // wins, and if none matches, the miss is logged and reported and the first program is used
    // instead.
    return when {
        programs.size == 1 -> programs[0]
        programs.isEmpty() -> {
            Log2.info(
                "GuideStreamFunctions",
                "[findCurrentProgramForChannel] failed (no programs found); channelId: %s, streamAccessName: %s",
                channelId,
                streamAccessName
            )
            null
        }

        else -> programs.findCurrentProgram().also { program ->
            if (program == null) {
                Log2.info(
                    "GuideStreamFunctions",
                    "[findCurrentProgramForChannel] no program found for channelId: '%s'",
                    channelId
                )

                Log2.report(NoProgramFoundForChannelId(channelId, streamAccessName = streamAccessName))
            }
        } ?: programs.firstOrNull()
    }
}

fun List<GuideProgram>.getNextProgramAfterTmsId(
    currentTmsId: String?,
): GuideProgram? {
    if (currentTmsId == null) return null

    // If no program has this TMS id, indexOfFirst gives -1 and the +1 turns it into index 0, so
    // the first program is returned. If the match is the last program, getOrNull gives null.
    val currentIndex = indexOfFirst { program -> program.getCurrentTmsId() == currentTmsId }

    return getOrNull(currentIndex + 1)
}

fun GuideSection?.findNextProgram(
    channelId: String?,
    currentProgramItem: GuideProgram?,
): GuideProgram? {
    val currentTmsId = currentProgramItem?.getCurrentTmsId()

    // The current program's own access name selects the schedule, so the next program comes from
    // the same schedule the current one was matched in.
    val streamAccessName = currentProgramItem?.data?.streamAccessName

    return findNextProgramByTmsId(channelId, currentTmsId = currentTmsId, streamAccessName= streamAccessName)
}

fun GuideSection?.findNextProgramByTmsId(
    channelId: String?,
    currentTmsId: String?,
    streamAccessName: String?
): GuideProgram? =
    getProgramsForChannel(channelId = channelId, streamAccessName).getNextProgramAfterTmsId(
        currentTmsId = currentTmsId,
    )

/**
 * Matches by channel id alone and returns the first stream of that channel; a null channelId
 * returns null without searching.
 */
fun GuideSection?.findStreamForChannel(
    channelId: String?,
) = channelId?.let { this?.guideData?.streams?.find { it?.data?.channelId == channelId } }

fun GuideSection?.getXyFallbackForChannel(
    channelId: String?,
) = findStreamForChannel(channelId)?.data?.xyFallback

fun GuideSection?.getFirstProgramForChannel(
    channelId: String?,
    streamAccessName: String?,
): GuideProgram? {
    val programs = getProgramsForChannel(channelId, streamAccessName)
    return programs.getOrNull(0)
}

/**
 * Keeps schedule order but skips schedules that have no programs, so the result can be shorter
 * than the schedules list.
 */
fun getFirstProgramOfEachSchedule(guideSection: GuideSection?): List<GuideProgram> {
    val schedules = guideSection?.guideData?.schedules ?: return emptyList()
    return schedules.flatMap { schedule ->
        schedule.data.programs.getOrNull(0)?.let { program -> listOf(program) } ?: emptyList()
    }
}

/**
 * A null or empty access name returns -1 without scanning, which makes the caller fall back to
 * matching on the channel alone.
 */
private fun indexOfStream(
    streams: List<GuideStream>,
    channelId: String,
    streamAccessName: String?,
): Int =
    if (streamAccessName.isNullOrEmpty()) {
        -1
    } else {
        streams.indexOfFirst { stream ->
            matchesChannelAndStream(stream, channelId, streamAccessName)
        }
    }

fun GuideSection?.getProgramsForChannel(
    channelId: String?,
    streamAccessName: String?,
): List<GuideProgram> {
    if (channelId == null) {
        Log2.trace("GuideStreamFunctions", "[getProgramsForChannel] rejected (channelId is null)")
        return emptyList()
    }

    val streams = this?.guideData?.streams
    if (streams == null) {
        Log2.trace("GuideStreamFunctions", "[getProgramsForChannel] rejected (no streams provided): %s", channelId)
        return emptyList()
    }

    val schedules = this?.guideData?.schedules
    if (schedules == null) {
        Log2.trace("GuideStreamFunctions", "[getProgramsForChannel] rejected (no schedules provided): %s", channelId)
        return emptyList()
    }

    // Example: with streams [A/east, A/west], channel A and access name west, the exact match
    // gives 1 and schedule 1 is used. With a null access name the fallback gives 0. If the channel
    // is absent, both indices are -1, getOrNull yields null and the result is empty.
    val matchIndex = indexOfStream(streams, channelId, streamAccessName)
    val fallbackIndex =
        if (matchIndex == -1) {
            streams.indexOfFirst { stream -> stream.data?.channelId == channelId }
        } else {
            matchIndex
        }
    val programs = schedules.getOrNull(fallbackIndex)?.data?.programs

    if (programs.isNullOrEmpty()) {
        Log2.trace("GuideStreamFunctions", "[getProgramsForChannel] rejected (no programs found); channelId: '%s', streamAccessName: '%s'", channelId, streamAccessName)
        return emptyList()
    }
    return programs
}
