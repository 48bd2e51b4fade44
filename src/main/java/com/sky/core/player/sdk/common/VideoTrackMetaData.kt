/*
 * Plain value holder for one video track's id, bitrate and dimensions.
 */
package com.sky.core.player.sdk.common

data class VideoTrackMetaData(val id: String,
                              val bitrate: Int,
                              val width: Int,
                              val height: Int)
