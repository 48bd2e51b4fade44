/*
 * Models one TV provider record that Gson maps from JSON, using the keys given in each
 * SerializedName annotation. It is Serializable, so it can be passed wherever java.io
 * serialization is used. Apart from the id and display name, every field is an optional URL,
 * identifier or setting that defaults to null or zero. getTtlMillis converts the textual ttl into
 * epoch milliseconds, and toString gives a compact summary for logging.
 */
package com.cylara.playback_auth_base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import app.logging.Log2

class AuthMVPD(
    @SerializedName("mvpd")
    var mvpdId: String?,
    @SerializedName("mvpd_display_name")
    var mvpdDisplayName: String?
) : Serializable {
    /**
     * Secondary no-argument constructor that leaves both the id and the display name null.
     */
    constructor() : this(null, null)

    @SerializedName("mvpd_url")
    var mvpdUrl: String? = null
    @SerializedName("userId")
    var userId: String? = null
    @SerializedName("maxRating")
    var maxRating: String? = null
    @SerializedName("hba_status")
    var hbaStatus: String? = null
    @SerializedName("activationpickerImage")
    var activationPickerImage: String? = null
    @SerializedName("activationpickerImage_2x")
    var activationPickerImage2x: String? = null
    @SerializedName("activationloggedInImage")
    var activationLoggedInImage: String? = null
    @SerializedName("activationloggedInImage_2x")
    var activationLoggedInImage2x: String? = null
    @SerializedName("apppickerImage")
    var appPickerImage: String? = null
    @SerializedName("apppickerImage_2x")
    var appPickerImage2x: String? = null
    @SerializedName("apploggedInImage")
    var appLoggedInImage: String? = null
    @SerializedName("apploggedInImage_2x")
    var appLoggedInImage2x: String? = null
    @SerializedName("ttl")
    var ttl: String? = null
    @SerializedName("tier")
    var tier: Int = 0
    @SerializedName("advertisingKey")
    var advertisingKey: String? = null
    @SerializedName("upStreamUserId")
    var upStreamUserId: String? = null
    @SerializedName("language")
    var language: String?  = null
    @SerializedName("concurrencyFlow")
    var concurrencyFlow: Int = 0
        set(value) {
            Log2.warn(TAG, "[setConcurrencyFlow] #ccr; concurrencyFlow: %s", value)
            field = value
        }
    /**
     * Has no SerializedName annotation, so Gson uses the field name itself as the JSON key.
     */
    var active: Boolean = false

    /**
     * Returns 0 when ttl is null. A new SimpleDateFormat is created on each call, so no formatter
     * instance is shared between threads. The pattern expects year/month/day, a time, the literal
     * GMT and then an RFC 822 zone offset such as +0000. Text that does not match makes parse
     * throw a ParseException.
     */
    fun getTtlMillis(): Long {
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss 'GMT' Z", Locale.US)
        val ttl = this.ttl ?: return 0
        return formatter.parse(ttl)?.time ?: 0
    }

    /**
     * Omits the image URLs, tier, language and active from the summary.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("AuthMVPD{id='").append(this.mvpdId).append('\'')
        builder.append(", name='").append(this.mvpdDisplayName).append('\'')
        builder.append(", advertisingKey=").append(this.advertisingKey)
        builder.append(", concurrencyFlow=").append(this.concurrencyFlow)
        builder.append(", hba_status='").append(this.hbaStatus).append('\'')
        builder.append(", maxRating='").append(this.maxRating).append('\'')
        builder.append(", ttl='").append(this.ttl).append('\'')
        builder.append(", userId='").append(userId).append('\'')
        builder.append(", upStreamUserId='").append(upStreamUserId).append('\'')
        builder.append(", mvpd_url='").append(mvpdUrl).append('\'')
        builder.append('}')
        return builder.toString()
    }

    companion object {
        private const val TAG = "Auth-MVPD"
    }
}
