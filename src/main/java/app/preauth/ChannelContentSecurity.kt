/*
 * Answers, per channel id, whether content is fully protected or unprotected.
 */
package app.preauth

interface ChannelContentSecurity {

    fun isFullyProtected(channelId: String): Boolean

    fun isUnprotected(channelId: String): Boolean

}
