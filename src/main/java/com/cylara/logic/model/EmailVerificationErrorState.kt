/*
 * Keeps a single email-verification error message, chosen from two strings read from resources
 * once at construction; an empty string stands for no error.
 */
package com.cylara.logic.model

import android.content.res.Resources
import app.resources10.StringResources

class EmailVerificationErrorState(resources: Resources) {
    var error: String = ""
    private val emailInvalidError = resources.getString(StringResources.zero_bounce_failed_verification)
    private val errorTechnicalDifficulties =
        resources.getString(StringResources.zero_bounce_verify_error_technical_difficulties)

    /**
     * Any non-empty text counts as an error, including text assigned to error directly.
     */
    fun hasError(): Boolean = error.isNotEmpty()

    fun setEmailInvalidError() {
        error = emailInvalidError
    }

    fun setErrorTechnicalDifficulties() {
        error = errorTechnicalDifficulties
    }

    fun clearErrors() {
        error = ""
    }
}
