/*
 * Gson body for user data that maps Kotlin names to different wire names, such as email to mail,
 * zipcode to serviceZip and birthDate to birthYear. Only username and email are non-null.
 */
package auth.api

import com.google.gson.annotations.SerializedName

data class InputUser(
    @SerializedName("userName") private val username: String,
    @SerializedName("mail") private val email: String,
    @SerializedName("password") private val password: String?,
    @SerializedName("givenName") val firstName: String?,
    @SerializedName("sn") val lastName: String?,
    @SerializedName("birthYear") val birthDate: Int?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("serviceZip") val zipcode: String?
)
