/*
 * Carries a response's status code and text, with a check for success.
 */
package com.cylara.authentication.dataaccess.model.idm

import com.google.gson.annotations.SerializedName
import com.cylara.authentication.dataaccess.model.ResultCode
import java.io.Serializable

data class IdmResult(
    @SerializedName("code") val code: ResultCode? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("message") val message: String? = null
) : Serializable {

    /**
     * True only for RESPONSE_OK; a null code, including one left unset by the JSON, gives false.
     */
    val isSuccessful: Boolean
        get() = code == ResultCode.RESPONSE_OK
}
