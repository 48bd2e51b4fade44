/*
 * Turns a feed Tile into the ContentItem that an end card displays. create wraps each supported
 * Tile kind in its matching UtilityHolder wrapper. build then fills every ContentItem property by
 * calling one private resolver per field. Each resolver switches on the wrapper type and reads the
 * matching tile field, using an empty string, null, false or zero where a tile kind lacks that
 * data. The only outside state read is the authentication flag, which build combines with the
 * tile's own lock flag.
 */
package app.resources15

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.SeriesTile
import com.cylara.data.model.api.bff.Tile
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.UpcomingLiveTile
import replay.ReplayTile
import tilecontent.Brand
import tilecontent.ContentItem
import strings.StringUtils

/**
 * Immutable end-card view model; as a data class, its equality and hashCode cover all twenty
 * properties.
 */
data class EndCardTileContentImpl(
    override val isFullMovie: Boolean,
    override val isClipVideo: Boolean,
    override val tertiaryTitle: String?,
    override val secondaryTitle: String?,
    override val shouldShowProgress: Boolean,
    override val durationBadge: String?,
    override val labelBadge: String?,
    override val isShowMovie: Boolean,
    override val isEpisode: Boolean,
    override val brand: Brand,
    override val isSportVideo: Boolean,
    override val isLocked: Boolean,
    override val percentViewed: Float,
    override val title: String,
    override val rating: String?,
    override val image: String,
    override val isLive: Boolean,
    override val isUpcoming: Boolean,
    override val isReplay: Boolean,
    override val ariaLabel: String?
) : ContentItem {

    /**
     * The companion is named, so callers can reach it as EndCardTileContentImpl.Factory or call
     * create and build directly on the class.
     */
    companion object Factory {

        fun create(tile: Tile): ContentItem {
            // SeriesTile maps to EndCardMovieTile. Any other Tile subtype throws Error, which
            // catch blocks for Exception do not intercept.
            val endCardTile = when (tile) {
                is VideoTile -> EndCardVideoTile(tile)
                is SeriesTile -> EndCardMovieTile(tile)
                is UpcomingLiveTile -> EndCardUpcomingTile(tile)
                is ReplayTile -> EndCardReplayTile(tile)
                else -> throw Error("No compatible Tile")
            }
            return build(endCardTile)
        }

        /**
         * Entry point for callers that already hold a wrapper; each field is resolved on its own,
         * so changing one resolver affects only its property.
         */
        fun build(endCardTile: UtilityHolder): ContentItem {
            // isLocked reads the auth state once, at build time. A locked video with a signed-in
            // user gives false, and the stored value does not change if the user signs in later.
            return EndCardTileContentImpl(
                isSportVideo = resolveIsSportVideo(endCardTile),
                brand = BrandImpl(
                    logoCaption = resolveBrandCaption(endCardTile),
                    whiteBrandLogo = resolveBrandLogo(endCardTile)
                ),
                isShowMovie = resolveIsShowMovie(endCardTile),
                image = resolveImage(endCardTile),
                isEpisode = resolveIsEpisode(endCardTile),
                labelBadge = resolveLabelBadge(endCardTile),
                isLocked = resolveIsLocked(endCardTile) && !CloudPathManager.getInstance().authManager.isAuthenticated,
                durationBadge = resolveDurationBadge(endCardTile),
                percentViewed = resolvePercentViewed(endCardTile),
                shouldShowProgress = resolveShouldShowProgress(endCardTile),
                title = resolveTitle(endCardTile),
                secondaryTitle = resolveSecondaryTitle(endCardTile),
                tertiaryTitle = resolveTertiaryTitle(endCardTile),
                rating = resolveRating(endCardTile),
                isClipVideo = resolveIsClipVideo(endCardTile),
                isFullMovie = resolveIsFullMovie(endCardTile),
                isLive = resolveIsLive(endCardTile),
                isUpcoming = resolveIsUpcoming(endCardTile),
                isReplay = resolveIsReplay(endCardTile),
                ariaLabel = resolveAriaLabel(endCardTile)
            )
        }

        /**
         * Lists all four wrapper types with no else branch, so adding a UtilityHolder subtype
         * stops this when, and the other exhaustive ones, from compiling until a branch is added.
         */
        private fun resolveAriaLabel(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardReplayTile -> endCardTile.replayTile.ariaLabel
                is EndCardMovieTile -> endCardTile.seriesTile.ariaLabel
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.getAriaLabel()
                is EndCardVideoTile -> endCardTile.videoTile.ariaLabel
            }
        }

        /**
         * Series and video tiles hold the logo URL as a string, while upcoming and replay tiles
         * wrap it in an image object; a missing logo becomes an empty string.
         */
        private fun resolveBrandLogo(endCardTile: UtilityHolder): String {
            return when (endCardTile) {
                is EndCardMovieTile -> endCardTile.seriesTile.whiteBrandLogo ?: ""
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.whiteBrandLogo?.imageUrl ?: ""
                is EndCardVideoTile -> endCardTile.videoTile.whiteBrandLogo ?: ""
                is EndCardReplayTile -> endCardTile.replayTile.whiteBrandLogo?.imageUrl ?: ""
            }
        }

        /**
         * Series and video tiles supply brand, the other two supply brandDisplayTitle; null falls
         * back to an empty string, so BrandImpl gets a non-null caption.
         */
        private fun resolveBrandCaption(endCardTile: UtilityHolder): String {
            return when (endCardTile) {
                is EndCardMovieTile -> endCardTile.seriesTile.brand ?: ""
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.brandDisplayTitle ?: ""
                is EndCardVideoTile -> endCardTile.videoTile.brand ?: ""
                is EndCardReplayTile -> endCardTile.replayTile.brandDisplayTitle ?: ""
            }
        }

        /**
         * Only video tiles have a duration badge; all other kinds give null.
         */
        private fun resolveDurationBadge(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.durationBadge
                else -> null
            }
        }

        /**
         * Every kind reads image.imageUrl; a missing image or URL yields an empty string, because
         * image is non-null.
         */
        private fun resolveImage(endCardTile: UtilityHolder): String {
            return when (endCardTile) {
                is EndCardMovieTile -> endCardTile.seriesTile.image?.imageUrl ?: ""
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.image?.imageUrl ?: ""
                is EndCardVideoTile -> endCardTile.videoTile.image?.imageUrl ?: ""
                is EndCardReplayTile -> endCardTile.replayTile.image?.imageUrl ?: ""
            }
        }

        /**
         * Series tiles fall to the else branch and get null.
         */
        private fun resolveLabelBadge(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.labelBadge
                is EndCardUpcomingTile -> if (endCardTile.upcomingLiveTile.isUpcoming()) {
                    // upcomingBadge is used when isUpcoming() is true and liveBadge otherwise, so
                    // the badge agrees with the isUpcoming property.
                    endCardTile.upcomingLiveTile.upcomingBadge
                } else endCardTile.upcomingLiveTile.liveBadge
                is EndCardReplayTile -> endCardTile.replayTile.labelBadge
                else -> null
            }
        }

        /**
         * Only video tiles report a fraction; the rest give 0.0f, even though upcoming tiles have
         * a getProgress that resolveShouldShowProgress reads.
         */
        private fun resolvePercentViewed(endCardTile: UtilityHolder): Float {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.percentViewed
                else -> 0.0f
            }
        }

        /**
         * Ratings come only from video tiles; others give null.
         */
        private fun resolveRating(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.rating
                else -> null
            }
        }

        /**
         * Series tiles give no secondary title; the other three pass their own value through, null
         * included.
         */
        private fun resolveSecondaryTitle(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardMovieTile -> null
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.secondaryTitle
                is EndCardVideoTile -> endCardTile.videoTile.secondaryTitle
                is EndCardReplayTile -> endCardTile.replayTile.secondaryTitle
            }
        }

        /**
         * A video shows progress only if its programmingType equals Movie or Full Episode, or it
         * is a clip, and its own shouldShowProgress() also agrees. For example, a Movie whose
         * shouldShowProgress() is false gives false, and so does a non-clip of any other type.
         * Upcoming tiles show progress once getProgress() exceeds 0, so a value of exactly 0 hides
         * it.
         */
        private fun resolveShouldShowProgress(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> (StringUtils.equals(
                    endCardTile.videoTile.programmingType,
                    "Movie",
                    true
                ) || endCardTile.videoTile.isClip || StringUtils.equals(
                    endCardTile.videoTile.programmingType,
                    "Full Episode",
                    true
                )) && endCardTile.videoTile.shouldShowProgress()
                is EndCardReplayTile -> false
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.getProgress() > 0.0f
                is EndCardMovieTile -> false
            }
        }

        /**
         * Series tiles lack a tertiary title and get null through else.
         */
        private fun resolveTertiaryTitle(endCardTile: UtilityHolder): String? {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.tertiaryTitle
                is EndCardReplayTile -> endCardTile.replayTile.tertiaryTitle
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.tertiaryTitle
                else -> null
            }
        }

        /**
         * title is non-null in ContentItem, so a missing tile title becomes an empty string.
         */
        private fun resolveTitle(endCardTile: UtilityHolder): String {
            return when (endCardTile) {
                is EndCardMovieTile -> endCardTile.seriesTile.title ?: ""
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.title ?: ""
                is EndCardVideoTile -> endCardTile.videoTile.title ?: ""
                is EndCardReplayTile -> endCardTile.replayTile.title ?: ""
            }
        }

        /**
         * Clip flag comes straight from video tiles; other kinds are never clips.
         */
        private fun resolveIsClipVideo(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.isClip
                else -> false
            }
        }

        /**
         * True only for video tiles whose programmingType equals Full Episode, the same test
         * resolveShouldShowProgress uses.
         */
        private fun resolveIsEpisode(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> StringUtils.equals(
                    endCardTile.videoTile.programmingType,
                    "Full Episode",
                    true
                )
                else -> false
            }
        }

        /**
         * True only for video tiles with programmingType Movie; this is distinct from isShowMovie,
         * which marks series tiles.
         */
        private fun resolveIsFullMovie(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> StringUtils.equals(endCardTile.videoTile.programmingType, "Movie", true)
                else -> false
            }
        }

        /**
         * Only upcoming/live tiles can be live, going by their own isLive(); the flag is resolved
         * separately from isUpcoming.
         */
        private fun resolveIsLive(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.isLive()
                else -> false
            }
        }

        /**
         * Raw lock flag before build applies the auth check; replay tiles treat a null locked as
         * unlocked, and series and upcoming tiles are never locked.
         */
        private fun resolveIsLocked(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.isLocked
                is EndCardReplayTile -> endCardTile.replayTile.locked == true
                else -> false
            }
        }

        /**
         * True for every replay wrapper, whatever the tile holds.
         */
        private fun resolveIsReplay(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardReplayTile -> true
                else -> false
            }
        }

        /**
         * True for every series tile, since create wraps SeriesTile in EndCardMovieTile.
         */
        private fun resolveIsShowMovie(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardMovieTile -> true
                else -> false
            }
        }

        /**
         * Delegates to the tile's isUpcoming(), the same check that picks upcomingBadge in
         * resolveLabelBadge.
         */
        private fun resolveIsUpcoming(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardUpcomingTile -> endCardTile.upcomingLiveTile.isUpcoming()
                else -> false
            }
        }

        /**
         * Sport flag comes from the video tile's isSportVOD; other kinds report false.
         */
        private fun resolveIsSportVideo(endCardTile: UtilityHolder): Boolean {
            return when (endCardTile) {
                is EndCardVideoTile -> endCardTile.videoTile.isSportVOD
                else -> false
            }
        }
    }
}
