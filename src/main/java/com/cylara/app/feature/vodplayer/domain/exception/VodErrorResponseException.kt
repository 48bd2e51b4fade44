/*
 * Response failure holding a private payload; data-class equality compares that payload.
 */
package com.cylara.app.feature.vodplayer.domain.exception

data class VodErrorResponseException(private val payload: Any) : VodResponseException()
