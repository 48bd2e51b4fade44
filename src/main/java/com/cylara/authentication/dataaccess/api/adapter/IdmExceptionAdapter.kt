/*
 * Gson calls this deserializer to turn a response body into an IdmException, or null when the body
 * reports no failure. A top-level primitive "error" field gives an IdmErrorException. Otherwise a
 * "result" object whose code falls outside 200..299 gives an IdmResponseException. Any exception
 * thrown while reading the tree comes back wrapped in an IdmIOException instead of propagating.
 */
package com.cylara.authentication.dataaccess.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cylara.authentication.dataaccess.api.exception.IdmErrorException
import com.cylara.authentication.dataaccess.api.exception.IdmException
import com.cylara.authentication.dataaccess.api.exception.IdmIOException
import com.cylara.authentication.dataaccess.api.exception.IdmResponseException
import java.lang.reflect.Type
import logging.Log

class IdmExceptionAdapter : JsonDeserializer<IdmException> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IdmException? {
        try {
            val jsonObject = json.asJsonObject

            if (jsonObject.has(KEY_ERROR) && jsonObject[KEY_ERROR].isJsonPrimitive) {
                Log.verbose(TAG, "[deserialize] json: %s", json)
                val error = jsonObject[KEY_ERROR].asString
                val errorDescription = jsonObject[KEY_ERROR_DESCRIPTION]?.asString.orEmpty()
                // statusCode is not passed here, so it keeps its default of -1.
                return IdmErrorException(error = error, errorDescription = errorDescription)

            } else {
                val result = jsonObject[KEY_RESULT]
                if (result != null && result.isJsonObject) {
                    val resultObj = result.asJsonObject

                    if (resultObj.has(KEY_CODE)) {
                        val code = resultObj[KEY_CODE].asInt

                        // A code of 204 counts as success and yields null, while 404 falls through
                        // and builds an IdmResponseException.
                        if (code in 200..299) return null

                        val message = resultObj[KEY_MESSAGE]?.asString.orEmpty()
                        val description = resultObj[KEY_DESCRIPTION]?.asString.orEmpty()
                        return IdmResponseException(code, message, description)
                    }
                }
            }

            // Reached when there is no primitive error field and no result object with a code, so
            // such a body is treated as not an error.
            return null
        } catch (e: Throwable) {
            // Catching Throwable means a non-object body or a non-numeric code turns into an
            // IdmIOException rather than escaping from Gson.
            return IdmIOException(e)
        }
    }

    private companion object {
        const val TAG = "Idm-ExceptionAdapter"

        const val KEY_ERROR = "error"
        const val KEY_ERROR_DESCRIPTION = "error_description"

        const val KEY_RESULT = "result"
        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
        const val KEY_DESCRIPTION = "description"
    }
}
