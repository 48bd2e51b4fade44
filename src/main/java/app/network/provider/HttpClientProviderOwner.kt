/*
 * Marks a type that exposes an HttpClientProvider through clientProvider.
 */
package app.network.provider

interface HttpClientProviderOwner {
    val clientProvider: HttpClientProvider
}
