/*
 * Carries the playout data for a single live event as a data class that fulfils the
 * PlayoutResponse contract, with a fixed playback type and no bookmark.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import app.solvaria.StreamUrlResolver

/**
 * Only session and variantResolution can be reassigned; the generated equals, hashCode and copy
 * use the constructor properties alone.
 */
public data class SingleLiveEventPlayoutResponse(
    override var session: OVP.Session,
    override val protection: OVP.Protection,
    override val asset: OVP.Asset? = null,
    override val heartbeat: OVP.Heartbeat? = null,
    override val thirdPartyData: OVP.ThirdParty? = null,
    override val contentId: String? = null,
    override val serviceKey: String? = null,
    val durationMs: Long? = null,
    val rating: String? = null,
    override val containsMandatoryPinEvents: Boolean = false,
    override val nielsenTrackingType: OVP.NielsenTrackingType? = null,
    override val adInstructions: OVP.AdInstructions? = null,
    val isDvrWindowSupported: Boolean? = false,
    override val streamVariables: List<StreamVariable>? = null,
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver
) : PlayoutResponse(){
    /**
     * Body properties keep these values for every instance, including copies.
     */
    override val bookmark: OVP.Bookmark? = null
    override val assetType: PlaybackType = PlaybackType.SingleLiveEvent
}
