/*
 * Holds ad-insertion settings read from JSON through Moshi: IPv4 and IPv6 base URLs, two string
 * maps and slot parameters. Both public builders pass their own map through one private helper,
 * which turns it into a query-style string.
 */
package com.solroria.androidadinsertion.model.vam

import com.squareup.moshi.Json

data class VAM(
    @Json(name = "baseUrlIpv4")
    val baseUrlIpv4: String,
    @Json(name = "baseUrlIpv6")
    val baseUrlIpv6: String,
    @Json(name = "globalParameters")
    val globalParameters: Map<String, String>,
    @Json(name = "keyValues")
    val keyValues: Map<String, String>,
    @Json(name = "slotParameters")
    val slotParameters: VAMSlotParameters
){
    // Joins the entries with non-empty values as key=value pairs separated by '&'.
    private fun buildFromMap(map: Map<String, String>): String {
        var uri = ""
        var separator = ""

        for (key in map.keys) {
            // The separator becomes '&' only once something has been appended, so the result never
            // starts with '&'. For example, {a=1, b=, c=3} gives "a=1&c=3".
            if (uri.isNotEmpty()) {
                separator = "&"
            }
            var value = map[key]
            if (value == null) {
                value = ""
            }

            if (value.isNotEmpty()) {
                uri = "$uri$separator$key=$value"
            }
        }
        return uri
    }

    fun buildGlobalParametersString(): String {

        return buildFromMap(globalParameters)
    }

    fun buildKeyValuesString(): String {
        return buildFromMap(keyValues)
    }
}
