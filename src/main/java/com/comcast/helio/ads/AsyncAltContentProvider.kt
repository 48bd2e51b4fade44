package com.comcast.helio.ads

/**
 * Asynchronous alternate content provider.
 */
interface AsyncAltContentProvider {
    /**
     * Gets the alternate content when SCTE35 signals are detected (from a [SignalsExtractionCompletedEvent])
     */
    suspend fun getAltContent(): List<AdBreak>

    /**
     * The supported type of Alternate content
     */
    fun getSupportedType(): AlternateContentStrategy
}
