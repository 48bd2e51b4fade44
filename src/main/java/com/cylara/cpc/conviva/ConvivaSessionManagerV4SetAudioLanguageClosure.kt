/*
 * Sets the audio language, mapped by mapToEnglish, both in the video analytics content info and in
 * the client data of the session's payload.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetAudioLanguageClosure(
    private val audioLanguage: String,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        val metadata = hashMapOf<String, Any>("language" to audioLanguage.mapToEnglish())
        sessionManager.videoAnalytics?.setContentInfo(metadata)
        // The payload stays null when none is set.
        sessionManager.payload = sessionManager.payload?.let {
            it.copy(client = it.client.copy(language = audioLanguage.mapToEnglish()))
        }
    }
}
