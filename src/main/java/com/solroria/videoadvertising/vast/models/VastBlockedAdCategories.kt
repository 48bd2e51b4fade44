/*
 * Models a BlockedAdCategories element. Its text content and authority both default to empty.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastBlockedAdCategories(attributeList: HashMap<String, String?>) {
    var content: String = ""
    val authority: String

    enum class Elements(val elementName: String) {
        BlockedAdCategories("BlockedAdCategories");
    }

    enum class Attributes(val key: String) {
        /**
         * HashMap lookup is case-sensitive, so only an attribute named exactly "Authority" fills
         * authority.
         */
        Authority("Authority");
    }

    init {
        this.authority = attributeList[Attributes.Authority.key] ?: ""
    }
}
