/*
 * Holds one icon click fallback image. Width and height stay as strings, empty when absent. The
 * alt text and a single static resource are assigned after parsing.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastIconFallbackImage(attributeList: HashMap<String, String>) {
    val width: String = attributeList[Attributes.Width.key].orEmpty()
    val height: String = attributeList[Attributes.Height.key].orEmpty()

    var altText: String? = null
    var staticResource: VastStaticResource? = null

    enum class Elements(val elementName: String) {
        IconClickFallbackImage("IconClickFallbackImage"),
        AltText("AltText")
    }

    enum class Attributes(val key: String) {
        Width("width"),
        Height("height")
    }
}
