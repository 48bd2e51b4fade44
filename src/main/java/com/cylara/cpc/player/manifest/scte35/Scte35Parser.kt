package com.cylara.cpc.player.manifest.scte35

/**
 * Reads the TMS id of a program from a SCTE-35 section (hex text); null when it has none.
 */
interface Scte35Parser {
    fun parseTmsId(scte35: String?): String?
}
