package app.logging

/**
 * The log shortcuts under the name the premium shelf adapter uses; they forward to the one Log2.
 */
typealias Logging = LogShortcuts
