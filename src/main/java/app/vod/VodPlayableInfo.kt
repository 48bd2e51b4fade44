/*
 * Contract for anything that reports whether it can play and its duration.
 */
package app.vod

interface VodPlayableInfo {
    fun isPlayable(): Boolean
    fun getDuration(): Int
}
