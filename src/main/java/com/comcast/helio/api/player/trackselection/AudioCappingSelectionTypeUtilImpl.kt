/*
 * Builds a reversible integer encoding in which the renderer, group and track indices fill
 * fixed-width decimal fields added to a base. The constructor sizes each field from its maximum
 * count. It then grows the base by powers of ten until the base is at least customBaseStart and
 * leaves at least numOfReservedSelectionTypes values above it. Encoding checks the ranges first,
 * and decoding reverses it with division and remainder by the same multipliers.
 */
package com.comcast.helio.api.player.trackselection

import android.util.Log

import androidx.media3.exoplayer.trackselection.ExoTrackSelection


/**
 * Encodes renderer, group and track indices as decimal digits on top of a selection type base.
 */
internal class AudioCappingSelectionTypeUtilImpl(
    private val maxRenderersCnt: Int,
    private val maxGroupsCnt: Int,
    private val maxTracksCnt: Int,
    private val customBaseStart: Int,
    private val numOfReservedSelectionTypes: Int,
) : AudioCappingSelectionTypeUtil {
    private val decimalPlacesForRenderer: Int = maxRenderersCnt.decimalPlacesFor()
    private val decimalPlacesForGroup: Int = maxGroupsCnt.decimalPlacesFor()
    private val decimalPlacesForTrack: Int = maxTracksCnt.decimalPlacesFor()

    /**
     * The track takes the lowest digits, the group the next ones and the renderer the highest;
     * with 2 track digits and 3 group digits these multipliers are 100 and 100,000.
     */
    private val groupMultiplier = 10.toPowExact(decimalPlacesForTrack)
    private val rendererMultiplier = 10.toPowExact(decimalPlacesForTrack + decimalPlacesForGroup)

    private val selectionTypeBase: Int

    init {
        val numOfDecimalPlaces = decimalPlacesForRenderer + decimalPlacesForGroup + decimalPlacesForTrack
        var base = 10.toPowExact(numOfDecimalPlaces)
        // grow the base until it leaves enough reserved selection types above customBaseStart
        while (base < customBaseStart || (base - customBaseStart).coerceAtLeast(0) < numOfReservedSelectionTypes) {
            // multiplyExact throws ArithmeticException instead of wrapping if the base overflows
            // Int.
            base = Math.multiplyExact(base, 10)
        }

        Log.i(
            TAG,
            "Capped audio selection type format: " +
                    "${base.toString().dropLast(numOfDecimalPlaces)}" +
                    "${"R".repeat(decimalPlacesForRenderer)}" +
                    "${"G".repeat(decimalPlacesForGroup)}" +
                    "${"T".repeat(decimalPlacesForTrack)}"
        )
        selectionTypeBase = base
    }

    /**
     * Digits needed to write the largest index, count-1: 100 gives floor(log10 99)+1 = 2, and 200
     * gives floor(log10 199)+1 = 3.
     */
    private fun Int.decimalPlacesFor(): Int = (this-1)
        .toDouble()
        .let(Math::log10)
        .let(Math::floor)
        .let { 1 + it }
        .toInt()

    /**
     * Multiplies the receiver by itself power-1 times, so 10.toPowExact(2) = 100; an overflow
     * throws ArithmeticException.
     */
    private fun Int.toPowExact(power: Int): Int =
        (0 until (power - 1)).fold(this) { acc, _ ->
            Math.multiplyExact(acc, this)
        }

    override fun getCappedTrackSelectionType(
        uncappedRendererIndex: Int,
        uncappedGroupIndex: Int,
        uncappedDefinition: ExoTrackSelection.Definition,
    ): Int? {
        fun logAbort(msg: String) {
            Log.w(TAG, "Abort capping: $msg")
        }

        // Only one fixed track fits into the encoding, so a definition with several tracks gets
        // null.
        if (uncappedDefinition.tracks.size > 1) {
            logAbort("adaptive audio selection is not (yet) supported by automatic audio capping")
            return null
        }

        if (uncappedRendererIndex >= maxRenderersCnt) {
            logAbort("renderer index $uncappedRendererIndex exceeds max allowed index (${maxRenderersCnt-1})")
            return null
        }

        if (uncappedGroupIndex >= maxGroupsCnt) {
            logAbort("group index $uncappedGroupIndex exceeds max allowed index (${maxGroupsCnt-1})")
            return null
        }

        val track = uncappedDefinition.tracks[0]
        if (track >= maxTracksCnt) {
            logAbort("track index $track exceeds max allowed index (${maxTracksCnt-1})")
            return null
        }

        // With the default limits, renderer 1, group 3 and track 5 give 10,000,000 + 100,000 + 300
        // + 5 = 10,100,305.
        return selectionTypeBase + uncappedRendererIndex * rendererMultiplier +
                (uncappedGroupIndex * groupMultiplier) + track
    }

    override fun getUncappedTrackFromSelectionType(type: Int): Triple<Int, Int, Int>? {
        // Only types below the base are rejected with null; any other value is decoded.
        val offset = type - selectionTypeBase
        if (offset < 0) {
            return null
        }

        // Decoding 10,100,305 gives offset 100,305, which yields track 5, group 305/100 = 3 and
        // renderer 100,305/100,000 = 1.
        val track = offset % groupMultiplier
        val group = (offset % rendererMultiplier) / groupMultiplier
        val renderer = offset / rendererMultiplier
        return Triple(renderer, group, track)
    }

    companion object {
        private const val TAG = "AudCapTrackSelector"
    }
}
