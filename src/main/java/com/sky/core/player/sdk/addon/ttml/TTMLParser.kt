package com.sky.core.player.sdk.addon.ttml

/**
 * Reads the events of a TTML document in the timed metadata, and TTML times as milliseconds.
 */
interface TTMLParser {
    fun isValid(timedTextMetaData: String): Boolean
    fun parse(timedTextMetaData: String): List<TTMLEvent>
    fun parseTime(text: String?): Long
}
