/*
 * Builds a LanguagesLoadedEvent from the player's stored audio and CC languages and passes it to
 * onLanguagesLoadedDefined.
 */
package com.solroria.main

import com.solroria.main.events.LanguagesLoadedEvent

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x6(private val player: AdSupportedPlayer) : suspend (List<*>?) -> Unit {
    override suspend operator fun invoke(caption: List<*>?) {
        // The caption argument is ignored, and no event fires until audio languages exist.
        val languages = player.availableAudioLangsChannel.value ?: return
        val ccLanguagesEvent =
            LanguagesLoadedEvent.create(languages, player.availableCCLangsChannel.value)
        player.onLanguagesLoadedDefined(ccLanguagesEvent)
    }
}
