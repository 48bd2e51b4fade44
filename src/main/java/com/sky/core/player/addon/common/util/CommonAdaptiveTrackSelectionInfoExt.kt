/*
 * Renders tracks as comma-separated integer bitrates. A "-" marks blocklisted tracks, and "/"
 * introduces ideal, selected and capped tags joined by ":" in that order. For example, bitrates
 * 500, 1200, 3000 with index 1 blocklisted and selected and index 2 ideal and capped give "500,
 * -1200/selected, 3000/ideal:capped".
 */
package com.sky.core.player.addon.common.util

import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo

fun CommonAdaptiveTrackSelectionInfo.formatTracks(): String = StringBuilder().also {
    formatTracks(it)
}.toString()

fun CommonAdaptiveTrackSelectionInfo.formatTracks(sb: StringBuilder) = this.bitrates
    .forEachIndexed { idx, rate ->
        val asInt = rate.toInt()

        if (idx > 0) {
            sb.append(", ")
        }

        val isBlocklisted = idx in blocklistedTracks
        val isSelected = selectedTrackIndex == idx
        val isIdeal = idealTrackIndex == idx
        val isCapped = cappedTrackIndex == idx

        if (isBlocklisted) {
            sb.append("-")
        }

        sb.append(asInt)

        if (isSelected || isIdeal || isCapped) {
            sb.append("/")
        }

        // Records whether a tag was already written, so ":" appears only between tags.
        var isPartial = false
        if (isIdeal) {
            sb.append("ideal")
            isPartial = true
        }

        if (isSelected) {
            if (isPartial) {
                sb.append(":")
            }

            sb.append("selected")
            isPartial = true
        }

        if (isCapped) {
            if (isPartial) {
                sb.append(":")
            }

            sb.append("capped")
        }
    }
