/*
 * Holds a set of boolean flags, two optional Long timestamps, an entity type, a list of string
 * labels and an event date. Gson fills each property from the JSON key named in its
 * @SerializedName. The @Parcel annotation pairs the class with AlgoliaProperties$$Parcelable.
 * Booleans default to false and everything else to null.
 */
package com.cylara.logic.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import org.parceler.Parcel

@Parcel
class AlgoliaProperties {
    @SerializedName("isFullEventReplay")
    var isFullEventReplay: Boolean = false
    @SerializedName("localEndTimestamp")
    var localEndTimestamp: Long? = null
    @SerializedName("localStartTimestamp")
    var localStartTimestamp: Long? = null
    @SerializedName("entityType")
    var entityType: String? = null
    @SerializedName("isMovieSegment")
    var isMovieSegment: Boolean = false
    @SerializedName("isCollection")
    var isCollection: Boolean = false
    @SerializedName("isMovieFullVideo")
    var isMovieFullVideo: Boolean = false
    @SerializedName("isSingleLiveEvent")
    var isSingleLiveEvent: Boolean = false
    @SerializedName("isSeries")
    var isSeries: Boolean = false
    @SerializedName("isEpisode")
    var isEpisode: Boolean = false
    @SerializedName("isMovie")
    var isMovie: Boolean = false
    /**
     * The JSON key here is "featured", not "isFeatured", so Gson fills this flag from that key.
     */
    @SerializedName("featured")
    var isFeatured: Boolean = false
    @SerializedName("isSegment")
    var isSegment: Boolean = false
    @SerializedName("seriesCoordinateLabels")
    var seriesCoordinateLabels: ArrayList<String>? = null
    @SerializedName("eventDate")
    var eventDate: String? = null
}
