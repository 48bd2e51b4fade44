/*
 * Sealed base exception, constructed with no message or cause.
 */
package com.cylara.playback_auth.preauth

sealed class PreauthorizedException : Exception()
