/*
 * Enum of HTTP result codes. Gson matches them by their string form through SerializedName, and
 * fromCode looks them up by integer.
 */
package com.cylara.authentication.dataaccess.model

import com.google.gson.annotations.SerializedName

enum class ResultCode(val value: Int) {
    @SerializedName("200")
    RESPONSE_OK(200),
    @SerializedName("400")
    RESPONSE_BAD_REQUEST(400),
    @SerializedName("401")
    RESPONSE_UNAUTHORIZED(401),
    @SerializedName("403")
    RESPONSE_FORBIDDEN(403),
    @SerializedName("404")
    RESPONSE_NOT_FOUND(404),
    @SerializedName("409")
    RESPONSE_CONFLICT(409),

    @SerializedName("500")
    RESPONSE_INTERNAL_ERROR(500);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ResultCode? {
            // This is a linear scan of the seven constants: fromCode(409) gives RESPONSE_CONFLICT,
            // fromCode(302) gives null.
            for(rc in values()) if(rc.value == code) return rc
            return null
        }
    }
}
