/*
 * Wraps a PlayerError as an exception, putting its string form in the message.
 */
package com.cylara.cpc.player.bionic

import com.cylara.cpc.player.PlayerError

internal class PlayerErrorException(playerError: PlayerError) : Exception("PlayerErrorException: $playerError")
