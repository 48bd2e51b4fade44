/*
 * Sets the closed-caption language, converted by getCCLanguageForConviva, in the video analytics
 * content info and in the client data of the session's payload.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetCcLanguageClosure(
    private val ccLanguage: String,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        val cInfo = hashMapOf<String, Any>("ccLanguage" to getCCLanguageForConviva(ccLanguage))
        sessionManager.videoAnalytics?.setContentInfo(cInfo)
        // A null payload stays null.
        sessionManager.payload = sessionManager.payload?.let {
            it.copy(client = it.client.copy(ccLanguage = getCCLanguageForConviva(ccLanguage)))
        }
    }
}
