/*
 * Contract for objects that expose a playback source URL and a user token.
 */
package com.solroria.android.nbcauth.model

interface AuthPayload {
    fun getSourceUrl(): String
    fun getUserToken(): String
}
