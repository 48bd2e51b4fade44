package com.sky.core.player.sdk.debug.chart

/**
 * Data class for chart data.
 */
data class ChartData(
    /**
     * Maximum value.
     */
    val max: Float,
    /**
     * Sample data.
     */
    val samples: FloatArray,
    /**
     * Chart style.
     */
    val style: Style = Style(),
    /**
     * Chart legend.
     */
    val legend: String? = null,
) {
    /**
     * Compares samples by content, since arrays use identity equality by default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChartData

        if (max != other.max) return false
        if (!samples.contentEquals(other.samples)) return false
        if (style != other.style) return false
        if (legend != other.legend) return false

        return true
    }

    /**
     * Hashes samples by content so equal instances hash alike, matching equals.
     */
    override fun hashCode(): Int {
        var result = max.hashCode()
        result = 31 * result + samples.contentHashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (legend?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints sample values instead of the array's identity.
     */
    override fun toString(): String {
        return "ChartData(max=$max, samples=${samples.contentToString()}, style=$style, legend=$legend)"
    }
    /**
     * TEXT_COLOR and MARK_COLOR share index 3; DEFAULT_3_COLOR is 6, the last entry of COLORS.
     */
    companion object {
        /**
         * No data value.
         */
        const val NO_DATA = -1f

        /**
         * Default color index.
         */
        const val DEFAULT_COLOR = 0

        /**
         * Default 1 color index.
         */
        const val DEFAULT_1_COLOR = 1

        /**
         * Default 2 color index.
         */
        const val DEFAULT_2_COLOR = 2

        /**
         * Default 3 color index.
         */
        const val DEFAULT_3_COLOR = 6

        /**
         * Mark color index.
         */
        const val MARK_COLOR = 3

        /**
         * Warning color index.
         */
        const val WARNING_COLOR = 4

        /**
         * Error color index.
         */
        const val ERROR_COLOR = 5

        /**
         * Text color index.
         */
        const val TEXT_COLOR = 3

        /**
         * RGB colors, looked up by the color indexes above.
         */
        val COLORS = listOf(
            intArrayOf(14, 102, 85),
            intArrayOf(26, 82, 118),
            intArrayOf(91, 44, 111),
            intArrayOf(121, 125, 127),
            intArrayOf(156, 100, 12),
            intArrayOf(148, 49, 38),
            intArrayOf(204, 85, 0),
        )
    }
}
