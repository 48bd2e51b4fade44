/*
 * Models a preview playout in which the playback type, a no-DRM protection and the absence of ads,
 * heartbeat and third-party data are fixed in the class body. Only the session, asset, metadata
 * and resolver come from the constructor.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.StreamVariable
import com.sky.core.player.sdk.common.ovp.OVP.AdInstructions
import com.sky.core.player.sdk.common.ovp.OVP.Asset
import com.sky.core.player.sdk.common.ovp.OVP.Bookmark
import com.sky.core.player.sdk.common.ovp.OVP.Heartbeat
import com.sky.core.player.sdk.common.ovp.OVP.NielsenTrackingType
import com.sky.core.player.sdk.common.ovp.OVP.Protection
import com.sky.core.player.sdk.common.ovp.OVP.Session
import com.sky.core.player.sdk.common.ovp.OVP.ThirdParty
import com.sky.core.player.sdk.data.DrmType
import app.solvaria.StreamUrlResolver

/**
 * rating exists only on this subclass and is not part of PlayoutResponse.
 */
data class PreviewPlayoutResponse(
    override var session: Session,
    override val asset: Asset? = null,
    val rating: String? = null,
    override val bookmark: Bookmark? = null,
    override val contentId: String? = null,
    override val serviceKey: String? = null,
    override val containsMandatoryPinEvents: Boolean = false,
    override val nielsenTrackingType: NielsenTrackingType? = null,
    override val streamVariables: List<StreamVariable>? = null,
    override var variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver
) : PlayoutResponse() {
    /**
     * Body properties are outside the primary constructor, so the data class's copy, equals and
     * hashCode ignore them.
     */
    override val adInstructions: AdInstructions? = null
    override val heartbeat: Heartbeat? = null
    override val thirdPartyData: ThirdParty? = null
    /**
     * Always DrmType.None, whatever drmType fromUrlAndType received.
     */
    override val protection = Protection(
        type = DrmType.None,
        licenceToken = null,
        userId = null
    )
    override val assetType: PlaybackType = PlaybackType.Preview
}
