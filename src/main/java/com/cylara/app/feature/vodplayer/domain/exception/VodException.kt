/*
 * Sealed root exception, so a when over its subclasses can be exhaustive.
 */
package com.cylara.app.feature.vodplayer.domain.exception

sealed class VodException : Exception()
