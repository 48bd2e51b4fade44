/*
 * Converts an AnalyticsData bundle into the core PrineNixData model. The caller picks a VOD or a
 * live container; the code wraps the origin item and copies each of the five analytics blocks
 * through a private one-to-one copier. Each block's live or VOD form follows that block's runtime
 * type and not the container, so one result can mix forms. The copiers only copy fields. The Adobe
 * ones also derive two values: program is series, or movie when series is null, so series null and
 * movie "M" give "M". In the VOD form, a length of 90000 ms widens to 90000L, and null stays null.
 */
package app.prinenix

import com.cylara.cloudpathwrapper.AnalyticsData
import com.cylara.cloudpathwrapper.ComscoreLiveAnalytics
import com.cylara.cloudpathwrapper.ComscoreVodAnalytics
import com.cylara.cloudpathwrapper.ConvivaLiveAnalytics
import com.cylara.cloudpathwrapper.ConvivaVodAnalytics
import com.cylara.cloudpathwrapper.LiveSessionEvent
import com.cylara.cloudpathwrapper.MParticleLiveAnalyticsVideoPlayer
import com.cylara.cloudpathwrapper.MParticleVodAnalyticsVideoPlayer
import com.cylara.cloudpathwrapper.NielsenLiveAnalytics
import com.cylara.cloudpathwrapper.NielsenVodAnalytics
import com.cylara.cloudpathwrapper.OnAirNowItem
import com.cylara.cloudpathwrapper.PlaylistEntry
import com.cylara.cloudpathwrapper.SessionEvent
import com.cylara.cpc.core.model.PlayerAdobeLiveAnalytics
import com.cylara.cpc.core.model.PlayerAdobeVodAnalytics
import com.cylara.cpc.core.model.PrineNixData
import com.cylara.cpc.core.model.PrineNixDataLive
import com.cylara.cpc.core.model.PrineNixDataVod
import com.cylara.cpc.core.model.PlayerComscoreLiveAnalytics
import com.cylara.cpc.core.model.PlayerComscoreVodAnalytics
import com.cylara.cpc.core.model.PlayerConvivaLiveAnalytics
import com.cylara.cpc.core.model.PlayerConvivaVodAnalytics
import com.cylara.cpc.core.model.PlayerMParticleLiveAnalytics
import com.cylara.cpc.core.model.PlayerMParticleVodAnalytics
import com.cylara.cpc.core.model.PlayerNielsenLiveAnalytics
import com.cylara.cpc.core.model.PlayerNielsenVodAnalytics
import java.util.Date

/**
 * Only the origin has a fallback. An OnAirNowItem becomes a VodPrineNix, a PlaylistEntry becomes a
 * LivePrineNix2, and any other value makes error() throw IllegalStateException. The analytics
 * whens have no else branch, which Kotlin allows only when the two branches cover the block's
 * whole type. If a subtype is added to one of those types, this stops compiling until a branch is
 * added here and in toPrineNixLive. Each branch reads the property again to cast it after the is
 * check. The result is a PrineNixDataVod even when the origin is a live PlaylistEntry.
 */
fun AnalyticsData.toPrineNixVod(channelId: String): PrineNixData =
    PrineNixDataVod(
        origin = when (origin) {
            is OnAirNowItem ->
                VodPrineNix(origin as OnAirNowItem)
            is PlaylistEntry ->
                LivePrineNix2(origin as PlaylistEntry)
            else ->
                error("unexpected origin: $origin")
        },
        adobe = when (adobeAnalytics) {
            is SessionEvent ->
                (adobeAnalytics as SessionEvent).toAdobeVod()
            is LiveSessionEvent ->
                (adobeAnalytics as LiveSessionEvent).toAdobeLive()
        },
        comscore = when (comscoreAnalytics) {
            is ComscoreVodAnalytics ->
                (comscoreAnalytics as ComscoreVodAnalytics).toComscoreVod()
            is ComscoreLiveAnalytics ->
                (comscoreAnalytics as ComscoreLiveAnalytics).toComscoreLive()
        },
        conviva = when (convivaAnalytics) {
            is ConvivaLiveAnalytics ->
                (convivaAnalytics as ConvivaLiveAnalytics).toConvivaLive()
            is ConvivaVodAnalytics ->
                (convivaAnalytics as ConvivaVodAnalytics).toConvivaVod()
        },
        nielsen = when (nielsenAnalytics) {
            is NielsenVodAnalytics ->
                (nielsenAnalytics as NielsenVodAnalytics).toNielsenVod()
            is NielsenLiveAnalytics ->
                (nielsenAnalytics as NielsenLiveAnalytics).toNielsenLive()
        },
        mParticle = when (mParticleAnalytics) {
            is MParticleLiveAnalyticsVideoPlayer ->
                (mParticleAnalytics as MParticleLiveAnalyticsVideoPlayer).toMParticleLive()
            is MParticleVodAnalyticsVideoPlayer ->
                (mParticleAnalytics as MParticleVodAnalyticsVideoPlayer).toMParticleVod()
        },
        channelId = channelId,
    )

