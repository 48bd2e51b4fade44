package com.sky.core.player.sdk.exception

/**
 * The base Exception gets no message or cause, so details are only in code and errorMessage.
 */
data class FrameworkError(
    val code: String,
    val errorMessage: String?
) : Exception()
