/*
 * Holds the parsed playout answer for on-demand content. It fills the shared PlayoutResponse
 * contract and always reports its asset type as VOD. Session and variant resolution can be
 * reassigned after construction; every other field is fixed.
 */
package com.sky.core.player.sdk.common.ovp

import app.solvaria.StreamUrlResolver
import com.sky.core.player.addon.common.playout.StreamVariable

data class VodPlayoutResponse(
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
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver,
) : PlayoutResponse() {
    /**
     * Declared in the body rather than the constructor, so copy() and equals() ignore it and it is
     * always VOD.
     */
    override val assetType = PlaybackType.VOD
}
