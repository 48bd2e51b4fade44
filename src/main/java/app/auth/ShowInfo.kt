/*
 * Read-only details of one show for display: text fields for title, synopsis and credits, integer
 * counts and a duration, plus a live flag.
 */
package app.auth

interface ShowInfo {
    val showId: String
    val showTitle: String
    val showSlug: String
    val showImageUrl: String
    val isShowLive: Boolean
    val showSynopsis: String
    val showRating: String
    val showGenre: String
    val showNetwork: String
    val showAirDate: String
    val showEpisodeCount: Int
    val showCastLine: String
    val showDirector: String
    val showSeasonCount: Int
    val showLanguage: String
    val showDurationMinutes: Int
    val showContentType: String
}
