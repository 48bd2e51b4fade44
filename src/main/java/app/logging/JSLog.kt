package app.logging

/**
 * The log shortcuts under the name the video item layouts use; they forward to the one Log2.
 */
typealias JSLog = LogShortcuts
