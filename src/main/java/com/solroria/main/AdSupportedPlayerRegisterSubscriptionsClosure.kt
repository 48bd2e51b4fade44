/*
 * Implements a suspend function over a CoroutineScope that opens a fresh subscription on each of
 * seven player channels and starts one collector per channel in that scope, each passing values to
 * its own handler. Because each flow is conflated, a handler that runs slowly skips intermediate
 * values and sees only the latest. invoke returns as soon as all collectors are launched, and they
 * run until the scope is cancelled.
 */
package com.solroria.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hooks each of the player's channels up to its handler within the given scope.
 */
internal class AdSupportedPlayerRegisterSubscriptionsClosure(
    val player: AdSupportedPlayer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(subscriptionScope: CoroutineScope) {

        // Each channel gets its own new subscription, so these collectors do not take values away
        // from other subscribers; cancelling the launched job ends that subscription.
        player.leapChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x1(player))
            .launchIn(subscriptionScope)

        player.pendingRedirectChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x2(player))
            .launchIn(subscriptionScope)

        player.loadedCameraChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x3(player))
            .launchIn(subscriptionScope)

        player.cameraNameMapChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x4(player))
            .launchIn(subscriptionScope)

        player.availableCCLangsChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x5(player))
            .launchIn(subscriptionScope)

        player.availableAudioLangsChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x6(player))
            .launchIn(subscriptionScope)

        player.shouldRestartChannel.openSubscription().consumeAsFlow().conflate()
            .onEach(AdSupportedPlayerRegisterSubscriptionsClosure1x7(player))
            .launchIn(subscriptionScope)

    }
}
