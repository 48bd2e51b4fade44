package com.cylara.lemonade_service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
{
    "dai_PreRollEnabled": false,
    "dai_MidRollEnabled": true
}
*/
@JsonClass(generateAdapter = true)
data class AdInstructions(
    @Json(name = "dai_PreRollEnabled")val daiPreRollEnabled : Boolean?,
    @Json(name = "dai_MidRollEnabled")val daiMidRollEnabled : Boolean?
)
