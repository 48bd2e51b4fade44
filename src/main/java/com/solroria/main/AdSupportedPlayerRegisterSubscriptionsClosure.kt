package com.solroria.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.a
import kotlinx.coroutines.flow.c
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hooks each of the player's channels up to its handler within the given scope.
 */
internal class AdSupportedPlayerRegisterSubscriptionsClosure(
    val player: AdSupportedPlayer
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each channel gets its own collector launched in the given scope, so cancelling that scope
     * stops every subscription at once.
     */
    override suspend fun invoke(subscriptionScope: CoroutineScope) {

        // The seven registrations are independent; launchIn returns at once, so this method
        // finishes without waiting for any value to arrive.
        player.leapChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x1(this))
            .launchIn(subscriptionScope)

        player.pendingRedirectChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x2(this))
            .launchIn(subscriptionScope)

        player.loadedCameraChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x3(this))
            .launchIn(subscriptionScope)

        player.cameraNameMapChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x4(this))
            .launchIn(subscriptionScope)

        player.availableCCLangsChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x5(this))
            .launchIn(subscriptionScope)

        player.availableAudioLangsChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x6(this))
            .launchIn(subscriptionScope)

        // Adding a channel here needs a matching handler class taking this closure, like the ones
        // above.
        player.shouldRestartChannel.a().c()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x7(this))
            .launchIn(subscriptionScope)

    }
}
