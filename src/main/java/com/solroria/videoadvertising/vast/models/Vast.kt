/*
 * Models the root VAST element. version comes from the version attribute and is empty when it is
 * absent. ads and errors start empty for a parser to fill.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class Vast (attributeList: HashMap<String, String>) {

    val version: String
    var ads = arrayOf<VastAd>()
    var errors = arrayOf<String>()

    enum class Elements(val elementName: String) {
        Vast("VAST"),
        Error("Error")
    }

    enum class Attributes(val key: String) {
        Version("version")
    }

    init {
        this.version = attributeList[Attributes.Version.key] ?: ""
    }
}
