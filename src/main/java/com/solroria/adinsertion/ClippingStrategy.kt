/*
 * Ties clipping strategies to media playlist types. Only FER and VOD have a strategy, so LIVE
 * yields null.
 */
package com.solroria.adinsertion

enum class ClippingStrategy(val playlistType: MediaPlaylistType) {
    FER(MediaPlaylistType.FER),
    VOD(MediaPlaylistType.VOD);

    companion object {
        /**
         * Cached once, because values() builds a new array on every call.
         */
        private val values: Array<ClippingStrategy> = ClippingStrategy.values()

        /**
         * Scans the cached array in declaration order and returns the first match.
         */
        fun fromPlaylistType(playlistType: MediaPlaylistType): ClippingStrategy? {
            values.forEach {
                if (it.playlistType == playlistType) {
                    return it
                }
            }
            return null
        }
    }
}
