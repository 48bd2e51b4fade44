/*
 * Models a VAST MediaFile, reading every attribute once from the map at construction; only uri is
 * mutable and starts null.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastMediaFile(
    attributeList: HashMap<String, String>,
) {
    enum class Elements(val elementName: String) {
        MediaFile("MediaFile");
    }

    enum class Attributes(val key: String) {
        Delivery("delivery"),
        Width("width"),
        Height("height"),
        Id("id"),
        Type("type"),
        Codec("codec"),
        Bitrate("bitrate"),
        MinBitrate("minBitrate"),
        MaxBitrate("maxBitrate"),
        Scalable("scalable"),
        MaintainAspectRatio("maintainAspectRatio"),
        ApiFramework("apiFramework");
    }

    var uri: String? = null
    /**
     * Delivery, type, width and height fall back to an empty string, so callers cannot tell an
     * absent attribute from an empty one.
     */
    val delivery: String = attributeList[Attributes.Delivery.key] ?: ""
    val type: String = attributeList[Attributes.Type.key] ?: ""
    val width: String = attributeList[Attributes.Width.key] ?: ""
    val height: String = attributeList[Attributes.Height.key] ?: ""
    val codec: String? = attributeList[Attributes.Codec.key]
    val id: String? = attributeList[Attributes.Id.key]
    /**
     * The bitrate values use toInt, so a non-integer value such as "1500.5" throws
     * NumberFormatException and construction fails; absence gives null.
     */
    val bitrate: Int? = attributeList[Attributes.Bitrate.key].let { it?.toInt() }
    val minBitrate: Int? = attributeList[Attributes.MinBitrate.key].let { it?.toInt() }
    val maxBitrate: Int? = attributeList[Attributes.MaxBitrate.key].let { it?.toInt() }
    /**
     * A case-insensitive "true" gives true, any other text gives false, and absence gives null.
     */
    val scalable: Boolean? = attributeList[Attributes.Scalable.key].let { it?.toBoolean() }
    val maintainAspectRatio: Boolean? = attributeList[Attributes.MaintainAspectRatio.key].let { it?.toBoolean() }
    val apiFramework: String? = attributeList[Attributes.ApiFramework.key]
}
