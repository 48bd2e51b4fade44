/*
 * Holds a track's type and bitrate, either of which can be null.
 */
package com.cylara.cpc.player

data class MediaFormat(val trackType: Int?, val bitrate: Int?)
