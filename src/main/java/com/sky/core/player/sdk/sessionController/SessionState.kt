/*
 * Closed set of session states: loading, ready or failed.
 */
package com.sky.core.player.sdk.sessionController

internal sealed class SessionState {
    object Loading : SessionState()
    object Ready : SessionState()
    object Failed : SessionState()
}
