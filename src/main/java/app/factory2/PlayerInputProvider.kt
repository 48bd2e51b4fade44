/*
 * Returns a new UpcomingLiveCallbacksImpl, typed as UpcomingLiveCallbacks, on every create call.
 */
package app.factory2

import callbacks.UpcomingLiveCallbacksImpl
import live.upcoming.UpcomingLiveCallbacks

class PlayerInputProvider {

    fun create(): UpcomingLiveCallbacks {
        return UpcomingLiveCallbacksImpl()
    }
}
