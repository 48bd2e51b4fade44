/*
 * Snapshot of four millisecond values fixed at construction, so every listener invoked with the
 * same instance gets identical numbers from onPlayerPlayheadTick.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerPlayheadTickClosure(
  private val playheadStartTimeInMs: Long,
  private val elapsedPlayheadTimeMs: Long,
  private val currentPlayheadTimeInMs: Long,
  private val currentUnixTimeInMs: Long,
) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    // The arguments are positional and all are Long, so their order must match the listener's
    // parameter order; a swap would still compile.
    listener.onPlayerPlayheadTick(
      playheadStartTimeInMs,
      elapsedPlayheadTimeMs,
      currentPlayheadTimeInMs,
      currentUnixTimeInMs,
    )
  }

}
