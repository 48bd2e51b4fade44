package com.solroria.hlsparserj

/**
 * The HLS specification version a playlist is read with.
 */
enum class PlaylistVersion {
    TWELVE
}
