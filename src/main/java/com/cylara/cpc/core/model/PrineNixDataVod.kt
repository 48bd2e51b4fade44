package com.cylara.cpc.core.model

/**
 * Immutable VOD variant of PrineNixData that bundles the origin data with one record per
 * vendor and a channel id. None of the properties is nullable, so every vendor record must exist
 * before construction. Equality and copy compare and rebuild all seven fields.
 */
data class PrineNixDataVod
/**
 * Creates new class
 *
 * @param origin The origin analytics data
 * @param adobe Adobe vendor analytics data
 * @param comscore Comscore vendor analytics data
 * @param conviva Conviva vendor analytics data
 * @param nielsen Nielsen vendor analytics data
 */
constructor(
        override val origin: PrineNix,
        /**
         * Gets Adobe analytics data specific to VOD asset
         */
        override val adobe: PlayerAdobeAnalytics,
        /**
         * Gets Comscore analytics data specific to VOD asset
         */
        override val comscore: PlayerComscoreAnalytics,
        /**
         * Gets Conviva analytics data specific to VOD asset
         */
        override val conviva: PlayerConvivaAnalytics,
        /**
         * Gets Nielsen analytics data specific to VOD asset
         */
        override val nielsen: PlayerNielsenAnalytics,
        /**
         * Gets MParticle analytics data specific to VOD asset
         */
        override val mParticle: PlayerMParticleAnalytics,
        override val channelId: String) : PrineNixData()
