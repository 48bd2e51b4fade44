/*
 * Builds a fresh NonLinearAdState on each create call. It pulls the ad data from onAdConsumed at
 * that moment and passes the same two callbacks every time.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.NonLinearAdData

internal class NonLinearAdStateFactory constructor(
    private val onAdConsumed: () -> NonLinearAdData,
    private val onShownCallback: (() -> Unit)?,
    private val onEndedCallback: () -> Unit
) {
    fun create() = NonLinearAdState(
        nonLinearAdData = onAdConsumed(),
        onShownCallback = onShownCallback,
        onEndedCallback = onEndedCallback,
    )
}
