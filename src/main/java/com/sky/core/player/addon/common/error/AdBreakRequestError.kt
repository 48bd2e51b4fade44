package com.sky.core.player.addon.common.error

/**
 * The ad breaks of a session could not be fetched: why, and the HTTP status when there was one.
 */
class AdBreakRequestError(
    override val message: String?,
    val errorCode: Int?
) : Exception(message)
