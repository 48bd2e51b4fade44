package app.logging

/**
 * Hands every entry to each of [loggers], in order.
 */
class CompositeLogger(private vararg val loggers: Logger) : Logger {
    override fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        loggers.forEach { it.log(priority, tag, msg, throwable) }
    }
}
