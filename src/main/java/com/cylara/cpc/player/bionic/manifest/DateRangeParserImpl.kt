/*
 * Turns the attribute list of a date-range tag into one of five DateRange subclasses.
 * parseDateRange splits the text into a key-to-value map and picks the subclass from the prefix of
 * the ID value. It then parses START-DATE and END-DATE with a shared UTC formatter and attaches
 * the first SCTE-35 attribute found. It asks the SCTE-35 parser for a tmsId from that attribute's
 * payload. The formatter is one SimpleDateFormat per instance, so one parser instance should not
 * be called from several threads at once.
 */
package com.cylara.cpc.player.bionic.manifest

import com.cylara.cpc.player.manifest.scte35.Scte35Parser
import com.cylara.cpc.player.manifest.scte35.Scte35ParserSolroria

import app.logging.Log2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import math.MathUtils

class DateRangeParserImpl : DateRangeParser {
    /**
     * Matches only whole-second times with a literal Z, such as 2020-01-01T10:00:00Z; a value like
     * 10:00:00.000Z fails, because a dot stands where Z is expected.
     */
    private val utcFormat =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val scte35Parser: Scte35Parser = Scte35ParserSolroria()
    override fun parseDateRange(input: String?): DateRange? {
        if (input == null) return null
        // Each comma-separated piece is cut at '=' and only the first two parts are used, with
        // quotes stripped from the value, so ID="0x2201" maps ID to 0x2201.
        val map = input.split(",").map {
            val kv = it.split("=")
            val k = kv.getOrNull(0)
            val v = kv.getOrNull(1)?.replace("\"", "")
            // Pieces missing a key or value become a null-to-null pair; toMap keeps the last pair
            // for each key, so these collapse into one null entry and a repeated real key keeps
            // its last value.
            if (k.isNullOrEmpty() || v.isNullOrEmpty()) null to null else k to v
        }.toMap()
        Log2.debug(TAG,"[parseDateRange] map: %s", map)

        // The subclass is chosen only from the ID prefix, for example ID=0x2201 gives
        // DateRangeAdBreakStart; no other attribute affects the choice.
        return when {
            idStartsWith(map, "0x01") -> {
                val id = map["ID"] ?: return null
                val startDate = map["START-DATE"]?.toLocalDate()
                val scte35 = extractScte35(map)
                // tmsId is taken from the SCTE-35 payload, not from a tag attribute; with no
                // SCTE-35 attribute the parser receives an empty payload.
                val tmsId = scte35Parser.parseTmsId(scte35?.payload ?: "")
                Log2.verbose(TAG, "[parseDateRange] #DateRangeContent; id: %s, tmsId: '%s'", id, tmsId)
                DateRangeContent(id = id, tmsId = tmsId, startDate = startDate, scte35 = scte35)
            }

            idStartsWith(map, "0x10") -> {
                val id = map["ID"] ?: return null
                val startDate = map["START-DATE"]?.toLocalDate()
                val plannedDuration = map["PLANNED-DURATION"]?.toDouble()
                val scte35 = extractScte35(map)
                val tmsId = scte35Parser.parseTmsId(scte35?.payload ?: "")
                Log2.verbose(TAG, "[parseDateRange] #DateRangeProgramStart; id: %s, tmsId: '%s'", id, tmsId)
                DateRangeProgramStart(
                    id = id,
                    tmsId = tmsId,
                    startDate = startDate,
                    plannedDuration = plannedDuration,
                    scte35 = scte35
                )
            }

            idStartsWith(map, "0x11") -> {
                val id = map["ID"] ?: return null
                val startDate = map["START-DATE"]?.toLocalDate()
                val endDate = map["END-DATE"]?.toLocalDate()
                val scte35 = extractScte35(map)
                val tmsId = scte35Parser.parseTmsId(scte35?.payload ?: "")
                Log2.verbose(TAG, "[parseDateRange] #DateRangeProgramEnd; id: %s, tmsId: '%s'", id, tmsId)
                DateRangeProgramEnd(
                    id = id,
                    tmsId = tmsId,
                    startDate = startDate,
                    endDate = endDate,
                    scte35 = scte35
                )
            }

            idStartsWith(map, "0x22") -> {
                val id = map["ID"] ?: return null
                val startDate = map["START-DATE"]?.toLocalDate()
                // Seconds are scaled to milliseconds through MathUtils.roundToLong and added to
                // startDate; for example PLANNED-DURATION 30.5 adds 30500 ms, so 10:00:00Z gives
                // 10:00:30.5.
                val d = map["PLANNED-DURATION"]?.toDouble()
                val endDate = if (startDate != null && d != null) {
                    Date(startDate.time + MathUtils.roundToLong(d * 1000))
                } else {
                    null
                }
                val scte35 = extractScte35(map)
                val tmsId = scte35Parser.parseTmsId(scte35?.payload ?: "")
                Log2.verbose(TAG, "[parseDateRange] #DateRangeAdBreakStart; id: %s, tmsId: '%s'", id, tmsId)
                DateRangeAdBreakStart(
                    id = id,
                    tmsId = tmsId,
                    startDate = startDate,
                    plannedDuration = d,
                    endDate = endDate,
                    scte35 = scte35
                )
            }

            idStartsWith(map, "0x23") -> {
                val id = map["ID"] ?: return null
                val startDate = map["START-DATE"]?.toLocalDate()
                val endDate = map["END-DATE"]?.toLocalDate()
                val scte35 = extractScte35(map)
                val tmsId = scte35Parser.parseTmsId(scte35?.payload ?: "")
                Log2.verbose(TAG, "[parseDateRange] #DateRangeAdBreakEnd; id: %s, tmsId: '%s'", id, tmsId)
                DateRangeAdBreakEnd(
                    id = id,
                    tmsId = tmsId,
                    startDate = startDate,
                    endDate = endDate,
                    scte35 = scte35
                )
            }

            else -> {
                // Tags with an unknown prefix or no ID at all end up here and yield null.
                Log2.trace(TAG,"[parseDateRange] unexpected DateRange: %s", map)
                return null
            }
        }
    }


    /**
     * Only one SCTE-35 attribute is kept, in the order CMD, then OUT, then IN; a tag that carries
     * both OUT and IN yields only Scte35Out.
     */
    private fun extractScte35(map: Map<String?, String?>): Scte35? {
        val scte35CmdValue = map["SCTE35-CMD"]
        return if (scte35CmdValue != null) {
            return Scte35Cmd(scte35CmdValue)
        } else {
            val scte35OutValue = map["SCTE35-OUT"]
            if (scte35OutValue != null) {
                return Scte35Out(scte35OutValue)
            } else {
                val scte35InValue = map["SCTE35-IN"]
                if (scte35InValue != null) {
                    return Scte35In(scte35InValue)
                }
            }
            return null
        }
    }

    /**
     * A missing ID gives false, so such a tag falls through to the else branch.
     */
    private fun idStartsWith(map: Map<String?, String?>, text: String): Boolean {
        return map["ID"]?.startsWith(text) ?: false
    }

    /**
     * Text that does not match utcFormat throws ParseException instead of returning null, and any
     * characters after the Z are ignored.
     */
    private fun String.toLocalDate(): Date? {
        return utcFormat.parse(this)
    }

    private companion object {
        private const val TAG = "DateRangeParser"
    }
}
