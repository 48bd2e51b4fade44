/*
 * One patch entry of operation, field and value; operation defaults to replace, and value may be
 * null.
 */
package auth.api

import com.google.gson.annotations.SerializedName

data class UpdateInput<T>(
    @SerializedName("operation") private val operation: String = "replace",
    @SerializedName("field") private val field: String,
    @SerializedName("value") private val value: T?
)
