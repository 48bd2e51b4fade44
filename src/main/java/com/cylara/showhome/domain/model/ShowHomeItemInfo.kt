/*
 * Read-only item contract of non-null strings, ints and one Boolean. Every property is a val, so
 * implementers only need to supply getters.
 */
package com.cylara.showhome.domain.model

interface ShowHomeItemInfo {
    val id: String
    val slug: String
    val description: String
    val imageUrl: String
    val isPremium: Boolean
    val networkName: String
    val genre: String
    val rating: String
    val runTime: String
    val airDate: String
    val episodeCount: Int
    val subtitle: String
    val thumbnailUrl: String
    val seasonNumber: Int
    val language: String
    val position: Int
    val label: String
}
