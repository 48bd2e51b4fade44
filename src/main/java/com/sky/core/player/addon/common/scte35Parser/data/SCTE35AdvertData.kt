package com.sky.core.player.addon.common.scte35Parser.data

import kotlinx.serialization.Serializable

/**
 * The advert data that an NBCU segmentation UPID carries as JSON: the pod buster cue data of the
 * break and the asset id.
 */
@Serializable
data class SCTE35AdvertData(
    val cueData: PodbusterCueData? = null,
    val assetId: String? = null,
)
