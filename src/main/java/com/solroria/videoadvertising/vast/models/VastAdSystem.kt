/*
 * Models an AdSystem element. version is read once from its attribute and defaults to empty. The
 * system name is set later and may stay null.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAdSystem(attributeList: HashMap<String, String?>) {
    var system: String? = null
    val version: String

    enum class Elements(val elementName: String) {
        AdSystem("AdSystem");
    }

    enum class Attributes(val key: String) {
        Version("version");
    }

    init {
        this.version = attributeList[Attributes.Version.key] ?: ""
    }
}
