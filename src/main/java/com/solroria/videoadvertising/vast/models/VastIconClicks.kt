/*
 * Groups an icon's click handling: one click-through URL, any click-tracking entries and fallback
 * images, all assigned after construction from empty defaults.
 */
package com.solroria.videoadvertising.vast.models

class VastIconClicks {
    var iconClickThrough: String? = null
    var iconClickTracking = emptyArray<VastIconClickTracking>()
    var iconFallbackImages = emptyArray<VastIconFallbackImage>()

    enum class Elements(val elementName: String) {
        IconClicks("IconClicks"),
        IconClickThrough("IconClickThrough"),
        IconClickTracking("IconClickTracking"),
        IconFallbackImages("IconClickFallbackImages")
    }
}
