/*
 * DRM token auth services parsed case-insensitively; only "sky" gives SKY, every other string
 * NBCSG.
 */
package com.solroria.common.constants

enum class DrmTokenAuthService {
    NBCSG,
    SKY;

    companion object {
        fun fromString(kind: String): DrmTokenAuthService =
            when (kind.lowercase()) {
                "sky" -> SKY
                else -> NBCSG
            }
    }
}
