package com.sky.core.player.addon.common.metadata

/**
 * A MediaFile of a VAST creative, its attributes kept as the raw strings; mediaType is the file's
 * MIME type (empty when the file names none), url the file's address.
 */
data class MediaFile(
    var content: String? = null,
    var height: String? = null,
    var width: String? = null,
    var bitrate: String? = null,
    var delivery: String? = null,
    var mediaType: String = "",
    var url: String? = null,
)
