/*
 * Declares a second sealed branch of VodException, separate from VodPlayerException.
 */
package com.cylara.app.feature.vodplayer.domain.exception

sealed class VodResponseException : VodException()
