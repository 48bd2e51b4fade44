/*
 * Request payload carrying page size, page index and filter text.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewAllRequestBody(
    val hitsPerPage: Int,
    val page: Int,
    val filters: String,
)
