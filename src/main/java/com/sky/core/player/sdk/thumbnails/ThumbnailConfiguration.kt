package com.sky.core.player.sdk.thumbnails

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param quality Determines the size of thumbnails, defaults to [Quality.Lowest]
 * @param customThumbnailSize an optional parameter which determines the size of thumbnails
 * @param warmCache if `true` the required thumbnail data is downloaded ahead of time, so `scrubbing` operations
 * can hit the cache more often
 * @param cacheSizeBytes Refers to the size cap for the disk cache which is used to persist downloaded segment sheets
 */
@Parcelize
data class ThumbnailConfiguration(
    val quality: Quality = Quality.Lowest,
    val customThumbnailSize: CustomThumbnailDimensions? = null,
    val warmCache: Boolean = false,
    val cacheSizeBytes: Int = FIFTY_MEGABYTES
) : Parcelable {
    /**
     * @param minWidth The minimum width of the thumbnails. By default, this is 0
     * @param minHeight The minimum height of the thumbnails. By default, this is 0
     * @param maxWidth The maximum width of the thumbnails
     * @param maxHeight The maximum height of the thumbnails
     */
    @Parcelize
    data class CustomThumbnailDimensions(
        val minWidth: Int = 0,
        val minHeight: Int = 0,
        val maxWidth: Int,
        val maxHeight: Int
    ) : Parcelable

    /**
     * @property Lowest The lowest size level
     * @property Highest The highest size level
     */
    enum class Quality {
        /**
         * Picks the thumbnail size level when no custom dimensions are given.
         */
        Lowest, Highest
    }

    internal companion object {
        /**
         * 50 MiB, i.e. 50 * 1024 * 1024 = 52,428,800 bytes, the default disk cache cap.
         */
        internal const val FIFTY_MEGABYTES: Int = 50 * 1024 * 1024
    }
}
