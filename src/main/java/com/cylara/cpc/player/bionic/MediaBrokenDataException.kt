/*
 * Exception for broken media data whose message gets a fixed class-name prefix.
 */
package com.cylara.cpc.player.bionic

internal class MediaBrokenDataException(message: String) : Exception("MediaBrokenDataException: $message")
