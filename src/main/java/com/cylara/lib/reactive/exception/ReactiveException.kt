/*
 * Throwable with optional message and cause, visible only inside this module.
 */
package com.cylara.lib.reactive.exception

internal class ReactiveException(
    message: String? = null,
    cause  : Throwable? = null
) : Throwable(message, cause)
