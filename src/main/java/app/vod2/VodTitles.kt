/*
 * Chooses the display title and subtitle for a Playable. Ad-required and expired items use slug
 * and summary. Sports items use summary, then league or sport. Null results become empty strings.
 */
package app.vod2

import app.vod.PlaylistPlayable
import app.vod.Playable
import app.vod.SportsItem

fun Playable.getTitleText(): String = pickTitle(this)

fun Playable.getSubtitleText(): String = pickSubtitle(this)

private fun pickTitle(item: Playable): String = when {
    item.isAdRequired -> item.slug
    item.isPreview -> item.slug
    item.isExpired -> item.slug
    item is SportsItem -> item.summary
    item is PlaylistPlayable -> item.season
    else -> item.slug
}.orEmpty()

private fun pickSubtitle(item: Playable): String = when {
    item.isAdRequired -> item.summary
    item.isExpired -> item.summary
    item is SportsItem -> item.league ?: item.sport ?: ""
    else -> item.subtitle
}.orEmpty()
