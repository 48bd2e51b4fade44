/*
 * Token and resource pair in which either may be null; PianoAuthOperations emits it with the
 * authorized string and its resourceId.
 */
package com.solroria.android.nbcauth.model

class TokenAndResource(val token: String?, val resource: String?)
