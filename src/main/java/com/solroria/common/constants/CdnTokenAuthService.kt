/*
 * CDN token auth service with one value, which fromString returns for any input.
 */
package com.solroria.common.constants

enum class CdnTokenAuthService {
    NBCSG;

    companion object {
        fun fromString(kind: String): CdnTokenAuthService {
            return NBCSG
        }
    }
}
