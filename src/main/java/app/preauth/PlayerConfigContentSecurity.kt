/*
 * Reads each channel's content security level from PlayerConfig and reduces it to two levels: only
 * the string "full" counts as fully protected, and any other value, null included, counts as
 * unprotected. The two checks therefore always give opposite answers for the same channel, and
 * each call looks the channel up again.
 */
package app.preauth

import app.auth3.AuthModule.ContentSecurityLevel
import com.cylara.android.player_config.model.PlayerConfig

class PlayerConfigContentSecurity(
    private val playerConfig: PlayerConfig
) : ChannelContentSecurity {

    private fun getContentSecurityLevel(channelId: String): ContentSecurityLevel {
        val channel = playerConfig.findChannelById(channelId)

        return when (channel.contentSecurityLevel) {
            "full" -> ContentSecurityLevel.ContentSecurityLevelFull
            null -> ContentSecurityLevel.ContentSecurityLevelNone
            else -> ContentSecurityLevel.ContentSecurityLevelNone
        }
    }

    override fun isFullyProtected(channelId: String): Boolean {
        return getContentSecurityLevel(channelId) == ContentSecurityLevel.ContentSecurityLevelFull
    }

    override fun isUnprotected(channelId: String): Boolean {
        return getContentSecurityLevel(channelId) == ContentSecurityLevel.ContentSecurityLevelNone
    }

}
