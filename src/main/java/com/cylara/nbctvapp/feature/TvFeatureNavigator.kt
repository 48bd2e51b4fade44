/*
 * Builds Android intents for the TV app's navigation requests: playlist requests open the show
 * home screen and player requests open the VOD player. createPlayerIntent maps each PlayerInput
 * subtype to the player's own input model, and toVodModel converts the attached analytics on the
 * way. Only video inputs carry analytics; playlist inputs pass just their identifiers. Both kinds
 * of intent are built from the application context captured at construction, not from the caller's
 * context.
 */
package com.cylara.nbctvapp.feature

import android.content.Context
import android.content.Intent
import com.cylara.app.feature.vodplayer.common.model.VodInputAnalytics
import com.cylara.app.feature.vodplayer.common.model.VodInputAnalyticsAlgolia
import com.cylara.app.feature.vodplayer.common.model.VodInputAnalyticsCollection
import com.cylara.app.feature.vodplayer.common.model.VodInputAnalyticsEmpty
import com.cylara.app.feature.vodplayer.common.model.VodInputAnalyticsShelfMachineName
import com.cylara.app.feature.vodplayer.common.model.VodInputDetailsDefault
import com.cylara.app.feature.vodplayer.common.model.VodInputDetailsSequential
import com.cylara.app.feature.vodplayer.common.model.VodInputDetailsTrailer
import com.cylara.app.feature.vodplayer.common.model.VodInputMParticleAnalytics
import com.cylara.app.feature.vodplayer.common.model.VodInputPlaylistDefined
import com.cylara.app.feature.vodplayer.common.model.VodInputPlaylistImpl
import com.cylara.app.feature.vodplayer.common.model.VodItemBase
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity
import com.cylara.base.feature.IntentFactory
import com.cylara.base.feature.model.AlgoliaAnalytics
import com.cylara.base.feature.model.AnalyticsList
import com.cylara.base.feature.model.DefaultPlaylistInput
import com.cylara.base.feature.model.DefaultVideoInput
import com.cylara.base.feature.model.DefinedPlaylistInput
import com.cylara.base.feature.model.EmptyAnalytics
import com.cylara.base.feature.model.MParticleAnalytics
import com.cylara.base.feature.model.PrineNix2
import com.cylara.base.feature.model.PlayerInput
import com.cylara.base.feature.model.PlaylistInput
import com.cylara.base.feature.model.SequentialVideoInput
import com.cylara.base.feature.model.ShelfAnalytics
import com.cylara.base.feature.model.TrailerVideoInput
import com.cylara.base.feature.model.VideoInput
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity

class TvFeatureNavigator(context: Context) : IntentFactory {
    /**
     * Keeps only the application context, so a navigator that lives a long time never holds on to
     * an Activity that was passed in.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Maps base analytics to player analytics with a `when` that has no else branch, so a new
     * PrineNix2 subtype will not compile until it gets a branch here. AnalyticsList is converted
     * by recursion, one element at a time, so nested lists become nested collections and an empty
     * list becomes an empty collection. EmptyAnalytics maps to the single VodInputAnalyticsEmpty
     * value.
     */
    private fun PrineNix2.toVodModel(): VodInputAnalytics = when (this) {
        is EmptyAnalytics -> VodInputAnalyticsEmpty
        is AlgoliaAnalytics -> VodInputAnalyticsAlgolia(algoliaQueryId, algoliaHitObjectId)
        is AnalyticsList -> VodInputAnalyticsCollection(items.map { it.toVodModel() })
        is ShelfAnalytics -> VodInputAnalyticsShelfMachineName(machineName)
        is MParticleAnalytics -> VodInputMParticleAnalytics(
            contentPosition = contentPosition,
            customShelfPosition = customShelfPosition,
            customShelfTitle = customShelfTitle,
            customShelfType = customShelfType,
            smartTileLogic = smartTileLogic,
            secondaryGenre = secondaryGenre,
            smartTileTitle = smartTileTitle,
            smartTileVideoId = smartTileVideoId,
            smartTileEpisode = smartTileEpisode,
            smartTileScenario = smartTileScenario,
            sponsorName = sponsorName
        )
    }

    /**
     * The URL alias is passed through unchanged as the show home feature parameter.
     */
    override fun createPlaylistIntent(urlAlias: String): Intent {
        return ShowHomeTVFeatureActivity.createIntent(context = appContext, featureParam = urlAlias)
    }

    override fun createPlayerIntent(input: PlayerInput): Intent {
        // Splits the input first into video and playlist inputs, then into their concrete types.
        // Because each `when` is used as a value, the compiler requires every subtype to be
        // covered.
        val vodInput: VodItemBase = when (input) {
            is VideoInput -> when (input) {
                is DefaultVideoInput -> VodInputDetailsDefault(
                    videoId = input.videoId,
                    analytics = input.analytics.toVodModel()
                )

                is TrailerVideoInput -> VodInputDetailsTrailer(
                    videoId = input.videoId,
                    endCardMpxGuid = input.endCardMpxGuid,
                    endCardTagline = input.endCardTagline,
                    analytics = input.analytics.toVodModel()
                )

                is SequentialVideoInput -> VodInputDetailsSequential(
                    videoId = input.videoId,
                    playlistMachineName = input.playlistMachineName,
                    analytics = input.analytics.toVodModel()
                )
            }

            is PlaylistInput -> when (input) {
                is DefaultPlaylistInput -> VodInputPlaylistImpl(
                    playlistMachineName = input.playlistMachineName
                )

                is DefinedPlaylistInput -> VodInputPlaylistDefined(
                    playlistMachineName = input.playlistMachineName,
                    videoId = input.playlistId
                )
            }
        }
        // The player activity's factory turns the mapped model into the launch intent.
        return VodPlayerTVFeatureActivity.factory.createIntent(appContext, vodInput)
    }
}
