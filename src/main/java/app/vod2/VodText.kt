/*
 * Extension helpers that build the two title lines, the buffering text and the buffering flag that
 * the view model shows for a Playable and a player state.
 */
package app.vod2

import app.resources18.LocalizedStringProvider
import app.resources18.StringResources
import app.vod.BufferingState
import app.vod.Playable
import app.vod.PlaylistPlayable
import app.vod.SportsItem
import app.vod.VodSourceAlt
import app.vod.VodStateBase

    /**
     * Ad-required and expired items show their summary before any type-specific label; sports
     * items fall back from league to sport to an empty string.
     */
    fun Playable.getPrimaryLabel(): String {
        return when {
            this.isAdRequired -> this.summary
            this.isExpired -> this.summary
            this is SportsItem -> this.league ?: sport ?: ""
            else -> this.subtitle
        }.orEmpty()
    }

    /**
     * A type that matches no branch throws IllegalStateException through error.
     */
    fun Playable.getSecondaryLabel(): String {
        return when {
            this.isAdRequired -> this.slug
            this.isExpired -> this.slug
            this.isPreview -> this.slug
            this is SportsItem -> this@getSecondaryLabel.summary
            this is PlaylistPlayable -> this.seasonTitle()
            this is VodSourceAlt -> this.seasonTitle()
            else -> error("unexpected vod: $this")
        }.orEmpty()
    }

    private fun VodSourceAlt.seasonTitle(): String {
        // Example: the summary "A | B" splits into two parts and gives "A | " followed by the
        // slug; any other part count returns the slug alone.
        val numbers = this.summary.orEmpty().split("|")
        if (numbers.size == 2) {
            return "${numbers[0].trim()} | ${this.slug}"
        }
        return this.slug.orEmpty()
    }

    private fun PlaylistPlayable.seasonTitle(): String {
        val numbers = this.slug.orEmpty().split("|")
        if (numbers.size == 2) {
            return "${numbers[0].trim()} | ${this.season}"
        }
        return this.season.orEmpty()
    }

    /**
     * States that are not buffering give an empty string, which leaves statusText blank.
     */
    fun LocalizedStringProvider.getBufferingText(state: VodStateBase): String {
        return if (state.isBuffering()) {
            this.getString(StringResources.video_player_buffering)
        } else {
            ""
        }
    }

    fun VodStateBase.isBuffering(): Boolean {
        return this is BufferingState
    }
