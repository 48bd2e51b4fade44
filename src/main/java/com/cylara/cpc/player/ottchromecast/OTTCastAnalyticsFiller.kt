/*
 * Builds a nested JSON object of playback analytics fields and stores it on the receiver under the
 * MPARTICLE key. The runtime subtype decides what goes in. The VOD subtype writes fourteen fields,
 * with missing strings and ints turned into the text "None" by the orNone helpers and a missing
 * nbcAuthed turned into false. The Live subtype writes three fields as they are.
 */
package com.cylara.cpc.player.ottchromecast

import com.cylara.cpc.core.model.PlayerMParticleAnalytics
import com.cylara.cpc.core.model.PlayerMParticleLiveAnalytics
import com.cylara.cpc.core.model.PlayerMParticleVodAnalytics
import org.json.JSONObject

private const val MPARTICLE = "mParticleAnalytics"

internal fun JSONObject.fillMParticleVideoData(mParticleAnalytics: PlayerMParticleAnalytics) {
    val mParticleAnalyticsObj = JSONObject()

    // Any other subtype matches neither branch, so an empty object is still stored by the put
    // below.
    if (mParticleAnalytics is PlayerMParticleVodAnalytics) {
        mParticleAnalyticsObj.put("userEmail", mParticleAnalytics.userEmail.orNone())
        mParticleAnalyticsObj.put("nbcAuthed", mParticleAnalytics.nbcAuthed ?: false)
        mParticleAnalyticsObj.put("peacockAccountTier", mParticleAnalytics.peacockAccountTier.orNone())
        mParticleAnalyticsObj.put("userEpisodeCreditsLeft", mParticleAnalytics.userEpisodeCreditsLeft.orNone())
        mParticleAnalyticsObj.put("vodSponsor", mParticleAnalytics.vodSponsor.orNone())
        mParticleAnalyticsObj.put("contentPosition", mParticleAnalytics.contentPosition.orNone())
        mParticleAnalyticsObj.put("customShelfPosition", mParticleAnalytics.customShelfPosition.orNone())
        mParticleAnalyticsObj.put("customShelfTitle", mParticleAnalytics.customShelfTitle.orNone())
        mParticleAnalyticsObj.put("customShelfType", mParticleAnalytics.customShelfType.orNone())
        mParticleAnalyticsObj.put("smartTileLogic", mParticleAnalytics.smartTileLogic.orNone())
        mParticleAnalyticsObj.put("smartTileTitle", mParticleAnalytics.smartTileTitle.orNone())
        mParticleAnalyticsObj.put("smartTileScenario", mParticleAnalytics.smartTileScenario.orNone())
        mParticleAnalyticsObj.put("smartTileVideoId", mParticleAnalytics.smartTileVideoId.orNone())
        mParticleAnalyticsObj.put("smartTileEpisodeTitle", mParticleAnalytics.smartTileEpisodeTitle.orNone())
    } else if (mParticleAnalytics is PlayerMParticleLiveAnalytics) {
        // No "None" substitution happens here; if a value is null, org.json's put leaves that key
        // out instead of writing a placeholder.
        mParticleAnalyticsObj.put("userEmail", mParticleAnalytics.userEmail)
        mParticleAnalyticsObj.put("nbcAuthed", mParticleAnalytics.nbcAuthed)
        mParticleAnalyticsObj.put("peacockAccountTier", mParticleAnalytics.peacockAccountTier)
    }

    // This replaces any value already stored under the same key on the receiver.
    put(MPARTICLE, mParticleAnalyticsObj)
}

private fun String?.orNone() = this ?: "None"
/**
 * Ints are sent as text, so 3 becomes "3" and null becomes "None", keeping the field a string
 * either way.
 */
private fun Int?.orNone() = this?.toString() ?: "None"
