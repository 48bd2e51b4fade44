/*
 * Holds a parsed VMAP root: the version comes from its attributes, and the ad breaks and
 * extensions are filled in as the children are read.
 */
package com.solroria.videoadvertising.vmap.models

import java.util.HashMap

/**
 * A VMAP document: its ad breaks and extensions.
 */
class Vmap(attributeList: HashMap<String, String>) {
    val version: String = attributeList[Attributes.Version.key] ?: ""
    var adBreaks = arrayOf<VmapAdBreak>()
    var extensions = arrayOf<VmapExtension>()

    enum class Elements(val elementName: String) {
        Vmap("vmap:VMAP")
    }

    enum class Attributes(val key: String) {
        Version("version")
    }
}
