/*
 * Destination for log entries; create wraps any number of sinks in a RemoteLogger that filters
 * entries by the given context.
 */
package app.logging

interface LogSink {
    fun write(priority: Int, tag: String, msg: String, throwable: Throwable?)

    fun trimTo(size: Long)

    companion object factory {
        fun create(settings: RemoteLoggerContext, vararg remoteLogger: LogSink): Logger {
            return RemoteLogger(settings, remoteLogger)
        }
    }
}
