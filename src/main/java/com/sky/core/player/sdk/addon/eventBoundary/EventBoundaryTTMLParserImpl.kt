/*
 * Reads timed-text metadata as TTML, keeps only the raw event entries, and turns each entry's text
 * and timing into CommonEventData through the event-boundary parser. Validity checks and time
 * parsing go straight to the TTML parser.
 */
package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.sdk.addon.ttml.RawTTMLEvent
import com.sky.core.player.sdk.addon.ttml.RawTTMLEventExtractor
import com.sky.core.player.sdk.addon.ttml.TTMLParser
import com.sky.core.player.sdk.addon.ttml.TTMLParserImpl

internal class EventBoundaryTTMLParserImpl(
    private val ttmlParser: TTMLParser = TTMLParserImpl(listOf(RawTTMLEventExtractor())),
    private val eventBoundaryParser: EventBoundaryParser = EventBoundaryParserImpl()
) : EventBoundaryTTMLParser {

    override fun canParse(timedTextMetaData: String) = ttmlParser.isValid(timedTextMetaData)

    /**
     * Entries with blank text are dropped by mapNotNull and incomplete ones by isValid. A
     * NoSuchElementException or IllegalArgumentException anywhere discards the whole batch and
     * returns an empty list. That includes a NumberFormatException from a numeric tag.
     */
    override fun parse(timedTextMetaData: String): List<CommonEventData> {
        try {
            return ttmlParser.parse(timedTextMetaData)
                .asSequence()
                .filterIsInstance<RawTTMLEvent>()
                .mapNotNull { eventBoundaryParser.parse(it.event, it.startTime, it.endTime) }
                .filter { it.isValid() }
                .toList()
        } catch (e: NoSuchElementException) {
            println(e.message)
        } catch (e: IllegalArgumentException) {
            println(e.message)
        }
        return listOf()
    }

    override fun parseTime(text: String?) = ttmlParser.parseTime(text)
}
