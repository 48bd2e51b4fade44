/*
 * Pairs announce calls for the submit outcome and field errors with observable result and
 * announcement-text streams.
 */
package com.cylara.commonui.components.ui.authentication.announcer

import androidx.lifecycle.LiveData

interface PostSubmitAnnouncer {
    val submitSuccess: LiveData<Boolean?>
    fun announceSubmitResult(isValid: Boolean, isSigningUp: Boolean?)
    fun announceFieldErrors(errors: List<String>, warnings: List<String>)
    val announcement: LiveData<String?>
}
