/*
 * Builds a LanguagesLoadedEvent from the player's stored audio and CC languages and passes it to
 * onLanguagesLoadedDefined.
 */
package com.solroria.main

import com.solroria.main.events.LanguagesLoadedEvent

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x5(private val player: AdSupportedPlayer) : suspend (List<*>?) -> Unit {
    override suspend operator fun invoke(langs: List<*>?) {
        // The list argument is ignored, and no event fires until CC languages exist; audio may
        // still be absent.
        val languages = player.availableCCLangsChannel.value ?: return
        val audioLanguagesEvent =
            LanguagesLoadedEvent.create(player.availableAudioLangsChannel.valueOrNull, languages)
        player.onLanguagesLoadedDefined(audioLanguagesEvent)
    }
}
