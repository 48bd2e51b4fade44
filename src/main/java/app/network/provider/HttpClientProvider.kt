package app.network.provider

import okhttp3.OkHttpClient

/**
 * Provides an interface to pass around a pre-configured [OkHttpClient] object.
 */
interface HttpClientProvider {
    /** The pre-configured client */
    val httpClient: OkHttpClient
}
