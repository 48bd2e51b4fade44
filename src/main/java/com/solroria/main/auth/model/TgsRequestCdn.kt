/*
 * Holds a name and a URL, either of which may be null.
 */
package com.solroria.main.auth.model

data class TgsRequestCdn(val name: String?,
                         val url: String?)
