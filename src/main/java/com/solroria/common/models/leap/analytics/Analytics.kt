package com.solroria.common.models.leap.analytics

import com.solroria.common.models.leap.Team

/**
 * Every service block may be null and has no default, so all four must be passed explicitly, even
 * as null.
 */
data class Analytics(
        /**
         * Analytics information related to the Omniture service
         */
        val omniture: Omniture?,
        /**
         * Analytics information related to the Conviva service
         */
        val conviva: Conviva?,
        /**
         * Analytics information related to the Akamai service
         */
        val akamai: Akamai?,
        /**
         * Analytics information for sub teams.
         */
        val teams: List<Team>?
)
