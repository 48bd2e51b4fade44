package app.logging

/**
 * Forwards log entries that pass the context's enabled flag, level and filters
 * to every delegate sink.
 */
class RemoteLogger(
    private val context: RemoteLoggerContext,
    private val delegate: Array<out LogSink>
) : Logger {

    override fun dispatch(
        priority: Int,
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        // Checks run cheapest first; a disabled context drops every entry, whatever its level.
        if (!context.enabled) return
        if (priority < context.level) return
        // Either filter is enough: a matching tag lets the entry through even if the message does
        // not match.
        if (context.tagFilter.matches(tag) ||
            context.messageFilter.matches(msg)
        ) {
            delegate.forEach {
                it.write(
                    priority = priority,
                    tag = tag,
                    msg = msg,
                    throwable = throwable
                )
            }
        }
    }
}
