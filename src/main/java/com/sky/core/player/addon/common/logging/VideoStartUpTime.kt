/*
 * Pairs a start-up timing group label with its measured duration, compared by value as a data
 * class.
 */
package com.sky.core.player.addon.common.logging

data class VideoStartUpTime(val group: String,
                            val duration: Long)
