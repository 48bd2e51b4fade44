/*
 * Wraps one non-linear ad's data and fires its shown and ended callbacks at most once each. The
 * two flags turn repeat markShown or markEnded calls into no-ops, so the same instance can be
 * marked more than once.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.NonLinearAdVariant

internal class NonLinearAdState constructor(
    private val nonLinearAdData: NonLinearAdData,
    private val onShownCallback: (() -> Unit)?,
    private val onEndedCallback: () -> Unit
) {
    fun getVariants(): List<NonLinearAdVariant> = nonLinearAdData.variants

    private var shown = false
    private var ended = false

    fun markShown() {
        if (!shown) {
            // With no shown callback, shown stays false and nothing is recorded or called.
            onShownCallback?.let {
                shown = true
                it()
            }
        }
    }

    fun markEnded() {
        if (!ended) {
            ended = true
            onEndedCallback()
        }
    }
}
