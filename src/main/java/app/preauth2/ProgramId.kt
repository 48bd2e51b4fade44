/*
 * Identifies a program by channel, coast and TMS id. create maps a stream access name to a coast,
 * so a null or unknown name gives NONE.
 */
package app.preauth2

data class ProgramId(
    val channelId: String,
    val coast: StreamAccess,
    val tmsId: String
) {
    companion object {

        fun create(channelId: String, streamAccessName: String?, tmsId: String): ProgramId {
            val coast = StreamAccess.from(streamAccessName)
            return ProgramId(channelId, coast, tmsId)
        }
    }

    val channelKey = ChannelKey(channelId, coast)
}
