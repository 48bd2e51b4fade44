/*
 * Runs URLEncoder.encode on the IO dispatcher so callers suspend instead of blocking their own
 * thread.
 */
package com.solroria.videoadvertising.common.extensions

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun URLEncoder.suspendEncode(value: String?, encoding: String?) = withContext(Dispatchers.IO) {
    URLEncoder.encode(value, encoding)
}
