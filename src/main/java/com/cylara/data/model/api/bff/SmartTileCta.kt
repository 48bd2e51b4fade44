/*
 * Models a smart-tile call-to-action Item whose optional payload Gson reads from the "data" key.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class SmartTileCta(
    @SerializedName("data") val data: SmartTileCtaData? = null,
) : Item() {
    override fun canEqual(other: Any?): Boolean = other is SmartTileCta
}
