package com.cylara.logic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One availability window of a title (mpx or TVE): the entitlement it needs ("free", "auth") and
 * the BFF date strings it starts and ends at.
 */
data class EntitlementWindow(
    @SerializedName("entitlement") val entitlement: String? = null,
    @SerializedName("availStartDateTime") val availStartDateTime: String? = null,
    @SerializedName("availEndDateTime") val availEndDateTime: String? = null
) : Serializable
