package com.solroria.androidadinsertion.model

/**
 * The JSON carried in an MPU segmentation UPID: the cue data of the break and the asset id.
 */
data class UpidMPU(
    val cueData: CueData? = null,
    val assetId: String? = null
)
