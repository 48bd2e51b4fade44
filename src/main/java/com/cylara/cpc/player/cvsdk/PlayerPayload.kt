/*
 * Carries per-playback settings as an immutable value, and every field has a default, so callers
 * set only what they know. Unset strings stay null, flags stay false, and durations stay zero.
 * Nielsen tracking falls back to its None value, asset type to UNKNOWN and stream subtype to None.
 */
package com.cylara.cpc.player.cvsdk

import android.location.Location
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.sdk.common.ovp.OVP

data class PlayerPayload(
    val pid: String? = null,
    val callsign: String? = null,
    val stationId: String? = null,
    val mpxAccountId: String? = null,
    val mpxGuid: String? = null,
    val playbackType: String? = null,
    val externalAdvertisingId: String? = null,
    val nielsenTrackingType: OVP.NielsenTrackingType = OVP.NielsenTrackingType.None,
    val isNBCProfile: Boolean = false,
    val assetType: AssetType = AssetType.UNKNOWN,
    val streamSubType: AssetMetadata.SubType = AssetMetadata.SubType.None,
    val watchDuration: Int = 0,
    val videoDuration: Int = 0,
    val videoInitiate: String? = null,
    val programmingType: String? = null,
    val isResumingFromChromecast: Boolean = false,
    val location: Location? = null,
    val showPauseAds: Boolean = false
) {
    enum class AssetType() {
        LIVE,
        VOD,
        UNKNOWN,
    }

    /**
     * True only for VOD; LIVE and UNKNOWN, the default asset type, both give false.
     */
    fun isPlaybackVod(): Boolean {
        return assetType == AssetType.VOD
    }
}
