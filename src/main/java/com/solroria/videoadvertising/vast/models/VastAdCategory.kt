/*
 * Models a category entry. authority is read at construction and stays null when absent. category
 * stays null until it is set from the element text.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAdCategory(attributeList: HashMap<String, String?>) {

    var category: String? = null
    val authority: String?

    enum class Elements(val elementName: String) {
        Category("Category");
    }

    enum class Attributes(val key: String) {
        Authority("authority");
    }

    init {
        this.authority = attributeList[Attributes.Authority.key]
    }
}
