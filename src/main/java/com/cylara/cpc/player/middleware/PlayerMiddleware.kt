package com.cylara.cpc.player.middleware

/**
 * A player event filter that sits between the player and its listeners (the load error tracker,
 * the predicate, state and duplicate error filters, the event logger).
 */
interface PlayerMiddleware
