/*
 * Immutable settings bundle with a default for every field; only assetId may be null, and
 * contentType defaults to "hls".
 */
package com.solroria.common.models

data class AdOptions(
    val assetId: String? = null,
    val playerVars: PlayerVars = PlayerVars(),
    val uuid: String = "",
    val uoo: String = "",
    val did: String = "",
    val deviceIp: String = "",
    val playerVersion: String = "",
    val stationValue: String = "XXXX",
    val contentType: String = "hls",
    val ipAddr: String = "",
    val bundle: String = "",
    val sourceId: String = ""
)
