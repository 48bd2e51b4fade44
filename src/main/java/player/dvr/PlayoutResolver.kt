package player.dvr

import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.SessionOptions

/**
 * Resolves the stream variants of a playout response (its session and endpoint URLs) for the
 * session's options; the session content manager picks one per response.
 */
interface PlayoutResolver {

    fun resolve(playoutResponse: PlayoutResponse, sessionOptions: SessionOptions): PlayoutResponse
}
