/*
 * Declares a sealed branch of VodException for failures on the player side.
 */
package com.cylara.app.feature.vodplayer.domain.exception

sealed class VodPlayerException : VodException()
