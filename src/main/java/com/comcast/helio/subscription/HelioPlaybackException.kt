package com.comcast.helio.subscription

import androidx.media3.common.PlaybackException

/**
 * The error a [PlayerErrorEvent] carries: the player's [exception], wrapped by where it came from.
 */
sealed class HelioPlaybackException(val exception: Exception) : Exception(exception)

/** The media source failed (loading or parsing). */
class SourceException(exception: Exception) : HelioPlaybackException(exception)

/** A renderer failed. */
class RendererException(exception: Exception) : HelioPlaybackException(exception)

/** The player met an unexpected runtime error. */
class UnexpectedException(exception: Exception) : HelioPlaybackException(exception)

/** The error's origin is not known. */
class UnknownException(exception: Exception) : HelioPlaybackException(exception)

/** A playback error that is not an ExoPlaybackException. */
class OtherPlaybackException(exception: PlaybackException) : HelioPlaybackException(exception)
