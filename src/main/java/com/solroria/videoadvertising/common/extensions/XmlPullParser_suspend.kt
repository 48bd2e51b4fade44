/*
 * Suspending wrappers that move blocking XmlPullParser calls onto the IO dispatcher, because next
 * and nextTag may read from the parser's input stream.
 */
package com.solroria.videoadvertising.common.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

suspend fun XmlPullParser.suspendNext() = withContext(Dispatchers.IO) {
    next()
}

suspend fun XmlPullParser.suspendNextTag() = withContext(Dispatchers.IO) {
    nextTag()
}

/**
 * Throws XmlPullParserException when the current event mismatches; a null namespace or name skips
 * that check.
 */
suspend fun XmlPullParser.suspendRequire(type: Int, namespace: String?, name: String?) = withContext(Dispatchers.IO) {
    require(type, namespace, name)
}
