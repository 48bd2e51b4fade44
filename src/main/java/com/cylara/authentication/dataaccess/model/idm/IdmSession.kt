/*
 * Holds the session token from a response, null when absent.
 */
package com.cylara.authentication.dataaccess.model.idm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdmSession(
    @SerializedName("tokenId") val tokenId: String? = null
) : Serializable
