/*
 * Turns public video quality caps into internal bitrate or resolution caps and gives resolution
 * caps an order. fromPublicCap maps bitrate and resolution caps directly, unwraps one
 * DRM-capability wrapper and returns null for any other kind.
 */
package com.sky.core.player.sdk.trackselection

internal sealed interface InternalQualityCap {
    data class MaxBitrateCap(val bitsPerSecond: Int) : InternalQualityCap {
        override fun toString(): String = "MaxBitrate($bitsPerSecond)"
    }

    data class MaxResolutionCap(val maxWidth: Int?, val maxHeight: Int) :
        InternalQualityCap, Comparable<MaxResolutionCap> {

        fun toPair(): Pair<Int?, Int> = maxWidth to maxHeight

        override fun toString(): String = "MaxResolution($maxWidth x $maxHeight)"

        override fun compareTo(other: MaxResolutionCap): Int =
            when {
                // Height decides first, so (640 x 1080) ranks above (1920 x 720) whatever the
                // widths.
                maxHeight != other.maxHeight -> maxHeight.compareTo(other.maxHeight)
                maxWidth == null && other.maxWidth == null -> 0
                maxWidth != null && other.maxWidth != null -> maxWidth.compareTo(other.maxWidth)
                // At equal height a cap with a width sorts below one without, so (1920 x 1080) <
                // (null x 1080).
                maxWidth != null -> -1
                else -> 1
            }
    }

    companion object {

        /**
         * A wrapper nested in a wrapper gives null, so recursion goes at most one level deep.
         */
        fun fromPublicCap(publicCap: VideoQualityCap): InternalQualityCap? =
            when (publicCap) {
                is VideoQualityCap.MaxBitrateCap ->
                    MaxBitrateCap(publicCap.maxVariantBps)

                is VideoQualityCap.MaxResolutionCap ->
                    MaxResolutionCap(publicCap.widthPixels, publicCap.heightPixels)

                is VideoQualityCap.DrmCapabilityVideoQualityCap ->
                    when (val innerCap = publicCap.videoQualityCap) {
                        is VideoQualityCap.DrmCapabilityVideoQualityCap -> null
                        else -> fromPublicCap(innerCap)
                    }

                else ->
                    null
            }
    }
}
