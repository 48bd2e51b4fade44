package com.cylara.lib.logger

import app.logging.Log2

/**
 * Top-level log calls of the player and preview views, forwarding to the one Log2 (`logE` logs at
 * error level without a throwable).
 */
fun logD(tag: String, message: String, vararg args: Any?) = Log2.d(tag, message, *args)

fun logV(tag: String, message: String, vararg args: Any?) = Log2.v(tag, message, *args)

fun logE(tag: String, message: String, vararg args: Any?) = Log2.error(tag, message, *args)

fun info(tag: String, message: String, vararg args: Any?) = Log2.i(tag, message, *args)
