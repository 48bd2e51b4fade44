/*
 * Builds a GeoDataSource client for the chosen environment, mapping Prod to the server's
 * Production and Stage to Staging, using the given key and a new OkHttpClient on every call.
 */
package app.preauth

import app.logging.Log2
import geo.live.GeoLiveClientFactory
import geo.live.GeoLiveClientFactory.Environment as ServerEnvironment
import geo.source.GeoDataSource
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class PreAuthRepositoryProvider {

    fun createRepository(environment: Environment, key: String): GeoDataSource {
        val env = when (environment) {
            Environment.ProdEnvironment -> ServerEnvironment.Production
            Environment.StageEnvironment -> ServerEnvironment.Staging
        }
        val factory = GeoLiveClientFactory(createHttpClient(), key)

        return factory.createClient(env)
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor({ s -> Log2.verbose("PreAuthRepositoryProvider", s) })
        // BODY level passes full request and response headers and bodies to Log2 at verbose level.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return builder.addInterceptor(logging).build()
    }

}
