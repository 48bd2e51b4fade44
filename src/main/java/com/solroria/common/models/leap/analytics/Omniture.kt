package com.solroria.common.models.leap.analytics

/**
 * All seven fields are nullable but have no defaults, so every one must be passed. trackingServer
 * and trackingServerSecure are separate values, so SSL and plain tracking may use different
 * domains.
 */
data class Omniture(
        /**
         * Account identifier for which to track data.
         */
        val accountId: String?,
        /**
         * Character Set of your reports.
         */
        val charSet: String?,
        /**
         * Visitor namespace value for your account.
         */
        val visitorNamespace: String?,
        /**
         * The domain used to track clicks.
         */
        val trackingServer: String?,
        /**
         * The domain used to track clicks when the page is served over SSL.
         */
        val trackingServerSecure: String?,
        /**
         * Account sub-type value.
         */
        val dc: String?,
        /**
         * Player name to be used in omniture.
         */
        val playerName: String?
)
