/*
 * Identifies a channel by id and coast, printed as "id:alias", e.g. "abc:east".
 */
package app.preauth2

data class ChannelKey(
    val channelId: String,
    val coast: StreamAccess
) {
    override fun toString() = "$channelId:${coast.alias}"
}
