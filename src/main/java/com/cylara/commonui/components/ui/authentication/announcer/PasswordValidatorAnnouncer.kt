/*
 * Declares eight read-only LiveData streams of PasswordAnnouncerStatus: one per password rule
 * (length, upper case, lower case, digit, special character, no spaces), one for the confirmation
 * match and one for submission.
 */
package com.cylara.commonui.components.ui.authentication.announcer

import androidx.lifecycle.LiveData

/**
 * Produces a [PasswordAnnouncerStatus] stream for each validation rule.
 */
interface PasswordValidatorAnnouncer {

    val lengthStatus: LiveData<PasswordAnnouncerStatus>
    val uppercaseStatus: LiveData<PasswordAnnouncerStatus>
    val lowercaseStatus: LiveData<PasswordAnnouncerStatus>
    val digitStatus: LiveData<PasswordAnnouncerStatus>
    val specialCharStatus: LiveData<PasswordAnnouncerStatus>
    val noSpacesStatus: LiveData<PasswordAnnouncerStatus>
    val confirmMatchStatus: LiveData<PasswordAnnouncerStatus>
    val submitStatus: LiveData<PasswordAnnouncerStatus>
}
