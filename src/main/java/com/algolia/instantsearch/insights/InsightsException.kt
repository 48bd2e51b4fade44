/*
 * Sealed set of internal exceptions, each with a fixed message naming the setup step required
 * first.
 */
package com.algolia.instantsearch.insights

internal sealed class InsightsException(override val message: String) : Exception(message) {

    class IndexNotRegistered :
        InsightsException("You need to call Insights.register before Insights.shared")

    class NoUserToken : InsightsException("You need to set Insights.userToken first.")
}
