/*
 * Defines how playlist bodies are intercepted, and how state is cleared and disposed.
 */
package com.solroria.main.parser

import java.io.InputStream

/**
 * Interceptor for playlists
 */
interface PlaylistInterceptor {
    fun dispose()

    fun interceptManifest(body: InputStream)

    fun clearState()
}
