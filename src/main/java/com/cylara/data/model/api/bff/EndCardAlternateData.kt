/*
 * Gson-mapped alternate end-card payload; every field is nullable and defaults to null, so absent
 * JSON keys stay null.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class EndCardAlternateData(
    @SerializedName("titleKeyArt") val titleKeyArt: String? = null,
    @SerializedName("tagLine") val tagLine: String? = null,
    @SerializedName("playlistMachineName") val playlistMachineName: String? = null,
    @SerializedName("tile") val tile: Item? = null,
) : OverlayBase() {
    /**
     * Ends with the OverlayBase string as super, so inherited overlay state also appears.
     */
    override fun toString(): String =
        "EndCardAlternateData(titleKeyArt=$titleKeyArt, tagLine=$tagLine, playlistMachineName=$playlistMachineName, tile=$tile, super=${super.toString()})"
}
