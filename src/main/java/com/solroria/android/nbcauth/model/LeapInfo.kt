/*
 * Value that LeapResolver builds, holding the stream URL, auth type, pid and resource id.
 */
package com.solroria.android.nbcauth.model

internal class LeapInfo(val sourceUrl: String, val authType: AuthType, val pid: String, val resourceId: String)
