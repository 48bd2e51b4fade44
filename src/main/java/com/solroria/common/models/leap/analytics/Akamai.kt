package com.solroria.common.models.leap.analytics

/**
 * Holds only an optional beacon XML URL; null means no URL was given.
 */
data class Akamai(
        /**
         * URL of the Akamai beacon XML.
         */
        val beaconXmlUrl: String?
)