/**
 * Builds the same origin and analytics blocks as toPrineNixVod, branch for branch, then adds the
 * live schedule fields as given. Any of resourceId, startTime, endTime and nextTmsId may be null,
 * and nothing checks endTime against startTime. A change to the origin or analytics branching has
 * to be made in both functions to keep the two containers consistent.
 */
fun AnalyticsData.toPrineNixLive(
    channelId: String,
    resourceId: String?,
    startTime: Date?,
    endTime: Date?,
    nextTmsId: String?,
): PrineNixData =
    PrineNixDataLive(
        origin = when (origin) {
            is OnAirNowItem ->
                VodPrineNix(origin as OnAirNowItem)
            is PlaylistEntry ->
                LivePrineNix2(origin as PlaylistEntry)
            else ->
                error("unexpected origin: $origin")
        },
        adobe = when (adobeAnalytics) {
            is SessionEvent ->
                (adobeAnalytics as SessionEvent).toAdobeVod()
            is LiveSessionEvent ->
                (adobeAnalytics as LiveSessionEvent).toAdobeLive()
        },
        comscore = when (comscoreAnalytics) {
            is ComscoreVodAnalytics ->
                (comscoreAnalytics as ComscoreVodAnalytics).toComscoreVod()
            is ComscoreLiveAnalytics ->
                (comscoreAnalytics as ComscoreLiveAnalytics).toComscoreLive()
        },
        conviva = when (convivaAnalytics) {
            is ConvivaLiveAnalytics ->
                (convivaAnalytics as ConvivaLiveAnalytics).toConvivaLive()
            is ConvivaVodAnalytics ->
                (convivaAnalytics as ConvivaVodAnalytics).toConvivaVod()
        },
        nielsen = when (nielsenAnalytics) {
            is NielsenVodAnalytics ->
                (nielsenAnalytics as NielsenVodAnalytics).toNielsenVod()
            is NielsenLiveAnalytics ->
                (nielsenAnalytics as NielsenLiveAnalytics).toNielsenLive()
        },
        mParticle = when (mParticleAnalytics) {
            is MParticleLiveAnalyticsVideoPlayer ->
                (mParticleAnalytics as MParticleLiveAnalyticsVideoPlayer).toMParticleLive()
            is MParticleVodAnalyticsVideoPlayer ->
                (mParticleAnalytics as MParticleVodAnalyticsVideoPlayer).toMParticleVod()
        },
        channelId = channelId,
        resourceId = resourceId,
        startTime = startTime,
        endTime = endTime,
        nextTmsId = nextTmsId,
    )

/**
 * VOD Adobe fields are copied one by one onto the player's Adobe slots (platform, network, program,
 * the two custom genre slots). Unlike the live form, this keeps no call sign. Slots the session
 * has no value for (domain, player URL, TMS id, broadcast, league, language) stay null.
 */
private fun SessionEvent.toAdobeVod() =
    PlayerAdobeVodAnalytics(
        videoId = videoId,
        platform = adobeVideoPlatform,
        videoLengthMs = durationInMilliseconds?.toLong(),
        tvAirDate = airDate,
        network = brandTitle,
        clipCategory = clipCategory,
        contentType = adobeContentType,
        dayPart = dayPart,
        mpxCustom1 = genre,
        mpxCustom2 = secondaryGenre,
        episodeNumber = episodeNumber,
        researchTitle = episodeTitle,
        program = series ?: movie,
        seasonNumber = seasonNumber,
        title = title,
        sport = sport,
        brandDomain = null,
        playerUrl = null,
        tmsId = null,
        videoBroadCast = null,
        league = null,
        language = null,
    )

/**
 * The live Adobe form carries the channel name as its call sign, and the VOD form has no
 * equivalent field.
 */
private fun LiveSessionEvent.toAdobeLive() =
    PlayerAdobeLiveAnalytics(
        platform = adobeVideoPlatform,
        network = brandTitle,
        callSign = channelName,
        dayPart = dayPart,
        contentType = adobeContentType,
        mpxCustom1 = genre,
        episodeNumber = episodeNumber,
        researchTitle = episodeTitle,
        mpxCustom2 = secondaryGenre,
        seasonNumber = seasonNumber,
        program = series ?: movie,
        sport = sport,
        title = title,
        tvAirDate = airDate,
        clipCategory = clipCategory,
        videoLengthMs = null,
        brandDomain = null,
        playerUrl = null,
        tmsId = null,
        videoBroadCast = null,
        league = null,
        language = null,
    )

/**
 * Copies fourteen fields one for one, with the same names on both sides. toComscoreVod lists the
 * same fourteen names, so a field added to one form is not carried over to the other.
 */
