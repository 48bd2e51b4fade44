/*
 * Converts video-on-demand content descriptors between the playback data types and the input
 * types, in both directions. Each public function dispatches on the concrete variant with an
 * exhaustive when. It then builds the matching variant on the other side, copying ids, playlist
 * names and end-card fields one by one. Variants that carry analytics hand them to a private
 * converter for the same direction, which recurses through collections. Branch by branch the two
 * directions mirror each other, so converting one way and back yields the same variant with the
 * same fields.
 */
package app.analytics.mapping

import app.vod.VodContent
import app.vod.VodPlayableAnalytics
import app.vod.VodPlayableAnalyticsAlgolia
import app.vod.VodPlayableAnalyticsCollection
import app.vod.VodPlayableAnalyticsEmpty
import app.vod.VodPlayableAnalyticsIntent
import app.vod.VodPlayableAnalyticsShelfMachineName
import app.vod.VodPlayableAnalyticsVideoInitiate
import app.vod.VodPlayableDetailsDefault
import app.vod.VodPlayableDetailsRecord
import app.vod.VodPlayableDetailsSequential
import app.vod.VodPlayableDetailsTrailer
import app.vod.VodPlayableMParticleAnalytics
import app.vod.VodPlayablePlaylistDefined
import app.vod.WatchedLayerBinding
import app.vod.input.VodInputAnalytics
import app.vod.input.VodInputAnalyticsAlgolia
import app.vod.input.VodInputAnalyticsCollection
import app.vod.input.VodInputAnalyticsEmpty
import app.vod.input.VodInputAnalyticsIntent
import app.vod.input.VodInputAnalyticsShelfMachineName
import app.vod.input.VodInputAnalyticsVideoInitiate
import app.vod.input.VodInputDetails
import app.vod.input.VodInputDetailsDefault
import app.vod.input.VodInputDetailsSequential
import app.vod.input.VodInputDetailsTrailer
import app.vod.input.VodInputMParticleAnalytics
import app.vod.input.VodInputPlaylistDefined
import app.vod.input.VodInputPlaylistImpl
import app.vod.input.VodInputRecord

/**
 * Maps each content variant to its input counterpart; the two playlist variants carry no analytics
 * and copy only their playlist fields. The when has no else branch, so a new content variant fails
 * to compile until a branch is added here and in toDataEvent.
 */
fun VodContent.toDomainEvent(): VodInputDetails {
    return when (this) {
        is VodPlayableDetailsDefault -> VodInputDetailsDefault(videoId, this.analytics.toDomainAnalytic())
        is VodPlayableDetailsTrailer -> VodInputDetailsTrailer(
            videoId = videoId,
            endCardMpxGuid = this.endCardMpxGuid,
            endCardTagline = this.endCardTagline,
            analytics = analytics.toDomainAnalytic()
        )
        is VodPlayableDetailsSequential -> VodInputDetailsSequential(
            videoId = videoId,
            playlistMachineName = playlistMachineName,
            analytics = analytics.toDomainAnalytic()
        )
        is WatchedLayerBinding -> VodInputPlaylistImpl(playlistMachineName)
        is VodPlayablePlaylistDefined -> VodInputPlaylistDefined(
            playlistMachineName = playlistMachineName,
            playlistId = playlistId
        )
        is VodPlayableDetailsRecord -> VodInputRecord(videoId, this.analytics.toDomainAnalytic())
    }
}

fun VodInputDetails.toDataEvent(): VodContent {
    return when (this) {
        is VodInputDetailsDefault -> VodPlayableDetailsDefault(videoId, analytics.toDataAnalytic())
        is VodInputDetailsTrailer -> VodPlayableDetailsTrailer(
            videoId = videoId,
            endCardMpxGuid = this.endCardMpxGuid,
            endCardTagline = this.endCardTagline,
            analytics = analytics.toDataAnalytic()
        )
        is VodInputDetailsSequential -> VodPlayableDetailsSequential(
            videoId = videoId,
            playlistMachineName = playlistMachineName,
            analytics = analytics.toDataAnalytic()
        )
        is VodInputPlaylistImpl -> WatchedLayerBinding(playlistMachineName)
        is VodInputPlaylistDefined -> VodPlayablePlaylistDefined(
            playlistMachineName = playlistMachineName,
            playlistId = playlistId
        )
        is VodInputRecord -> VodPlayableDetailsRecord(videoId, analytics.toDataAnalytic())
    }
}

/**
 * Collection entries are converted recursively with map, keeping order and nesting: a collection
 * holding an Algolia entry and a shelf entry becomes an input collection with the same two entries
 * in the same order, and an empty collection stays empty. The empty case maps to one shared object
 * rather than a new instance.
 */
private fun VodPlayableAnalytics.toDomainAnalytic(): VodInputAnalytics {
    return when (this) {
        is VodPlayableAnalyticsEmpty -> VodInputAnalyticsEmpty
        is VodPlayableAnalyticsAlgolia -> VodInputAnalyticsAlgolia(algoliaQueryId, algoliaHitObjectId)
        is VodPlayableAnalyticsCollection -> VodInputAnalyticsCollection(collection.map { it.toDomainAnalytic() })
        is VodPlayableAnalyticsShelfMachineName -> VodInputAnalyticsShelfMachineName(machineName)
        is VodPlayableAnalyticsVideoInitiate -> VodInputAnalyticsVideoInitiate(videoInitiate)
        is VodPlayableMParticleAnalytics -> VodInputMParticleAnalytics(
            this.contentPosition,
            this.customShelfPosition,
            this.customShelfTitle,
            this.customShelfType,
            this.smartTileLogic,
            this.secondaryGenre,
            this.smartTileTitle,
            this.smartTileVideoID,
            this.smartTileEpisode,
            this.smartTileScenario,
            this.sponsorName
        )
        is VodPlayableAnalyticsIntent -> VodInputAnalyticsIntent(
            this.fromAlexa,
            this.intent
        )
    }
}

private fun VodInputAnalytics.toDataAnalytic(): VodPlayableAnalytics {
    return when (this) {
        is VodInputAnalyticsEmpty -> VodPlayableAnalyticsEmpty

        is VodInputAnalyticsAlgolia -> VodPlayableAnalyticsAlgolia(
            algoliaQueryId, algoliaHitObjectId
        )
        is VodInputAnalyticsCollection -> VodPlayableAnalyticsCollection(
            collection.map { it.toDataAnalytic() }
        )

        is VodInputAnalyticsShelfMachineName -> VodPlayableAnalyticsShelfMachineName(machineName)

        is VodInputMParticleAnalytics -> VodPlayableMParticleAnalytics(
            this.contentPosition,
            this.customShelfPosition,
            this.customShelfTitle,
            this.customShelfType,
            this.smartTileLogic,
            this.secondaryGenre,
            this.smartTileTitle,
            this.smartTileVideoID,
            this.smartTileEpisode,
            this.smartTileScenario,
            this.sponsorName
        )

        is VodInputAnalyticsVideoInitiate -> VodPlayableAnalyticsVideoInitiate(videoInitiate)

        is VodInputAnalyticsIntent -> VodPlayableAnalyticsIntent(
            this.fromAlexa,
            this.intent
        )
    }
}
