package com.comcast.helio.source.datasource

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient

/**
 * Builder for the interface which is defining a [DataSource] [Factory] that reads from an HTTP URI.
 *
 */
class HttpDataSourceFactoryBuilder(
    private val client: OkHttpClient,
    private val userAgent: String,
    private val bandwidthMeter: TransferListener?
) {
    /**
     * A null listener is passed through unchanged, so transfers then go unreported.
     */
    fun build(): HttpDataSource.Factory =
        OkHttpDataSource.Factory(client)
            .setUserAgent(userAgent)
            .setTransferListener(bandwidthMeter)
}
