/*
 * Reads TTML markup into events and converts its time strings to milliseconds. isValid screens the
 * text with substring checks for the required tags and attributes before a full XML parse. parse
 * walks the body, div and p elements and gives each paragraph's span text and begin and end times
 * to every extractor, keeping each non-null result. parseTime chooses clock-style or plain-number
 * decoding from the characters present.
 */
package com.sky.core.player.sdk.addon.ttml

import xml.parseXML
import java.util.NoSuchElementException

class TTMLParserImpl(private val ttmlEventExtractors: List<TTMLEventExtractor<*>>) : TTMLParser {

    /**
     * This is a plain substring check with no parsing, so any text containing begin=" passes.
     */
    private fun String.containsAttr(attrName: String): Boolean {
        return contains("$attrName=\"")
    }

    /**
     * This matches by prefix, so "<pre" also satisfies "p".
     */
    private fun String.containsTag(tagName: String): Boolean {
        return contains("<$tagName")
    }

    private fun String.isXml(): Boolean {
        return try {
            this.parseXML()
            true
        } catch (ex: NoSuchElementException) {
            false
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    /**
     * Both lists are built in full, but the XML parse runs only when nothing is missing, because
     * && stops at the first false.
     */
    override fun isValid(timedTextMetaData: String): Boolean {
        val missingTags = REQUIRED_TAGS
            .filter { !timedTextMetaData.containsTag(it) }
        val missingAttributes = REQUIRED_ATTR
            .filter { !timedTextMetaData.containsAttr(it) }

        return missingTags.isEmpty() &&
                missingAttributes.isEmpty() &&
                timedTextMetaData.isXml()
    }

    override fun parse(timedTextMetaData: String): List<TTMLEvent> {
        val result = mutableListOf<TTMLEvent>()

        if (timedTextMetaData.isBlank()) {
            return result
        }

        try {
            // Only the first body and its first div are searched; if either is missing, paragraphs
            // is null and nothing is added.
            val paragraphs = timedTextMetaData
                .parseXML()
                .selectFirst(BODY_XML_TAG_NAME)
                ?.selectFirst(DIV_XML_TAG_NAME)
                ?.select(P_XML_TAG_NAME)

            paragraphs
                ?.forEach { p ->
                    val text = p.selectFirst(SPAN_XML_TAG_NAME)
                    if (text != null) {
                        // A paragraph without begin or end still reaches the extractors, with an
                        // empty string for that time.
                        val startTime = p.attr(BEGIN_TIME_ATTR) ?: ""
                        val endTime = p.attr(END_TIME_ATTR) ?: ""
                        // Every extractor sees the same span text in list order, so one paragraph
                        // can yield several events.
                        ttmlEventExtractors.forEach { extractor ->
                            val ttmlEvent = extractor.toTTMLEvent(startTime, endTime, text.text())
                            if (ttmlEvent != null) {
                                result.add(ttmlEvent)
                            }
                        }
                    }
                }
        } catch (ex: NoSuchElementException) {
            println(ex.message)
        } catch (ex: IllegalArgumentException) {
            println(ex.message)
        }

        return result
    }

    /**
     * Every character except digits and dots is dropped, e.g. "1500ms" becomes 1500; a
     * NumberFormatException from toLong is caught by parseTime.
     */
    private fun parseMillisecondsOffset(text: String): Long {
        return text.replace("[^\\d.]".toRegex(), "").toLong()
    }

    private fun parseTimeOffset(time: String): Long {
        var timestampMillis = 0L

        // find is not anchored, so the first match anywhere counts; with no match the result stays
        // 0.
        Regex(PATTERN)
            .find(time)
            ?.let {
                val (hours, minutes, seconds, millis) = it.destructured

                // For example, "01:02:03.250" gives 3600000 + 120000 + 3000 + 250 = 3723250 ms;
                // the fraction is read as decimal seconds to millisecond precision, so ".5" gives 500.
                timestampMillis = hours.toInt() * HOUR_IN_MILLIS +
                        minutes.toInt() * MINUTE_IN_MILLIS +
                        seconds.toInt() * SECOND_IN_MILLIS +
                        millis.padEnd(3, '0').take(3).toLong()
            }

        return timestampMillis
    }

    /**
     * Text with a colon takes the clock path, which returns 0 rather than null on no match, so it
     * never falls through. Other text without a hyphen takes the number path, and null or
     * hyphenated text gives 0.
     */
    override fun parseTime(text: String?): Long {
        return try {
            text
                ?.takeIf { text.indexOf(':') != -1 }
                ?.let { time ->
                    parseTimeOffset(time = time)
                }
                ?: text
                    ?.takeIf { text.indexOf('-') == -1 }
                    ?.let { time ->
                        parseMillisecondsOffset(text = time)
                    }
                ?: 0L
        } catch (ex: NumberFormatException) {
            0L
        }
    }

    private companion object {
        private val REQUIRED_TAGS = listOf(BODY_XML_TAG_NAME, DIV_XML_TAG_NAME, P_XML_TAG_NAME, SPAN_XML_TAG_NAME)
        private val REQUIRED_ATTR = listOf(BEGIN_TIME_ATTR, END_TIME_ATTR)
        private const val PATTERN = "([\\d]+):([\\d]+):([\\d]+)\\.([\\d]+)"
        private const val HOUR_IN_MILLIS = 3600000L
        private const val MINUTE_IN_MILLIS = 60000L
        private const val SECOND_IN_MILLIS = 1000L

        private const val BEGIN_TIME_ATTR = "begin"
        private const val END_TIME_ATTR = "end"
        private const val BODY_XML_TAG_NAME = "body"
        private const val DIV_XML_TAG_NAME = "div"
        private const val P_XML_TAG_NAME = "p"
        private const val SPAN_XML_TAG_NAME = "span"
    }
}
