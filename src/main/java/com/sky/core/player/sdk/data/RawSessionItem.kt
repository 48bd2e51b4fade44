/*
 * Describes a session item given directly by its manifest URLs, with an optional DRM type and
 * license URL.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.ovp.PlaybackType

data class RawSessionItem(val manifestUrls: List<String>,
                          override val assetType: PlaybackType,
                          val drmType: DrmType = DrmType.None,
                          val licenseAcquisitionUrl: String? = null
) : SessionItem(assetType = assetType) {
    /**
     * Wraps a single URL with listOf, so one-manifest callers get the same object as
     * multi-manifest ones.
     */
    constructor(manifestUrl: String,
                assetType: PlaybackType,
                drmType: DrmType = DrmType.None,
                licenseAcquisitionUrl: String? = null
    ) : this(listOf(manifestUrl), assetType, drmType, licenseAcquisitionUrl)
}
