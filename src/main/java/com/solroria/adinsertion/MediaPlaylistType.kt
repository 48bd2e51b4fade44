/*
 * Media playlist kinds. ClippingStrategy maps only FER and VOD to a strategy.
 */
package com.solroria.adinsertion

enum class MediaPlaylistType {
    LIVE, FER, VOD
}
