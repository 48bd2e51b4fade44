package com.cylara.cpc.player.helper

/**
 * Holds one track's renderer, group and track indices with its type, name, language and support
 * flag; being a data class, equal fields mean equal tracks.
 */
data class PlayerTrack(val rendererIndex: Int,
                       val groupIndex: Int,
                       val trackIndex: Int,
                       val trackType: Int,
                       val trackName: String,
                       val trackLanguage: String,
                       val isSupported: Boolean)
