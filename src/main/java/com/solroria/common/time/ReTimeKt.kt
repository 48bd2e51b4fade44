/*
 * Adds a null-to-zero default and converts ReTime to and from hours:minutes:seconds text, both
 * through milliseconds.
 */
@file:JvmName("ReTimeKt")

package com.solroria.common.time

fun ReTime?.orZero(): ReTime = this ?: ReTime.ZERO_TIME

fun ReTime.formatMillisToTimeString(): String {
    val millis = asMilliSeconds()
    val seconds = millis / 1000 % 60
    val minutes = millis / 1000 / 60  % 60
    val hours = millis / 1000 / 60 / 60
    // Hours are zero-padded to six digits and leftover milliseconds dropped: 3723500 ms prints
    // 000001:02:03.
    return String.format("%06d:%02d:%02d", hours, minutes, seconds)
}
fun String.splitDateTimeToReTime(): ReTime? {
    // Needs at least three fields, and a non-numeric field throws NumberFormatException;
    // "01:30:2.5" gives MilliSeconds(5402500).
    return split(":")
        .takeIf { it.isNotEmpty() && it.size >= 3 }
        ?.mapIndexed { index, dateTime ->
            when(index) {
                0 -> Hours(dateTime.toLong()).convertToMilliSeconds()
                1 -> Minutes(dateTime.toLong()).convertToMilliSeconds()
                // fractional seconds are read straight into milliseconds
                2 -> MilliSeconds((dateTime.toFloat() * 1000).toLong())
                else -> ReTime.ZERO_TIME.convertToMilliSeconds()
            }
        }
        ?.reduce { acc, reTime ->
            acc.plus(reTime).convertToMilliSeconds()
        }
}
