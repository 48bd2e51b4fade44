/*
 * Models a VAST Mezzanine file whose attributes are read from the map at construction. Unlike the
 * other attributes, delivery must parse into the Delivery enum or the constructor throws.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastMezzanineFile(
    attributeList: HashMap<String, String>
) {
    enum class Elements(val elementName: String) {
        Mezzanine("Mezzanine")
    }

    enum class Attributes(val key: String) {
        Delivery("delivery"),
        Type("type"),
        Width("width"),
        Height("height"),
        Codec("codec"),
        Id("id"),
        FileSize("fileSize"),
        MediaType("mediaType");
    }

    enum class Delivery {
        Progressive,
        Streaming;

        companion object {
            fun fromString(str: String?): Delivery {
                // Matching is on the lowercased value, so "Streaming" and "STREAMING" both map to
                // Streaming; null or any other text throws IllegalArgumentException.
                return when (str?.lowercase()) {
                    "progressive" -> Progressive
                    "streaming" -> Streaming
                    else -> throw IllegalArgumentException("Unknown VastMezzanineFile.Delivery: $str")
                }
            }
        }
    }

    /**
     * A missing or unknown delivery attribute makes the whole constructor throw, so no
     * VastMezzanineFile exists without a valid delivery.
     */
    val delivery: Delivery = Delivery.fromString(attributeList[Attributes.Delivery.key])
    val type: String = attributeList[Attributes.Type.key] ?: ""
    val width: String = attributeList[Attributes.Width.key] ?: ""
    val height: String = attributeList[Attributes.Height.key] ?: ""
    val codec: String? = attributeList[Attributes.Codec.key]
    val id: String? = attributeList[Attributes.Id.key]
    val fileSize: String? = attributeList[Attributes.FileSize.key]
    val mediaType: String? = attributeList[Attributes.MediaType.key]
    var uri: String? = null
}
