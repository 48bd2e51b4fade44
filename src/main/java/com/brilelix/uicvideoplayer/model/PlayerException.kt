package com.brilelix.uicvideoplayer.model

/**
 * Error reported by the video player; the subclass tells where it came from.
 */
sealed class PlayerException(message: String?, cause: Throwable?) : Exception(message, cause)

/** The player could not be created. */
class PlayerInitException(message: String, cause: Throwable) : PlayerException(message, cause)

/** The stream could not be loaded or parsed. */
class PlayerSourceException(cause: Throwable) : PlayerException(cause.message, cause)

/** A renderer (decoder, output) failed. */
class PlayerRendererException(cause: Throwable) : PlayerException(cause.message, cause)

/** A remote component failed. */
class PlayerRemoteException(cause: Throwable) : PlayerException(cause.message, cause)

/** Any other failure of the player. */
class PlayerUnexpectedException(cause: Throwable) : PlayerException(cause.message, cause)
