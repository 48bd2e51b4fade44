/*
 * Holds a program's ad id, TMS id, stream access name and optional TV rating.
 */
package app.preauth2

data class GeoData(
    val externalAdId: String,
    val tmsId: String,
    val streamAccessName: String,
    val tvRating: String?
)
