/*
 * Receives every error ConvivaApi reports, along with its fatal flag.
 */
package com.solroria.adinsertion.analytics

interface AnalyticsStateListener {
    fun onError(errorMessage: String, isFatal: Boolean)
}
