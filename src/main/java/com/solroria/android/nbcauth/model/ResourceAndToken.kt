/*
 * Pairs a token that cannot be null with a resource that may be null.
 */
package com.solroria.android.nbcauth.model

class ResourceAndToken (
    val token: String,
    val resource: String?
)
