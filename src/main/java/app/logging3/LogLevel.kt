/*
 * Two settings that Logger.setLogLevel maps to silencing or enabling every log function.
 */
package app.logging3

enum class LogLevel {
    None,
    Debug
}
