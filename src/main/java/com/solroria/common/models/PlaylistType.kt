/*
 * Two playlist kinds, whose toString gives lowercase "live" or "vod".
 */
package com.solroria.common.models

enum class PlaylistType {
    LIVE,
    VOD;

    override fun toString(): String {
        return when (this) {
            LIVE -> "live"
            VOD -> "vod"
        }
    }
}
