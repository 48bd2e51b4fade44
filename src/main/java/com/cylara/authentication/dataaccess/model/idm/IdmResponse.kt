/*
 * Bundles a result status, session and profile from one response; any section missing from the
 * JSON stays null.
 */
package com.cylara.authentication.dataaccess.model.idm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdmResponse(
    @SerializedName("result") val result: IdmResult? = null,
    @SerializedName("session") val session: IdmSession? = null,
    @SerializedName("profile") val profile: IdmProfile? = null
) : Serializable
