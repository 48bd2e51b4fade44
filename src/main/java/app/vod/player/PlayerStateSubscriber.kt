package app.vod.player

import app.vod.VodStateBase
import app.util.functional.f_2

/**
 * Receives player state values through the base functional type.
 */
interface PlayerStateSubscriber : f_2<VodStateBase>
