/*
 * Answers content-security questions from the channel entry in PlayerConfig. Only the exact string
 * "full" counts as full; every other value, including null, counts as none, so the two checks
 * always return opposite answers.
 */
package com.cylara.playback_auth.preauth

import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth_base.shared.AuthSharedHelper

class DefaultContentSecurityChecker(
    private val playerConfig: PlayerConfig
) : ContentSecurityChecker {
    override fun isContentSecurityFull(channelId: String): Boolean {
        return getContentSecurityLevel(channelId) == AuthSharedHelper.ContentSecurityLevel.ContentSecurityLevelFull
    }

    override fun isContentSecurityNone(channelId: String): Boolean {
        return getContentSecurityLevel(channelId) == AuthSharedHelper.ContentSecurityLevel.ContentSecurityLevelNone
    }

    private fun getContentSecurityLevel(channelId: String): AuthSharedHelper.ContentSecurityLevel {
        val channel = playerConfig.getChannelById(channelId)
        // Matching is case-sensitive, so "Full" or "FULL" maps to none.
        return when (channel.contentSecurityLevel) {
            "full" -> AuthSharedHelper.ContentSecurityLevel.ContentSecurityLevelFull
            null -> AuthSharedHelper.ContentSecurityLevel.ContentSecurityLevelNone
            else -> AuthSharedHelper.ContentSecurityLevel.ContentSecurityLevelNone
        }
    }
}
