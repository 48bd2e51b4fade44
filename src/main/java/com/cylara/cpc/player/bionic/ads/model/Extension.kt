/*
 * Holds one typed extension whose content is XML, parsed from a JSON string by
 * ExtensionTypeAdapter; the constants name the JSON keys.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName

import app.xml.model.XmlContent

data class Extension(
    @SerializedName(TYPE) val type: String? = null,
    @SerializedName(CONTENT) val content: XmlContent? = null
) {
    companion object Property {
        const val TYPE: String = "type"
        const val CONTENT: String = "content"
    }
}
