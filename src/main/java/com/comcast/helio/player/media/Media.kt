package com.comcast.helio.player.media

/**
 * Something Helio can play: a manifest or playlist URL, a parsed manifest or cached/offline
 * content, with the guid it is known by.
 */
interface Media {
    val media: Any
    val guid: String
}