private fun ComscoreLiveAnalytics.toComscoreLive() =
    PlayerComscoreLiveAnalytics(
        assetLengthInMs = assetLengthInMs,
        brandName = brandName,
        contentGenre = contentGenre,
        airDate = airDate,
        episodeNumber = episodeNumber,
        episodeSeason = episodeSeason,
        episodeTitle = episodeTitle,
        isFullEpisode = isFullEpisode,
        ottPlatform = ottPlatform,
        programTitle = programTitle,
        publisherName = publisherName,
        stationTitle = stationTitle,
        tvAirDate = tvAirDate,
        tmsId = tmsId,
    )

/**
 * Same field list as toComscoreLive. airDate and tvAirDate are separate source fields, copied
 * separately; neither is derived from the other.
 */
private fun ComscoreVodAnalytics.toComscoreVod() =
    PlayerComscoreVodAnalytics(
        assetLengthInMs = assetLengthInMs,
        brandName = brandName,
        contentGenre = contentGenre,
        airDate = airDate,
        episodeNumber = episodeNumber,
        episodeSeason = episodeSeason,
        episodeTitle = episodeTitle,
        isFullEpisode = isFullEpisode,
        ottPlatform = ottPlatform,
        programTitle = programTitle,
        publisherName = publisherName,
        stationTitle = stationTitle,
        tvAirDate = tvAirDate,
        tmsId = tmsId,
    )

/**
 * The live form carries streamType, which the VOD form lacks, and has no videoId. Its other
 * eighteen fields match toConvivaVod name for name, including isOlympics.
 */
private fun ConvivaLiveAnalytics.toConvivaLive() =
    PlayerConvivaLiveAnalytics(
        streamType = streamType,
        brand = brand,
        entitlement = entitlement,
        episodeNumber = episodeNumber,
        episodeTitle = episodeTitle,
        geoStation = geoStation,
        season = season,
        show = show,
        tmsShowId = tmsShowId,
        videoType = videoType,
        assetName = assetName,
        contentLengthInMs = contentLengthInMs,
        genre = genre,
        airDate = airDate,
        rating = rating,
        dayPart = dayPart,
        sport = sport,
        league = league,
        isOlympics = isOlympics,
    )

/**
 * The VOD form has videoId in place of streamType and copies the same eighteen other fields, none
 * of them converted.
 */
private fun ConvivaVodAnalytics.toConvivaVod() =
    PlayerConvivaVodAnalytics(
        brand = brand,
        entitlement = entitlement,
        episodeNumber = episodeNumber,
        episodeTitle = episodeTitle,
        geoStation = geoStation,
        season = season,
        show = show,
        tmsShowId = tmsShowId,
        videoId = videoId,
        videoType = videoType,
        assetName = assetName,
        contentLengthInMs = contentLengthInMs,
        genre = genre,
        airDate = airDate,
        rating = rating,
        dayPart = dayPart,
        sport = sport,
        league = league,
        isOlympics = isOlympics,
    )

/**
 * Copies eight fields unchanged: program, title, length, air date, the full-episode flag, the two
 * cross ids and progen.
 */
private fun NielsenLiveAnalytics.toNielsenLive() =
    PlayerNielsenLiveAnalytics(
        program = program,
        title = title,
        lengthInMs = lengthInMs,
        airDate = airDate,
        isFullEpisode = isFullEpisode,
        crossId1 = crossId1,
        crossId2 = crossId2,
        progen = progen,
    )

/**
 * Same eight fields as toNielsenLive, plus mpxGuid, which only the VOD form has.
 */
private fun NielsenVodAnalytics.toNielsenVod() =
    PlayerNielsenVodAnalytics(
        mpxGuid = mpxGuid,
        program = program,
        title = title,
        lengthInMs = lengthInMs,
        airDate = airDate,
        isFullEpisode = isFullEpisode,
        crossId1 = crossId1,
        crossId2 = crossId2,
        progen = progen,
    )

/**
 * The live form keeps only the three user and account fields that both forms share.
 */
private fun MParticleLiveAnalyticsVideoPlayer.toMParticleLive() =
    PlayerMParticleLiveAnalytics(
        userEmail = userEmail,
        nbcAuthed = nbcAuthed,
        peacockAccountTier = peacockAccountTier,
    )

/**
 * Copies the three shared user fields plus eleven VOD-only ones: episode credits left, sponsor,
 * content position, three custom shelf fields and five smart tile fields.
 */
private fun MParticleVodAnalyticsVideoPlayer.toMParticleVod() =
    PlayerMParticleVodAnalytics(
        userEmail = userEmail,
        nbcAuthed = nbcAuthed,
        peacockAccountTier = peacockAccountTier,
        userEpisodeCreditsLeft = userEpisodeCreditsLeft,
        vodSponsor = vodSponsor,
        contentPosition = contentPosition,
        customShelfPosition = customShelfPosition,
        customShelfTitle = customShelfTitle,
        customShelfType = customShelfType,
        smartTileLogic = smartTileLogic,
        smartTileTitle = smartTileTitle,
        smartTileScenario = smartTileScenario,
        smartTileVideoId = smartTileVideoId,
        smartTileEpisodeTitle = smartTileEpisodeTitle,
    )
