/*
 * Log levels ranked by an integer that rises with severity.
 */
package logging

/**
 * Logging levels.
 */
enum class LogPriority(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
}
