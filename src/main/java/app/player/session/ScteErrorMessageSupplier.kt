/*
 * Builds the log message for a failed SCTE-35 ad fetch, naming the cue's asset id.
 */
package app.player.session

import com.sky.core.player.addon.common.scte35Parser.data.AdCue

internal class ScteErrorMessageSupplier(private val cue: AdCue) : () -> String {
    override fun invoke(): String = "Error retrieving Scte35 ads for ${cue.assetId}, ad break is empty!"
}
