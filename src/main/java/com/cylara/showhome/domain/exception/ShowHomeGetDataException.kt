/*
 * Failure loading show-home data, keeping the requested urlsAlias and the cause.
 */
package com.cylara.showhome.domain.exception

data class ShowHomeGetDataException(val urlsAlias: String, override val cause: Throwable) : ShowHomeException()
