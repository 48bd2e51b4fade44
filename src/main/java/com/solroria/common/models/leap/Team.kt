/*
 * Describes one team with names, icon, color, hashtag and a home flag.
 */
package com.solroria.common.models.leap

/**
 * No parameter has a default, so every field must be passed, even as null.
 */
data class Team(
    val teamid: String?,
    val abbr: String?,
    val longName: String?,
    val shortName: String?,
    val iconURL: String?,
    val color: String?,
    val isHome: Boolean?,
    val hashTag: String?
)
