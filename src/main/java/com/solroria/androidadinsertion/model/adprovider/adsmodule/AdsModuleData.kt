package com.solroria.androidadinsertion.model.adprovider.adsmodule

/**
 * Key-values that the ads module adds to ad requests.
 */
data class AdsModuleData(
    val keyValues: Map<String, String> = mapOf()
)
