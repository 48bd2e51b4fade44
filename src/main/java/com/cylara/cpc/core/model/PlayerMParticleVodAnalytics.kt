/*
 * Carries a set of nullable analytics values that Gson maps to and from JSON by the key in each
 * @SerializedName. Three of them override members declared by PlayerMParticleAnalytics, and the
 * other eleven are added here.
 */
package com.cylara.cpc.core.model

import com.google.gson.annotations.SerializedName

/**
 * Each key repeats its property name, which fixes the JSON name even if a property is renamed;
 * data-class equality covers all fourteen values.
 */
data class PlayerMParticleVodAnalytics constructor(
    @SerializedName("userEmail")
    override val userEmail: String?,
    @SerializedName("nbcAuthed")
    override val nbcAuthed: Boolean?,
    @SerializedName("peacockAccountTier")
    override val peacockAccountTier: String?,
    @SerializedName("userEpisodeCreditsLeft")
    val userEpisodeCreditsLeft: String?,
    @SerializedName("vodSponsor")
    val vodSponsor: String?,
    @SerializedName("contentPosition")
    val contentPosition: Int?,
    @SerializedName("customShelfPosition")
    val customShelfPosition: Int?,
    @SerializedName("customShelfTitle")
    val customShelfTitle: String?,
    @SerializedName("customShelfType")
    val customShelfType: String?,
    @SerializedName("smartTileLogic")
    val smartTileLogic: String?,
    @SerializedName("smartTileTitle")
    val smartTileTitle: String?,
    @SerializedName("smartTileScenario")
    val smartTileScenario: String?,
    @SerializedName("smartTileVideoId")
    val smartTileVideoId: String?,
    @SerializedName("smartTileEpisodeTitle")
    val smartTileEpisodeTitle: String?
) : PlayerMParticleAnalytics()
