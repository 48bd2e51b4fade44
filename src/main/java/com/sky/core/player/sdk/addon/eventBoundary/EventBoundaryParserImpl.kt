/*
 * Turns one event-boundary tag string of comma-separated key=value pairs into a CommonEventData.
 * parse rejects blank text and stores the given begin and end times. It then lets extractSpanData
 * walk the pairs in order, setting each field whose key it knows. Audio and subtitle languages are
 * matched by key prefix and suffix, and each match is added to the event.
 */
package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData

internal class EventBoundaryParserImpl : EventBoundaryParser {

    /**
     * Only blank or whitespace-only text gives null; any other text always yields an object, even
     * if no key in it is recognised.
     */
    override fun parse(tagsText: String, beginTime: String?, endTime: String?): CommonEventData? {
        if (tagsText.isBlank()) {
            return null
        }
        return CommonEventData().apply {
            this.beginTime = beginTime
            this.endTime = endTime
            extractSpanData(tagsText, this)
        }
    }

    /**
     * Parse the EventBoundary Text to get all the attributes will be saved into CommonEventData
     */
    internal fun extractSpanData(pText: String, eventData: CommonEventData) {
        val attributeSplit = ","
        val keyValueSplit = "="
        // Trailing empty pieces are dropped, but an empty piece in the middle, as in "a=1,,b=2",
        // splits to nothing and ends the loop below.
        val parsedData = pText.split(attributeSplit.toRegex()).dropLastWhile { it.isEmpty() }
        for (parsedDatum in parsedData) {
            val keyValuePair = parsedDatum.split(keyValueSplit.toRegex()).dropLastWhile { it.isEmpty() }

            // A piece without exactly one '=' ends the whole loop, not just this piece: in
            // "p.id=1,bad,f.id=2" only presentId is set. "p.id=" ends it too, because its empty
            // value is dropped and one part is left.
            if (keyValuePair.size != 2) {
                break
            }

            val kvp = Pair(keyValuePair[0].trim(), keyValuePair[1].trim())

            // Exact keys are tried first, other keys fall to the pattern checks, and unmatched
            // keys are ignored. A repeated key overwrites the earlier value.
            when (kvp.first) {
                UNIQUE_COUNTER_ATTR -> {
                    eventData.uniqueCounter = kvp.second
                }
                PRESENT_ID_ATTR -> {
                    eventData.presentId = kvp.second
                }
                FOLLOWING_ID_ATTR -> {
                    eventData.followingId = kvp.second
                }
                PROGRAMME_EVENT_ID_ATTR -> {
                    eventData.currentEventId = kvp.second
                }
                PROGRAMME_NEXT_EVENT_ID_ATTR -> {
                    eventData.nextEventId = kvp.second
                }
                // A non-numeric value here or in the duration below throws NumberFormatException
                // instead of skipping the pair.
                PROGRAMME_START_TIME_ATTR -> {
                    eventData.programmeStartTime = kvp.second.toLong()
                }
                PROGRAMME_DURATION_ATTR -> {
                    eventData.programmeDuration = kvp.second.toInt()
                }
                PROGRAMME_TIMEZONE_ATTR -> {
                    eventData.eventTimeZone = kvp.second
                }
                PROGRAMME_RESTARTABLE_ATTR -> {
                    eventData.isRestartable = isRestartable(kvp.second)
                }
                PROGRAMME_PARENTAL_RATING_ATTR -> {
                    eventData.programmeRating = kvp.second
                }
                PROGRAMME_EVENT_RATING_ATTR -> {
                    eventData.eventRating = kvp.second
                }
                else -> {
                    // For example "p.a1.id=eng" adds an audio language and "p.s2.id=fra" adds a
                    // subtitle language.
                    if (kvp.first.startsWith(START_AUDIO_ATTR) && kvp.first.endsWith(END_LANGUAGE_ATTR)) {
                        eventData.addAudioLang(kvp.second)
                    } else if (kvp.first.startsWith(START_SUBTITLE_ATTR) && kvp.first.endsWith(END_LANGUAGE_ATTR)) {
                        eventData.addSubtitleLang(kvp.second)
                    }
                }
            }
        }
    }

    /**
     * True for "true" in any letter case or for "Y" or "y"; "yes" gives false.
     */
    private fun isRestartable(value: String) = value.toBoolean() || RESTARTABLE_AFFIRMATIVE.equals(value, true)

    private companion object {
        const val UNIQUE_COUNTER_ATTR = "c.up"
        const val PRESENT_ID_ATTR = "p.id"
        const val FOLLOWING_ID_ATTR = "f.id"
        const val PROGRAMME_START_TIME_ATTR = "p.st"
        const val PROGRAMME_DURATION_ATTR = "p.dur"
        const val PROGRAMME_TIMEZONE_ATTR = "p.tz"
        const val PROGRAMME_RESTARTABLE_ATTR = "p.rst"
        const val PROGRAMME_PARENTAL_RATING_ATTR = "p.pr"
        const val PROGRAMME_EVENT_RATING_ATTR = "p.ev"
        const val START_AUDIO_ATTR = "p.a"
        const val START_SUBTITLE_ATTR = "p.s"
        const val END_LANGUAGE_ATTR = ".id"

        const val PROGRAMME_EVENT_ID_ATTR = "p.eid"
        const val PROGRAMME_NEXT_EVENT_ID_ATTR = "f.eid"

        const val RESTARTABLE_AFFIRMATIVE = "Y"
    }
}
