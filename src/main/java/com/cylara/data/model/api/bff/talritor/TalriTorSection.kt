/*
 * Gson model of a section whose "data" key holds its TalriTorData, as a BffSection.
 */
package com.cylara.data.model.api.bff.talritor

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffSection

data class TalriTorSection(
    @SerializedName("data")
    val data: TalriTorData? = null
) : BffSection()
