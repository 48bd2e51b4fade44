/*
 * A VodSource that is also a PlaylistPlayable and exposes a String label.
 */
package app.vod

interface NamedVodSource : VodSource, PlaylistPlayable {
    fun getLabel(): String
}
