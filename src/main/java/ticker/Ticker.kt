package ticker

import com.sky.core.player.sdk.data.TickerArgs
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/**
 * A channel that receives a Unit every interval (the debug collectors read it as `ReceiveChannel<Unit>`).
 */
typealias Ticker = ReceiveChannel<Unit>

/**
 * Starts a ticker on the given context, with no initial delay.
 */
@OptIn(ObsoleteCoroutinesApi::class)
fun Ticker(args: TickerArgs): Ticker =
    ticker(delayMillis = args.interval, initialDelayMillis = 0L, context = args.context, mode = args.mode)
