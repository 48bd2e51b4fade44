/*
 * Gson model of request attributes, in which brandMachineName and callSign may be null and the
 * other two strings are declared non-null.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("brandMachineName") val brandMachineName:String?,
    @SerializedName("callSign") val callSign:String?,
    @SerializedName("nationalBroadcastType") val nationalBroadcastType: String,
    @SerializedName("streamDateTimeWatched") val streamDateTimeWatched:String)
