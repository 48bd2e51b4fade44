/*
 * Fetches ad metadata over HTTP through a Retrofit proxy that uses RxJava 2 call adapters and Gson
 * parsing. The Single variant checks the path segments, runs the request on the I/O scheduler,
 * logs the outcome and turns any error into a default-constructed AdsMetadata. The callback
 * variant subscribes to that Single and delivers on the caller's scheduler.
 */
package com.cylara.cpc.player.ads.metadata

import retrofit2.Retrofit
import android.annotation.SuppressLint
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.cylara.cpc.cloudpathshared.CloudpathShared
import app.logging.Log2
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.OkHttpClient

internal class AdMetadataServiceImpl(okHttpClient: OkHttpClient, private val ioScheduler: Scheduler) : AdMetadataService {
    /**
     * The base URL is read from CloudpathShared once, when this instance is built.
     */
    private val delegate: AdMetadataServiceInternal = Retrofit.Builder()
        .baseUrl(CloudpathShared.adAdmBaseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AdMetadataServiceInternal::class.java)

    /**
     * The returned Disposable is discarded, which is why the lint warning is suppressed. Because
     * the Single maps errors to a default value, block gets either the response or that default.
     */
    @SuppressLint("CheckResult")
    override fun getAdMetadata(tag: String, adUnitId: String, creativeRenditionId: String, currentTag: String, scheduler: Scheduler, block: (AdsMetadata) -> Unit) {
        getAdMetadata(tag, adUnitId, creativeRenditionId, currentTag)
            .observeOn(scheduler)
            .subscribe(block)
    }

    override fun getAdMetadata(tag: String, adUnitId: String, creativeRenditionId: String, currentTag: String): Single<AdsMetadata> {
        // andThen subscribes to the Retrofit Single only after validation completes. For example,
        // an empty currentTag makes no HTTP call, and block gets AdsMetadata().
        return validate(adUnitId, creativeRenditionId, currentTag)
            .andThen(delegate.getAdMetadata(adUnitId, creativeRenditionId, currentTag))
            .doOnSubscribe { Log2.debug(TAG, "[getAdMetadata] #%s; adUnitId: %s, creativeRenditionId: %s, currentTag: %s", tag, adUnitId, creativeRenditionId, currentTag) }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .doOnSuccess { Log2.verbose(TAG, "[getAdMetadata] #%s; succeed: %s", tag, it) }
            .doOnError { Log2.info(TAG, "[getAdMetadata] #%s; failed: %s", tag, it) }
            .onErrorReturn { AdsMetadata() }
    }

    // Fails when any of the request path segments is empty
    private fun validate(adUnitId: String, creativeRenditionId: String, currentTag: String): Completable {
        return Completable.fromAction {
            if (adUnitId.isEmpty() || creativeRenditionId.isEmpty() || currentTag.isEmpty())
                // The message holds all three values so the failure log shows which one was empty.
                throw IllegalArgumentException("adUnitId: $adUnitId, creativeRenditionId: $creativeRenditionId, currentTag=$currentTag")
        }
    }

    companion object {
        /**
         * Log tag for every Log2 call in this class.
         */
        private const val TAG = "AdMetadataService"
    }
}
