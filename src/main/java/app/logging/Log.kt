package app.logging

/**
 * The log shortcuts under the short name some screens and repositories use; they forward to the
 * one Log2.
 */
typealias Log = LogShortcuts
