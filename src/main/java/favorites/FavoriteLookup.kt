package favorites

import app.userdata.UserFavorite
import app.userdata.UserInteractions
import app.userdata.UserWatch

/**
 * The signed-in user's favorites and watch progress, as the last userInteractions answer gave
 * them; the tiles look their own title or video up here.
 */
object FavoriteLookup {

    @Volatile
    private var interactions: UserInteractions? = null

    @JvmStatic
    fun setUserInteractions(userInteractions: UserInteractions) {
        interactions = userInteractions
    }

    /** The favorite of the title with this v4 id, or null when the title is not a favorite. */
    @JvmStatic
    fun find(titleId: String?): UserFavorite? =
        titleId?.let { id -> interactions?.userFavorites?.firstOrNull { it.titleId == id } }

    /** The watch progress of the video with this id, or null when it was never watched. */
    @JvmStatic
    fun getUserWatch(videoId: String?): UserWatch? =
        videoId?.let { id -> interactions?.userWatches?.firstOrNull { it.videoId == id } }

    @JvmStatic
    fun findUserWatch(videoId: String?): UserWatch? = getUserWatch(videoId)
}
