package com.sky.core.player.sdk.exception

/**
 * Returns the first non-empty of the localized message and the message, or the throwable's string form.
 */
internal fun Throwable.getInternalMessage(): String = localizedMessage?.ifEmpty { null } ?: message?.ifEmpty { null } ?: this.toString()

/**
 * Tells if an exception class is part of this throwable hierarchy.
 */
internal fun Throwable.isOrContainsException(exception: Class<out Throwable>): Boolean {
    // Exact class match only, so a subclass of the requested exception type does not count.
    if (this::class.java == exception) {
        return true
    }

    // Walks the cause chain recursively; a throwable whose cause chain loops back on itself would
    // recurse without end.
    return cause?.isOrContainsException(exception) ?: false
}

/**
 * Returns the message corresponding to the specified exception class.
 */
internal fun Throwable.messageFor(exception: Class<out Throwable>): String {
    if (this::class.java == exception) {
        return message.orEmpty()
    }

    // Empty when no throwable in the chain matches or when the match has no message.
    return cause?.messageFor(exception).orEmpty()
}

/**
 * Returns a string describing the root exception.
 */
internal fun Throwable.rootCause(): String = cause?.rootCause() ?: "$this:${stackTrace.joinToString()}"
