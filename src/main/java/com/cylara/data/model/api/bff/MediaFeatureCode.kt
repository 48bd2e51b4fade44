/*
 * This enum lists the media feature codes that Gson reads from JSON strings.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name is the same as its constant name. If the JSON holds a string that none of
 * the constants match, Gson returns null.
 */
enum class MediaFeatureCode {
    @SerializedName("A")
    A,
    @SerializedName("EA")
    EA,
    @SerializedName("CC")
    CC,
    @SerializedName("CS")
    CS,
    @SerializedName("OP")
    OP,
    @SerializedName("DO")
    DO,
    @SerializedName("GD")
    GD,
    @SerializedName("CP")
    CP,
    @SerializedName("SM")
    SM,
    @SerializedName("IA")
    IA,
    @SerializedName("GV")
    GV,
    @SerializedName("PM")
    PM,
    @SerializedName("N")
    N,
    @SerializedName("SF")
    SF,
    @SerializedName("DD")
    DD,
    @SerializedName("AP")
    AP,
    @SerializedName("SE")
    SE
}
