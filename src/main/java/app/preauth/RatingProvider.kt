package app.preauth

import app.preauth2.GeoData

internal class RatingProvider(
    private val geoData: GeoData
) : Function0<String> {

    // Falls back to TV-G when the geo data carries no rating.
    override fun invoke(): String {
        val tvRating = geoData.tvRating
        return if (tvRating.isNullOrEmpty()) "TV-G" else tvRating
    }

}
