/*
 * Models a CompanionAds element. It holds its companion creatives and a required setting parsed at
 * construction.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCompanionAds(attributeList: HashMap<String, String?>) {
    val required: Requirement
    var companions = arrayOf<VastCompanionCreative>()

    enum class Requirement {
        All,
        Any,
        None;

        companion object {
            fun fromString(str: String?): Requirement {
                // Input is lowercased first, so "ALL" gives All. Null or any other value, such as
                // "some", throws IllegalArgumentException.
                return when (str?.lowercase()) {
                    "none" -> None
                    "all" -> All
                    "any" -> Any
                    else -> throw IllegalArgumentException("Unknown VastCompanionAds.Requirement: $str")
                }
            }
        }
    }


    enum class Elements(val elementName: String) {
        CompanionAds("CompanionAds");
    }

    enum class Attributes(val key: String) {
        Required("required");
    }

    init {
        // Because fromString throws on null, building this object fails when the required
        // attribute is missing.
        this.required =  Requirement.fromString(attributeList[Attributes.Required.key])
    }
}
