/*
 * Gathers authentication failures into one mutable model with a numeric code, an optional
 * ResultCode, and reason, message and description texts. The Throwable constructor maps each IDM
 * exception type onto these fields, and the other two constructors build an error from plain text
 * or from a ResultCode. code is -1 whenever no status is known, and only the constructors can set
 * it.
 */
package com.cylara.authentication.dataaccess.model

import com.cylara.authentication.dataaccess.api.exception.IdmErrorException
import com.cylara.authentication.dataaccess.api.exception.IdmIOException
import com.cylara.authentication.dataaccess.api.exception.IdmResponseException

class AuthError {

    companion object {

        const val CODE_ERROR_403 = 403

        private const val TAG = "Auth-Error"
    }

    var reason: String? = null
    var message: String? = null
    var userEmail: String? = null
    var code = 0
        private set
    var resultCode: ResultCode? = null
    var description: String? = null

    constructor(message: String?, description: String?) {
        code = -1
        this.message = message
        this.description = description
    }

    constructor(failure: Throwable) {
        when (failure) {
            is IdmErrorException -> {
                code = failure.statusCode
                // With an IdmErrorException from the adapter, statusCode is -1, so resultCode
                // becomes whatever ResultCode.fromCode returns for -1.
                resultCode = ResultCode.fromCode(failure.statusCode)
                reason = failure.error
            }
            is IdmResponseException -> {
                code = failure.code
                resultCode = ResultCode.fromCode(failure.code)
                message = failure.message
                description = failure.description
            }
            is IdmIOException -> {
                // Network and parse failures share one user-facing message, and reason and
                // description both hold the cause's text.
                code = -1
                message = "Please check your network connection"
                reason = failure.causedBy.toString()
                description = reason
            }

            else -> {
                code = -1
                message = "Please check your network connection"
                reason = failure.toString()
                description = reason
            }
        }
    }

    constructor(resultCode: ResultCode?, message: String?, description: String?) {
        // A null resultCode gives code -1; otherwise code mirrors resultCode.value, and reason
        // repeats description.
        code = resultCode?.value ?: -1
        this.resultCode = resultCode
        this.message = message
        this.description = description
        reason = description
    }

    override fun toString(): String {
        return "AuthError{" +
                "code=" + code +
                ", resultCode=" + resultCode +
                ", reason='" + reason + '\'' +
                ", message='" + message + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
