/*
 * Parses session validity from an IdmResponse or from raw JSON. The JSON constructor prefers the
 * code in a result object and falls back to a top-level valid flag. A parse error is logged, and
 * any field not yet assigned keeps its default of false or null.
 */
package com.cylara.authentication.dataaccess.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.cylara.authentication.dataaccess.model.idm.IdmResponse
import logging.Log
import org.parceler.Parcel

@Parcel
class NBCValidateSession {

    /**
     * True if the session is valid.
     */
    @SerializedName("valid")
    var isValid = false

    @SerializedName("expires_in")
    var expiresIn: Long? = null

    constructor(response: IdmResponse) {
        isValid = response.result?.code?.equals(ResultCode.RESPONSE_OK) ?: false
    }

    constructor(json: JsonObject) {
        try {
            val result = json.get("result")
            isValid = if (result != null) {
                // Only exactly 200 counts as valid here, so a code of 201 marks the session
                // invalid.
                result.asJsonObject.get("code").asInt == 200
            } else {
                json.get("valid")?.asBoolean ?: false
            }

            expiresIn = json.get("expires_in")?.asLong
        } catch (e: Throwable) {
            Log.error(TAG, e, "<init> failed: %s", e)
        }
    }

    private companion object {
        const val TAG = "NBC-ValidateSession"
    }
}
