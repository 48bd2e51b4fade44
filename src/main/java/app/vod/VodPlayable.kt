/*
 * Sealed playable content; every subclass must supply a playlist machine name.
 */
package app.vod

sealed class VodPlayable : VodContent() {
    abstract val playlistMachineName: String
}
