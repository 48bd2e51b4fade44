/*
 * Wraps another NielsenWrapper so that every call is logged at info level and then passed on
 * unchanged to a delegate that is built on first use by actualWrapperProvider. Calls that take a
 * map go through logMetadata, which prints the map on one line or one line per entry, depending on
 * its total length. The other calls log their single argument inline. Each method logs before it
 * forwards, so a line is written even if the delegate then throws.
 */
package com.sky.core.player.sdk.addon.nielsen.internal

import com.sky.core.player.addon.common.internal.util.NativeLogger

/**
 * [NielsenWrapper] which logs suitable messages to the [logger] before passing through to an actual [NielsenWrapper]
 * instance (provided by [actualWrapperProvider])
 */
class LoggingNielsenWrapper(private val logger: NativeLogger, private val actualWrapperProvider: () -> NielsenWrapper) : NielsenWrapper {

    /**
     * The provider runs on the first forwarded call, not at construction. NielsenAddon relies on
     * this to log its init parameters and create the real wrapper only when a call is actually
     * made.
     */
    private val actualWrapper: NielsenWrapper by lazy { actualWrapperProvider() }

    /**
     * Gives the length the strings would have if joined with joinToString's default ", "
     * separator: the sum of their lengths plus 2 for each gap. For example, ["a = 1", "bb = 2"]
     * gives 5 + 6 + 2 = 13. The coerceAtLeast stops an empty list from giving -2.
     */
    private fun getJoinedLength(list: List<String>) = list.sumBy { it.length } + 2 * list.size.minus(1).coerceAtLeast(0)

    private fun logMetadata(methodName: String, metadata: Map<String, String>) {
        if (metadata.isEmpty()) {
            logger.info("$methodName(<empty map>)")
        } else {
            val metadataStrings = metadata.entries.map { (key, value) -> "$key = $value" }

            // Pairs totalling at most 60 characters (not counting the method name and parentheses)
            // print as one line, such as "play(a = 1, bb = 2)". Longer maps print the method name,
            // then each pair indented by four spaces, then ")".
            if (getJoinedLength(metadataStrings) <= MAX_SINGLE_LINE_KEY_VALUE_PAIRS_LENGTH) {
                logger.info(metadataStrings.joinToString(prefix = "$methodName(", postfix = ")"))
            } else {
                logger.info("$methodName(")
                metadataStrings.forEach { logger.info("    " + it) }
                logger.info(")")
            }
        }
    }

    override fun end() {
        logger.info("end()")
        actualWrapper.end()
    }

    override fun loadMetadata(metadata: Map<String, String>) {
        logMetadata("loadMetadata", metadata)
        actualWrapper.loadMetadata(metadata)
    }

    override fun play(contentInfo: Map<String, String>) {
        logMetadata("play", contentInfo)
        actualWrapper.play(contentInfo)
    }

    override fun sendID3(tag: String) {
        logger.info("sendID3($tag)")
        actualWrapper.sendID3(tag)
    }

    override fun setPlayheadPosition(position: Long) {
        logger.info("setPlayheadPosition($position)")
        actualWrapper.setPlayheadPosition(position)
    }

    override fun stop() {
        logger.info("stop()")
        actualWrapper.stop()
    }

    override fun updateOTT(ottInfo: Map<String, String>) {
        logMetadata("updateOTT", ottInfo)
        actualWrapper.updateOTT(ottInfo)
    }

    companion object {

        /**
         * Maximum length of a string listing all a metadata map's key-value pairs before
         * breaking out into multiple lines.
         */
        private const val MAX_SINGLE_LINE_KEY_VALUE_PAIRS_LENGTH = 60
    }
}
