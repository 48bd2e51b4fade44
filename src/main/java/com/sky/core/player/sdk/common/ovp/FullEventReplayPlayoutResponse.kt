/*
 * Holds the playout data for a full event replay as a PlayoutResponse, adding an optional rating
 * and, unlike DownloadResponse, accepting ad instructions through its constructor.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import app.solvaria.StreamUrlResolver

data class FullEventReplayPlayoutResponse(
    override var session: OVP.Session,
    override val protection: OVP.Protection,
    override val asset: OVP.Asset? = null,
    override val heartbeat: OVP.Heartbeat? = null,
    override val thirdPartyData: OVP.ThirdParty? = null,
    val rating: String? = null,
    override val bookmark: OVP.Bookmark?,
    override val contentId: String? = null,
    override val serviceKey: String? = null,
    override val containsMandatoryPinEvents: Boolean = false,
    override val nielsenTrackingType: OVP.NielsenTrackingType? = null,
    override val adInstructions: OVP.AdInstructions? = null,
    override val streamVariables: List<StreamVariable>? = null,
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver
) : PlayoutResponse() {

    /**
     * Set in the body, so the asset type is always FullEventReplay, and as a member outside the
     * constructor it is ignored by equals, hashCode and copy.
     */
    override val assetType: PlaybackType = PlaybackType.FullEventReplay

}
