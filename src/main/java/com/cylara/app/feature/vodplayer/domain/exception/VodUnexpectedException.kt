/*
 * Wraps any unexpected Throwable as a VodException, exposing it as cause.
 */
package com.cylara.app.feature.vodplayer.domain.exception

data class VodUnexpectedException(
    override val cause: Throwable,
) : VodException()
