package com.sky.core.player.sdk.sessionController.streamvariant

/**
 * Thrown when a playout response's stream variants can't be resolved; the session content manager
 * reports it as the playout request's error response.
 */
class VariantResolutionException(message: String, cause: Throwable? = null) : Exception(message, cause)
