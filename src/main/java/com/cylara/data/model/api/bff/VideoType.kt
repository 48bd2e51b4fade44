/*
 * Enum of video kinds, each holding a display string in type. Gson maps JSON values to constants
 * through @SerializedName, not the constant names, and gives null for an unmatched value.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

enum class VideoType(val type: String) {
    @SerializedName("Full Episode")
    FULL_EPISODE("Full Episode"),

    @SerializedName("Movie")
    MOVIE("Movie"),

    @SerializedName("Clip")
    CLIP("Clip"),

    @SerializedName("Short-Form VOD")
    SFVOD("Short-Form VOD"),

    @SerializedName("Live")
    LIVE("Live"),

    @SerializedName("Single Live Event")
    SLE("Single Live Event"),

    @SerializedName("Full Event Replay")
    FER("Full Event Replay"),

    @SerializedName("Excerpt")
    EXCERPT("Excerpt"),

    @SerializedName("Highlight")
    HIGHLIGHT("Highlight"),

    @SerializedName("Preview")
    PREVIEW("Preview"),

    @SerializedName("Trailer")
    TRAILER("Trailer"),

    /**
     * Both "Not set" and the literal string "null" parse to NOT_SET, but its type string is "Not
     * Set", which differs in case from the JSON name.
     */
    @SerializedName("Not set", alternate = ["null"])
    NOT_SET("Not Set")
}
