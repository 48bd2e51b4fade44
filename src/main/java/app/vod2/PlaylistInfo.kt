/*
 * Data holder for playlist and video titles, description, logo and a show flag, all defaulting
 * empty.
 */
package app.vod2

data class PlaylistInfo(
    val videoPrimaryTitle: String = "",
    val videoSecondaryTitle: String = "",
    val videoTertiaryTitle: String = "",
    val videoDescription: String = "",
    val whiteBrandLogo: String = "",
    val isShowExists: Boolean = false,
    val playlistTitle: String = ""
)
