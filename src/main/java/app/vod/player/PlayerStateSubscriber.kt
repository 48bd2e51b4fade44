package app.vod.player

import app.vod.VodStateBase
import io.reactivex.functions.Consumer

/**
 * Receives player state values through the base functional type.
 */
interface PlayerStateSubscriber : Consumer<VodStateBase>
