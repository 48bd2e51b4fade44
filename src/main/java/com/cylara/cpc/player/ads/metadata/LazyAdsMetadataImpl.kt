/*
 * Fetches ads metadata lazily, at most once per stored outcome, and hands the outcome to any
 * number of waiters. Each get call runs fetchMetadata, which does nothing if a result is already
 * stored or a request is in flight. Otherwise it subscribes to the supplied Single on the given
 * scheduler with a timeout. The outcome is a success transformed by handleMetadata, or a failure,
 * and it goes into the one PendingResultImpl that every caller receives. Callbacks registered
 * there run at most once: right away if the result exists, or when setResult stores it.
 */
package com.cylara.cpc.player.ads.metadata

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.logging.Log2
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Implementation of the external metadata necessary to render ads.
 *
 * The implementation expects 2 delegates:
 * - [getMetadata], which creates the [AdsMetadata].
 * - [handleMetadata], which transforms the created [AdsMetadata] into the result.
 */
internal class LazyAdsMetadataImpl(
    internal val id: Int,
    private val getMetadata: () -> Single<AdsMetadata>,
    private val handleMetadata: (AdsMetadata) -> AdsMetadata
) : LazyAdsMetadata {

    /**
     * Set by the compareAndSet below and cleared in doFinally, so a request that ends without a
     * stored result, such as a disposed one, can be started again.
     */
    private val running: AtomicBoolean = AtomicBoolean()

    /**
     * Shared by every get call, so all callers observe the same request and result.
     */
    private val pendingResult = PendingResultImpl(id = this.id)

    init {
        Log2.debug(TAG, "<init> id: %s", this.id)
    }

    @SuppressLint("CheckResult")
    private fun fetchMetadata(
        runOn: Scheduler
    ) {
        when {
            this.pendingResult.hasResult() -> {
                Log2.trace(TAG, "[fetchMetadata] rejected (already has result): %s", this.id)
                return
            }
            // Only one of several racing callers flips false to true and proceeds; the others
            // return here.
            !this.running.compareAndSet(false, true) -> {
                Log2.trace(TAG, "[fetchMetadata] rejected (already running): %s", this.id)
                return
            }
            else -> Log2.debug(TAG, "[fetchMetadata] id: %s", this.id)
        }
        // Signal we are running until the request finishes
        this.running.set(true)

        val pendingResult = this.pendingResult

        // A timeout raises an error, so the failure branch stores Result.failure; after that
        // hasResult is true and later get calls do not refetch.
        val cancellation = getMetadata()
            .subscribeOn(runOn)
            .timeout(AD_REQUEST_TIMEOUT, TimeUnit.SECONDS, runOn)
            .doFinally { this.running.set(false) } // Signal we are not running
            .doOnSuccess { result -> Log2.debug(TAG, "[fetchMetadata] succeed[%s]: %s", this.id, result) }
            .doOnError { error -> Log2.info(TAG, "[fetchMetadata] failed[%s]: %s", this.id, error) }
            .subscribe(
                { pendingResult.setResult(Result.success(handleMetadata(it))) },
                { pendingResult.setResult(Result.failure(it)) }
            )
        // Kept so that disposing a subscription from PendingResult.await() can dispose this
        // request.
        pendingResult.setCancellation(cancellation = cancellation)
    }

    /**
     * Identity is the id alone, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is LazyAdsMetadataImpl -> this.id == other.id
            else -> false
        }
    }

    /*
     * Schedules the request for [AdsMetadata].
     * The call will be performed asynchronously if [fetchMetadata] has not been previously called.
     *
     * Will return a placeholder object that will be notified eventually.
     *
     * If the request succeeds, the entity returned by [getMetadata] will be transformed by
     * [LazyAdsMetadataImpl.handleMetadata].
     */
    override fun get(scheduler: Scheduler): PendingResult {
        val pendingResult = this.pendingResult
        this.fetchMetadata(runOn = scheduler)
        return pendingResult
    }

    override fun hashCode(): Int {
        return this.id
    }

    private class PendingResultImpl(private val id: Int) : PendingResult {

        /**
         * Non-null once the request has succeeded or failed; hasResult reads this.
         */
        private val cachedResult: AtomicReference<Result<AdsMetadata>> = AtomicReference()

        private val cancellation: AtomicReference<Disposable> = AtomicReference()

        /**
         * Guarded by synchronizing on the list itself.
         */
        private val pending: LinkedList<((Result<AdsMetadata>) -> Unit)> = LinkedList()

        private fun notifyResult() {
            val result = this.cachedResult.get()

            if (result == null) {
                Log2.verbose(TAG, "[notifyResult] rejected (result is null): %s; pending: %s", this.id, this.pending.size)
                return
            }

            Log2.verbose(TAG, "[notifyResult] id: %s, pending: %s, result: %s", this.id, this.pending.size, result)
            // Callbacks run while the lock is held and are removed after running, so none is
            // called twice even when await and setResult notify at the same time.
            synchronized(this.pending) {
                val iterator = this.pending.iterator()
                while (iterator.hasNext()) {
                    val callback = iterator.next()
                    Log2.verbose(TAG, "[notifyResult] id: %s, callback: %s", this.id, callback)
                    callback(result)
                    iterator.remove()
                }
            }
        }

        override fun await(callback: (Result<AdsMetadata>) -> Unit) {
            Log2.debug(TAG, "[await] id: %s, callback: %s", this.id, callback)
            synchronized(this.pending) {
                this.pending.add(callback)
            }
            // Handles registration after the result is stored: the callback then runs at once on
            // the caller's thread.
            this.notifyResult()
        }

        override fun await(): Single<Result<AdsMetadata>> {
            return Single.create { emitter ->
                await { result -> emitter.onSuccess(result) }
                // Disposes the shared fetch, not just this subscriber, so other waiters may never
                // receive a result.
                emitter.setCancellable { this@PendingResultImpl.cancellation.get()?.dispose() }
            }
        }

        fun hasResult(): Boolean {
            return this.cachedResult.get() != null
        }

        fun setCancellation(cancellation: Disposable) {
            this.cancellation.set(cancellation)
        }

        /**
         * Called from the subscribe callbacks, on the thread of the scheduler passed to get.
         */
        fun setResult(result: Result<AdsMetadata>) {
            Log2.warn(TAG, "[setResult] result[%s]: %s", this.id, result)
            this.cachedResult.set(result)
            this.notifyResult()
        }
    }

    private companion object {

        /**
         * Seconds, as passed with TimeUnit.SECONDS to timeout.
         */
        private const val AD_REQUEST_TIMEOUT = 10L
        private const val TAG = "LazyAdsMetadata"
    }
}
