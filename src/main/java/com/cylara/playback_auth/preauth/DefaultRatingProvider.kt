/*
 * Supplies the program's TV rating from GeoData and returns "TV-G" when the rating is null or
 * empty.
 */
package com.cylara.playback_auth.preauth

import com.cylara.playback_auth.preauth.model.GeoData

class DefaultRatingProvider(
    private val geoData: GeoData
) : () -> String {
    override fun invoke(): String {
        val tvRating = geoData.tvRating
        return if (tvRating.isNullOrEmpty()) "TV-G" else tvRating
    }
}
