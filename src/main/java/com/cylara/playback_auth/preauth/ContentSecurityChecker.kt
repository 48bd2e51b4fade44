/*
 * Asks whether a channel's content security level is full or none.
 */
package com.cylara.playback_auth.preauth

interface ContentSecurityChecker {
    fun isContentSecurityFull(channelId: String): Boolean
    fun isContentSecurityNone(channelId: String): Boolean
}
