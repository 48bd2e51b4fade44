/*
 * Holds the playout data for a downloaded asset as a PlayoutResponse, adding a record id and an
 * optional string map of offline data, and lists the states a download moves through.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import app.solvaria.StreamUrlResolver

data class DownloadResponse(
    override var session: OVP.Session,
    override val protection: OVP.Protection,
    override val asset: OVP.Asset? = null,
    override val heartbeat: OVP.Heartbeat? = null,
    override val thirdPartyData: OVP.ThirdParty? = null,
    override val contentId: String? = null,
    override val serviceKey: String? = null,
    val recordId: Long,
    val offlineData: HashMap<String, String>? = null,
    override val bookmark: OVP.Bookmark?,
    override val containsMandatoryPinEvents: Boolean = false,
    override val nielsenTrackingType: OVP.NielsenTrackingType? = null,
    override val streamVariables: List<StreamVariable>? = null,
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver,
) : PlayoutResponse() {
    /**
     * Declared in the body rather than the constructor, so a download response never carries ad
     * instructions, and this field is left out of equals, hashCode and copy.
     */
    override val adInstructions: OVP.AdInstructions? = null

    override val assetType: PlaybackType = PlaybackType.Download

}

enum class DownloadStatus {
    // Download is booked to start downloading
    BOOKED,

    // Download initiated but not complete
    INITIATED,

    // Download completed successfully
    FINALISED,

    // Download cancelled
    CANCELLED,

    // Download deleted
    DELETED
}
