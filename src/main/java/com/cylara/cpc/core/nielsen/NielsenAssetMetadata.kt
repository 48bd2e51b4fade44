package com.cylara.cpc.core.nielsen

import com.google.gson.annotations.SerializedName

/**
 * The Class that holds all the metadata related to the Nielsen SDK.
 * Creating an Asset Metadata object using with any type of Content
 *
 */
data class NielsenAssetMetadata(
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "assetid")
    val assetID: String,
    @SerializedName(value = "program")
    val program: String,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "length")
    val length: String,
    @SerializedName(value = "airdate")
    val airDate: String,
    @SerializedName(value = "isfullepisode")
    val isFullEpisode: String,
    @SerializedName(value = "adloadtype")
    val adLoadType: String,
    @SerializedName(value = "subbrand")
    val subBrand: String,
    @SerializedName(value = "crossId1")
    val crossID1: String,
    @SerializedName(value = "crossId2")
    val crossID2: String,
    @SerializedName(value = "segB")
    val segB: String,
    @SerializedName(value = "progen")
    val progen: String,
    @SerializedName(value = "adModel")
    val adModel: String,
)
