/*
 * Holds badge display settings that Gson fills from JSON using the snake_case keys in the
 * SerializedName annotations. Setters are private, so code outside the class can't change the
 * values. A key missing from the JSON keeps its default of zero, false or null.
 */
package ui.badge

import com.google.gson.annotations.SerializedName

class BadgeStyle {
    @SerializedName("ttl")
    var ttl = 0
        private set

    @SerializedName("opacity")
    var opacity = 0f
        private set

    @SerializedName("align")
    var align: String? = null
        private set

    @SerializedName("margin_top")
    var marginTop = 0
        private set

    @SerializedName("margin_left")
    var marginLeft = 0
        private set

    @SerializedName("rating_url")
    var ratingUrl: String? = null
        private set

    @SerializedName("image_height_large")
    var imageHeightLarge = 0
        private set

    @SerializedName("image_height_mid")
    var imageHeightMid = 0
        private set

    @SerializedName("fade_out")
    var isFadeOut = false
        private set
}
