/*
 * Holds a linear playout response built from OVP session, protection and optional asset, tracking
 * and ad data; only session and protection are required, the rest default to null, false or a
 * no-op stream resolver.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import app.solvaria.StreamUrlResolver

data class LivePlayoutResponse (
    override var session: OVP.Session,
    override val protection: OVP.Protection,
    override val asset: OVP.Asset? = null,
    override val heartbeat: OVP.Heartbeat? = null,
    override val thirdPartyData: OVP.ThirdParty? = null,
    override val contentId: String? = null,
    override val serviceKey: String? = null,
    override val containsMandatoryPinEvents: Boolean = false,
    override val nielsenTrackingType: OVP.NielsenTrackingType? = null,
    override val adInstructions: OVP.AdInstructions? = null,
    val isDvrWindowSupported: Boolean? = false,
    override val streamVariables: List<StreamVariable>? = null,
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver
) : PlayoutResponse() {

    /**
     * Declared in the body, not the constructor, so every instance reports Linear.
     */
    override val assetType = PlaybackType.Linear
    override val bookmark: OVP.Bookmark? = null
}
