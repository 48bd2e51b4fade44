package com.cylara.lib.logger

/**
 * The log shortcuts under the name the player and show screens use; they forward to the one Log2.
 */
typealias LogForwarder = app.logging.LogShortcuts
