/*
 * Carries four PSSH string fields and prints them as name = value pairs.
 */
package com.solroria.main.model

class PsshInfo(val companyId: String, val assetId: String, val counter: String, val keyId: String) {
    override fun toString(): String {
        return "companyId = $companyId, assetId = $assetId, counter = $counter, keyId = $keyId"
    }
}
