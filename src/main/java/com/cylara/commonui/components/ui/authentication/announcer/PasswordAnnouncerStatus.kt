/*
 * Sealed status whose only variant, Announce, carries one boolean value.
 */
package com.cylara.commonui.components.ui.authentication.announcer

/**
 * Password status for announcements.
 */
sealed class PasswordAnnouncerStatus {
    data class Announce(val value: Boolean) : PasswordAnnouncerStatus()
}
