/*
 * Declares a sealed type whose subclasses each supply five analytics settings objects, a channel
 * id and an origin.
 */
package com.cylara.cpc.core.model

/**
 * Being sealed, its subclasses are fixed at compile time, so a when over it needs no else branch.
 */
sealed class PrineNixData {

    abstract val adobe: PlayerAdobeAnalytics
    abstract val comscore: PlayerComscoreAnalytics
    abstract val conviva: PlayerConvivaAnalytics
    abstract val nielsen: PlayerNielsenAnalytics
    abstract val mParticle: PlayerMParticleAnalytics
    abstract val channelId: String
    abstract val origin: PrineNix
}
