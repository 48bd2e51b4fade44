/*
 * Describes a program still waiting for preauthorization, and derives from it a rating fallback, a
 * coast suffix and a channel key.
 */
package app.preauth2

/**
 * The pending preauthorization state of a program.
 */
data class PreauthorizedPending(
    val channelId: String,
    val resourceId: String,
    val coast: StreamAccess,
    val title: String,
    val programRating: String?
) {
    /**
     * Returns block's result when the rating is null or blank; otherwise returns the rating.
     */
    fun getProgramRatingOr(block: () -> String): String? {
        return if (programRating.isNullOrBlank()) {
            block.invoke()
        } else {
            programRating
        }
    }

    /**
     * The nbcuniverso channel uses "universo" here in place of its resourceId.
     */
    private val resourceKey = if (channelId == "nbcuniverso") "universo" else resourceId

    /**
     * Returns empty for NONE. Otherwise, e.g. resourceKey "abc" with EAST gives "abc_east".
     */
    fun getCoastSuffix(): String {
        return when (coast) {
            StreamAccess.NONE -> ""
            else -> "${resourceKey}_${coast.alias}"
        }
    }

    val channelKey = ChannelKey(channelId, coast)
}
