package com.sky.core.player.addon.common.internal.util

/**
 * A VAST time, "HH:MM:SS" or "HH:MM:SS.mmm", in milliseconds; 0 for a string of another form.
 */
fun String.getTimeInMillis(): Long {
    val parts = trim().split(":")
    if (parts.size != 3) return 0L
    val hours = parts[0].toLongOrNull() ?: return 0L
    val minutes = parts[1].toLongOrNull() ?: return 0L
    val seconds = parts[2].toDoubleOrNull() ?: return 0L
    return (hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000)
}

/**
 * A one-based position (a VAST sequence or VMAP source id) as a zero-based index.
 */
fun Int.zeroBasedIndex(): Int = this - 1
