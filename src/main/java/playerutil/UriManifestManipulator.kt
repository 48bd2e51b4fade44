/*
 * Adds manifest request options as query parameters on a shared Uri.Builder. Each method returns
 * this instance, so calls chain.
 */
package playerutil

import android.net.Uri
import com.sky.core.player.sdk.util.ManifestManipulatorUtil

internal class UriManifestManipulator(
    private val builder: Uri.Builder,
) : ManifestManipulatorUtil {
    override fun addAudioCodecs(audioCodecs: Set<String>): ManifestManipulatorUtil = apply {
        // An empty set adds nothing; two codecs become one audioCodec value joined by a comma.
        if (audioCodecs.isNotEmpty()) {
            builder.appendQueryParameter(
                "audioCodec",
                audioCodecs.joinToString(separator = ","),
            )
        }
    }

    override fun appendForcedNarrativeParam(): ManifestManipulatorUtil = apply {
        // Each call appends again, so repeated calls add duplicate parameters.
        builder.appendQueryParameter("forcedNarrative", "true")
    }

    override fun enableAllAudioLanguages(): ManifestManipulatorUtil = apply {
        builder.appendQueryParameter("audio", "all")
    }

    override fun enableAllSubtitleLanguages(): ManifestManipulatorUtil = apply {
        builder.appendQueryParameter("subtitle", "all")
    }
}
