/*
 * Parses "h:m:s", "m:s" or plain seconds into total seconds, e.g. "1:02:03.5" gives 3600 + 120 +
 * 3.5 = 3723.5.
 */
package com.solroria.videoadvertising.common.extensions

fun String.hmsToDouble(): Double {
    return if (this.contains(":")) {
        val array = this.split(":")
        when {
            // Parts past the third are ignored, and any non-numeric part throws
            // NumberFormatException.
            array.size > 2 -> (array[0].toDouble() * 60 * 60) + (array[1].toDouble() * 60) + array[2].toDouble()
            array.size > 1 -> (array[0].toDouble() * 60) + array[1].toDouble()
            array.isNotEmpty() -> array[0].toDouble()
            else -> 0.0
        }
    } else this.toDouble()
}
