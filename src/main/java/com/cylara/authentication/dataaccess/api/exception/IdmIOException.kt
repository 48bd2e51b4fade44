/*
 * A concrete IdmException that keeps the underlying Throwable in causedBy.
 */
package com.cylara.authentication.dataaccess.api.exception

data class IdmIOException(
    val causedBy: Throwable
): IdmException()
