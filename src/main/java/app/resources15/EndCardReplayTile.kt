package app.resources15

import replay.ReplayTile

/**
 * Holds a replay tile for the end-card resolvers.
 */
data class EndCardReplayTile(val replayTile: ReplayTile) : UtilityHolder()
