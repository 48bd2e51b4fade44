package com.sky.core.player.sdk.common.downloads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Bookmark for the VOD content.
 *
 * @param time - timestamp of the video.
 * @param saveTime - timestamp when the bookmark has been saved.
 */
@Parcelize
data class Bookmark(
    val time: Long = 0,
    val saveTime: Long = 0
): Parcelable
