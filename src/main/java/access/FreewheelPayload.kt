/*
 * Holds the set of key-value fields sent as a single JSON object, with each Kotlin property bound
 * by a Gson SerializedName annotation to a fixed wire key such as app_bundle_id or fw_csid. Every
 * value, including player height, width and the flag fields, is typed as String, so numbers and
 * booleans are written as JSON strings.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * Every parameter must be given at construction. Only latLong and usPrivacyString accept null, and
 * because Gson skips null fields by default when serializing, those two keys can be missing from
 * the output.
 */
data class FreewheelPayload(
    @SerializedName("app_bundle_id") val appBundleId: String,
    @SerializedName("com_device") val comDevice: String,
    @SerializedName("com_did_x") val comDidX: String,
    @SerializedName("com_impl_type") val comImplType: String,
    @SerializedName("com_platform") val comPlatform: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("dynamic_kv") val dynamicKv: String,
    @SerializedName("external_ad_id") val externalAdId: String,
    @SerializedName("fw_csid") val fwCsid: String,
    @SerializedName("fw_afid") val fwAfid: String,
    @SerializedName("fw_did") val fwDid: String,
    @SerializedName("fw_mvpd") val fwMvpd: String,
    @SerializedName("fw_network") val fwNetwork: String,
    @SerializedName("fw_prof") val fwProf: String,
    @SerializedName("fw_sdk_flag") val fwSdkFlag: String,
    @SerializedName("fw_sfid") val fwSfid: String,
    @SerializedName("fw_is_lat") val fwIsLat: String,
    @SerializedName("fw_companion") val fwCompanion: String,
    @SerializedName("fw_avail") val fwAvail: String,
    @SerializedName("mparticleid") val mparticleId: String,
    @SerializedName("player_height") val playerHeight: String,
    @SerializedName("player_width") val playerWidth: String,
    @SerializedName("user_opt_in_out") val userOptInOut: String,
    @SerializedName("lat_long") val latLong: String?,
    @SerializedName("nls_app_id") val nlsAppId: String,
    @SerializedName("am_appv") val amAppv: String,
    @SerializedName("am_buildv") val amBuildv: String,
    @SerializedName("us_privacy_string") val usPrivacyString: String?
)
