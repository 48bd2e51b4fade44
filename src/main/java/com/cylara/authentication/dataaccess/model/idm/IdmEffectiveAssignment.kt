/*
 * Gson-mapped assignment record read from the keys "_id", "_rev", "description" and "name". Each
 * field is nullable and defaults to null, and the class is Serializable.
 */
package com.cylara.authentication.dataaccess.model.idm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdmEffectiveAssignment(
        @SerializedName("_id")
        val id: String? = null,
        @SerializedName("_rev")
        val rev: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("name")
        val name: String? = null
) : Serializable
