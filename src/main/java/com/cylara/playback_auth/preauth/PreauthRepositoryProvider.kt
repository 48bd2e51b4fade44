/*
 * Builds a geo repository. Each call creates a new OkHttpClient whose logging interceptor runs at
 * level BODY and writes through logMessage to Log2.verbose. The local Environment is then mapped
 * to the geo service's own environment.
 */
package com.cylara.playback_auth.preauth

import com.cylara.geo.domain.GeoRepository
import com.cylara.geo.service.GeoServiceProvider
import com.cylara.geo.service.okhttp.LoggingInterceptor
import app.logging.Log2
import okhttp3.OkHttpClient

class PreauthRepositoryProvider {
    fun createGeoRepository(environment: Environment, key: String): GeoRepository {
        val client = createHttpClient()

        val serviceProvider = GeoServiceProvider(client, key)
        // This when covers every subclass of the sealed Environment, so adding a subclass breaks
        // compilation here until it is mapped.
        val serviceEnvironment = when (environment) {
            Environment.Prod -> GeoServiceProvider.Environment.ProductionEnvironment
            Environment.Stage -> GeoServiceProvider.Environment.StagingEnvironment
        }
        return serviceProvider.createRepository(serviceEnvironment)
    }

    private fun createHttpClient(): OkHttpClient {
        val logger = LoggingInterceptor(::logMessage).setLevel(LoggingInterceptor.Level.BODY)
        return OkHttpClient.Builder().a(logger).build()
    }

    private fun logMessage(s: String) {
        Log2.verbose("PreAuthRepositoryProvider", s)
    }
}
