/*
 * Lazily formats the track selection options into a single log line; the string is built only when
 * invoked.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.trackselection.VideoQualityCap

internal class TrackSelectionOptionsLogMessage(
    private val drmType: DrmType,
    private val isForceSoftwareBackedDrmKeyDecoding: Boolean,
    private val minVideoQualityCap: VideoQualityCap,
    private val audioLanguages: Set<String>
) : () -> String {

    /**
     * Each value prints with its own toString, so the language set appears in its collection form.
     */
    override fun invoke(): String = "Track selection options: drmType=$drmType, " +
            "isForceSoftwareBackedDrmKeyDecoding=$isForceSoftwareBackedDrmKeyDecoding, " +
            "minVideoQualityCap=$minVideoQualityCap, audioLanguages=$audioLanguages"
}
