/*
 * Decodes a hex-encoded SCTE-35 splice info section and returns the second underscore-separated
 * field of the first MPU-type UPID found in a segmentation descriptor. Bytes go from hexToBytes
 * into the library Decoder, then through each descriptor and each of its UPIDs. Empty input yields
 * null. So does the lack of a matching UPID, and any exception is logged and yields null too.
 */
package com.cylara.cpc.player.manifest.scte35

import app.logging.Log2
import strings.hexToBytes
import com.solroria.scte35.Decoder
import com.solroria.scte35.SpliceDescriptor
import com.solroria.scte35.UPID

/**
 * Parse [Scte35] tags and extract the TMS ID and other metadata
 * from the MPU resource of a section.
 */
class Scte35ParserSolroria : Scte35Parser {

    override fun parseTmsId(scte35: String?): String? {
        try {
            Log2.debug("Scte35Parser", "[parseTmsId] scte35: '%s'", scte35)
            if (scte35.isNullOrEmpty()) return null

            val bytes = scte35.hexToBytes()
            val bytesAsString = String(bytes, Charsets.UTF_8)
            Log2.verbose("Scte35Parser", "[parseTmsId] bytesAsString: '%s'", bytesAsString)
            // Null descriptors become an empty list, so the loops run zero times and null is
            // returned.
            val pins = Decoder(bytes).spliceInfoSection.descriptors ?: emptyList()

            // Extract TMS ID and exit.
            for (pin in pins) {
                val player = pin as? SpliceDescriptor.Segmentation ?: continue

                for (resource in player.upid ?: emptyList()) {
                    // Only the MPU resource type is accepted.
                    if (resource.type != UPID.Type.MPU.ordinal) continue

                    // Data shorter than four bytes makes copyOfRange throw, and the catch below
                    // turns that into null.
                    val formatIdentifierBytes = resource.data.copyOfRange(0, 4)
                    val formatIdentifierText = String(formatIdentifierBytes, Charsets.UTF_8)
                    val payload = resource.data.copyOfRange(4, resource.data.size)
                    val payloadText = String(payload, Charsets.UTF_8)
                    // For payload "abc_123" the parts are "abc" and "123", and "123" is returned.
                    // For "abc" the id is null and is returned as such, with no later UPID tried.
                    val parts = payloadText.split("_")
                    val channelId = parts.getOrNull(0)
                    val tmsId = parts.getOrNull(1)
                    Log2.verbose("Scte35Parser", "[parseTmsId] channelId: %s, tmsId: %s, formatIdentifierText: %s", channelId, tmsId, formatIdentifierText)
                    return tmsId
                }
            }
        } catch (t: Throwable) {
            Log2.debug("Scte35Parser", "[parseTmsId] failed: %s", t)
        }

        return null
    }
}
