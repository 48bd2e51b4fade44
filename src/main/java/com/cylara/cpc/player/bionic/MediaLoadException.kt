/*
 * Wraps a MediaLoadError as an exception, putting its string form in the message.
 */
package com.cylara.cpc.player.bionic

import com.cylara.cpc.player.MediaLoadError

internal class MediaLoadException(mediaLoadError: MediaLoadError) : Exception("MediaLoadException: $mediaLoadError")
