/*
 * Holds device and session details as private string fields under Gson serialized names with
 * spaces and mixed case, so Gson reads the values by reflection while Kotlin code cannot.
 */
package app.config5

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are required, non-null strings with no defaults.
 */
class DeviceInfo(
    @SerializedName("App Version") private val appVersion: String,
    @SerializedName("Device") private val device: String,
    @SerializedName("Os Version") private val osVersion: String,
    @SerializedName("Brand") private val brand: String,
    @SerializedName("Call Sign") private val callSign: String,
    @SerializedName("Connection Type") private val connectionType: String,
    @SerializedName("MVPD") private val mvpd: String,
    @SerializedName("Support ID") private val supportID: String,
    @SerializedName("SessionID") private val sessionID: String,
    @SerializedName("RecentWatchedVideo") private val recentWatchedVideo: String,
)
