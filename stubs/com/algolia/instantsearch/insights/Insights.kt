// Stand-in for Algolia's InstantSearch Insights client (com.algolia:instantsearch-insights-android), which the
// registry does not serve: the search click/conversion event client of one index. It keeps its registration and
// the user token in memory and sends nothing.
package com.algolia.instantsearch.insights

import android.content.Context

class Insights private constructor(
    val appId: String,
    val apiKey: String,
    val indexName: String,
    val configuration: Configuration
) {
    /**
     * The user the events are reported for; starts as the configuration's default token.
     */
    var userToken: String? = configuration.defaultUserToken
        private set

    fun setUserId(userId: String?) {
        userToken = userId
    }

    class Configuration(
        val connectTimeoutInMilliseconds: Int,
        val readTimeoutInMilliseconds: Int,
        val defaultUserToken: String? = null
    )

    companion object {
        @JvmStatic
        fun register(
            context: Context?,
            appId: String,
            apiKey: String,
            indexName: String,
            configuration: Configuration
        ): Insights = Insights(appId, apiKey, indexName, configuration)
    }
}
