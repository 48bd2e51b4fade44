/*
 * Holds an optional name, URL and update interval as strings, each defaulting to null.
 */
package com.solroria.common.models.leap

data class DataSource(
    val name : String? = null,
    val url: String? = null,
    val updateInterval: String? = null
)
