package app.vod

/**
 * @property content VodContent
 * @property previous PreviousVod
 *
 */
data class VodPlayerStateInitializing(
    val content: VodContent,
    val previous: PreviousVod) : VodPlayerStateTerminalBase()
