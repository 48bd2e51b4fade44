/*
 * Builds navigation intents for the player and show pages. createIntent translates each
 * PlayerInput variant into the matching VodInput data class, copying its fields one to one and
 * converting analytics with mapAnalytics, then hands the result to
 * VodPlayerTVFeatureActivity.newIntent. createUrlIntent passes a URL alias to
 * ShowHomeTVFeatureActivity. Both use the application context held from construction.
 */
package navigation

import activity.IntentFactory
import android.content.Context
import android.content.Intent
import app.playerinput.PlayerInput
import app.playerinput.PlayerInputAnalytics
import app.playerinput.PlayerInputAnalyticsAlgolia
import app.playerinput.PlayerInputAnalyticsCollection
import app.playerinput.PlayerInputAnalyticsEmpty
import app.playerinput.PlayerInputAnalyticsIntent
import app.playerinput.PlayerInputAnalyticsShelfMachineName
import app.playerinput.PlayerInputMParticleAnalytics
import app.playerinput.PlayerInputPlaylist
import app.playerinput.PlayerInputPlaylistDefined
import app.playerinput.PlayerInputPlaylistImpl
import app.playerinput.PlayerInputVideo
import app.playerinput.PlayerInputVideoDefault
import app.playerinput.PlayerInputVideoRecord
import app.playerinput.PlayerInputVideoSequential
import app.playerinput.PlayerInputVideoTrailer
import app.vod.input.VodInputAnalytics
import app.vod.input.VodInputAnalyticsAlgolia
import app.vod.input.VodInputAnalyticsCollection
import app.vod.input.VodInputAnalyticsEmpty
import app.vod.input.VodInputAnalyticsIntent
import app.vod.input.VodInputAnalyticsShelfMachineName
import app.vod.input.VodInputDetailsDefault
import app.vod.input.VodInputDetailsSequential
import app.vod.input.VodInputDetailsTrailer
import app.vod.input.VodInputMParticleAnalytics
import app.vod.input.VodInputPlaylistDefined
import app.vod.input.VodInputPlaylistImpl
import app.vod.input.VodInputRecord
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity

class ActivityIntentFactory(
    context: Context,
) :
    IntentFactory {

    /**
     * The application context is kept instead of the passed one, so the factory does not hold on
     * to an Activity or other short-lived context.
     */
    private val context = context.applicationContext

    override fun createIntent(input: PlayerInput): Intent {
        // Both nested whens are expressions with no else branch, so they compile only while every
        // subtype is listed; a new PlayerInput variant must be mapped here. Playlist inputs carry
        // no analytics, while trailers add end card data and sequential videos add a playlist
        // machine name.
        val data = when (input) {
            is PlayerInputVideo -> when (input) {
                is PlayerInputVideoDefault -> VodInputDetailsDefault(
                    videoId = input.videoId,
                    analytics = mapAnalytics(input.analytics),
                )

                is PlayerInputVideoTrailer -> VodInputDetailsTrailer(
                    videoId = input.videoId,
                    endCardMpxGuid = input.endCardMpxGuid,
                    endCardTagline = input.endCardTagline,
                    analytics = mapAnalytics(input.analytics),
                )

                is PlayerInputVideoSequential -> VodInputDetailsSequential(
                    videoId = input.videoId,
                    playlistMachineName = input.playlistMachineName,
                    analytics = mapAnalytics(input.analytics),
                )

                is PlayerInputVideoRecord -> VodInputRecord(
                    videoId = input.videoId,
                    analytics = mapAnalytics(input.analytics),
                )
            }

            is PlayerInputPlaylist ->
                when (input) {
                    is PlayerInputPlaylistImpl -> VodInputPlaylistImpl(
                        playlistMachineName = input.playlistMachineName,
                    )

                    is PlayerInputPlaylistDefined -> VodInputPlaylistDefined(
                        playlistMachineName = input.playlistMachineName,
                        playlistId = input.playlistId,
                    )
                }
        }
        // Every input variant, playlist ones included, opens the same player activity; only the
        // data type differs.
        return VodPlayerTVFeatureActivity.newIntent(context, data)
    }

    /**
     * The alias is passed through unchanged and no PlayerInput is involved.
     */
    override fun createUrlIntent(urlAlias: String): Intent {
        return ShowHomeTVFeatureActivity.createIntent(context, urlAlias)
    }

    /**
     * Converts each analytics variant to its VodInput counterpart field by field, recursing into
     * collections. Example: a PlayerInputAnalyticsCollection of [PlayerInputAnalyticsEmpty,
     * PlayerInputAnalyticsShelfMachineName("news")] becomes
     * VodInputAnalyticsCollection([VodInputAnalyticsEmpty,
     * VodInputAnalyticsShelfMachineName("news")]), keeping order. An empty collection maps to an
     * empty one, and nesting depth is limited only by the stack. The empty variant maps to
     * VodInputAnalyticsEmpty without constructing anything, and the eleven-field variant is copied
     * name for name.
     */
    private fun mapAnalytics(analytics: PlayerInputAnalytics): VodInputAnalytics =
        when (analytics) {
            is PlayerInputAnalyticsEmpty -> VodInputAnalyticsEmpty
            is PlayerInputAnalyticsAlgolia -> VodInputAnalyticsAlgolia(algoliaQueryId = analytics.algoliaQueryId, algoliaHitObjectId = analytics.algoliaHitObjectId)
            is PlayerInputAnalyticsCollection -> VodInputAnalyticsCollection(analytics.collection.map { mapAnalytics(it) })
            is PlayerInputAnalyticsShelfMachineName -> VodInputAnalyticsShelfMachineName(machineName = analytics.machineName)
            is PlayerInputMParticleAnalytics -> VodInputMParticleAnalytics(
                contentPosition = analytics.contentPosition,
                customShelfPosition = analytics.customShelfPosition,
                customShelfTitle = analytics.customShelfTitle,
                customShelfType = analytics.customShelfType,
                smartTileLogic = analytics.smartTileLogic,
                secondaryGenre = analytics.secondaryGenre,
                smartTileTitle = analytics.smartTileTitle,
                smartTileVideoID = analytics.smartTileVideoID,
                smartTileEpisode = analytics.smartTileEpisode,
                smartTileScenario = analytics.smartTileScenario,
                sponsorName = analytics.sponsorName
            )
            is PlayerInputAnalyticsIntent -> VodInputAnalyticsIntent(fromAlexa = analytics.fromAlexa, intent = analytics.intent)
        }
}
