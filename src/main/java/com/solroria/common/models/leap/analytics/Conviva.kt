package com.solroria.common.models.leap.analytics

/**
 * Every field defaults to null, so Conviva() with no arguments is valid and callers can set only
 * the names they need.
 */
data class Conviva (
        /**
         * Service url.
         */
        val serviceURL: String? = null,
        /**
         * Client identifier.
         */
        val clientID: String? = null,
        /**
         * Enforced player name.
         */
        val playerName: String? = null,
        /**
         * Enforced pip name.
         */
        val pipName: String? = null,
        /**
         * Enforced main content name.
         */
        val mainName: String? = null,
        /**
         * Enforced vod content name.
         */
        val vodName: String? = null,
        /**
         * Enforced cdn content name.
         */
        val cdnName: String? = null
)
