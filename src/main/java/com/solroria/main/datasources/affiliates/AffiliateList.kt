package com.solroria.main.datasources.affiliates

/**
 * The affiliates data source's reply.
 */
data class AffiliateList(
    val affiliates: List<Affiliate> = listOf()
)
