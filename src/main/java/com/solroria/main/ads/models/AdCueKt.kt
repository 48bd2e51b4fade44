@file:JvmName("AdCueKt")

package com.solroria.main.ads.models

import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.TimeRange
import com.solroria.common.time.splitDateTimeToReTime
import com.solroria.videoadvertising.vmap.models.VmapAdBreak
import java.util.Locale

/**
 * Handles "start" in any case as zero, then a date-time form, then a number of seconds; for
 * example "12.5" gives 12500 ms. Returns null if none of these parse.
 */
fun parseOffsetString(dateStr: String): ReTime? {
    return when (dateStr.lowercase(Locale.ROOT)) {
        AdCue.PRE_START -> ReTime.ZERO_TIME
        else -> {
            dateStr.splitDateTimeToReTime() ?: try {
                // Any parse failure gives null rather than an exception.
                MilliSeconds((dateStr.toFloat() * 1000).toLong())
            } catch (_: Throwable) {
                null
            }
        }
    }
}

/**
 * Matches the VmapAdBreak data to an Ad break.  This is based on the
 * SCTE-35 ID, if present, then the pre/mid break name, otherwise the offset.
 *
 * @receiver The AdCues to search
 * @param adBreak The VmapAdBreak to compare to
 *
 * @return The matching AdCue
 */
fun List<AdCue>.getAdCueByVmap(adBreak: VmapAdBreak): AdCue? {
    val adCueScteId = firstOrNull { it.scteTag?.id == adBreak.breakId }
    // A preroll cue matches "pre", and any cue matches "mid" followed by its index, such as
    // "mid2".
    val adCuePreMid = firstOrNull {
        (it.preroll && adBreak.breakId == "pre") || "mid${it.index}" == adBreak.breakId
    }

    // Evaluated only when neither of the matches above succeeds
    val adCueOffset: () -> AdCue? = {
        val offset = parseOffsetString(adBreak.timeOffset)
        val range: TimeRange? = offset?.let {
            // An offset of 60 s accepts cues starting from 55 s to 65 s.
            it - AdCue.OFFSET_RANGE..it + AdCue.OFFSET_RANGE
        }

        if (range != null) {
            firstOrNull { it.timeRange.start in range }
        } else {
            null
        }
    }

    // SCTE-35 ID matches win over pre/mid names, and both win over offsets; the first matching cue
    // in list order is used.
    return adCueScteId ?: adCuePreMid ?: adCueOffset()
}
