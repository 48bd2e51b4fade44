/*
 * Gson-mapped role holding the nullable "_ref" value, and Serializable.
 */
package com.cylara.authentication.dataaccess.model.idm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdmEffectiveRole(
        @SerializedName("_ref")
        val ref: String? = null
) : Serializable
