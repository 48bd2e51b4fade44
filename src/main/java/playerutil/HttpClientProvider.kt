package playerutil

import okhttp3.OkHttpClient

/**
 * The process's HTTP client for the parts the system creates outside the SDK's injector (the download
 * service); written from its caller: one client, made on first use.
 */
object HttpClientProvider {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    fun get(): OkHttpClient = client
}
