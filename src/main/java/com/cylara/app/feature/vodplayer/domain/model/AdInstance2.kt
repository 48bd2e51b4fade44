/*
 * Read-only ad description: a title, an integer duration and a url string.
 */
package com.cylara.app.feature.vodplayer.domain.model

interface AdInstance2 {
    val title: String
    val duration: Int
    val url: String
}
