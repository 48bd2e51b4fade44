/*
 * Gson request body for profile deletion, holding the email and brand fields.
 */
package auth.api

import com.google.gson.annotations.SerializedName

data class DeleteInput(@SerializedName("email") private val email: String,
                       @SerializedName("brand") private val brand: String)
