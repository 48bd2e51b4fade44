/*
 * Keeps process-wide prefetch state: an LRU cache of media item and manifest pairs keyed by
 * request arguments, a synchronized set of item ids in flight, and a subject that publishes
 * prefetch outcomes. init must run once before anything that reads playerConfig, because that
 * field is lateinit. Callers can test isFetching and then use waitPrefetchEventWith to receive the
 * outcome for one item id.
 */
package com.cylara.cpc.core.prefetch

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.LruCache
import app.logging.Log2
import com.cylara.cpc.core.config.CPCConfig
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.module.ModuleManager
import com.cylara.cpc.player.cloudpath.ManifestObject
import java.util.Collections
import java.util.Hashtable
import subjects.ClickEventSubject
import io.reactivex.Observable
import io.reactivex.Single

@SuppressLint("StaticFieldLeak")
object PreFetchManager {
    private const val TAG = "PreFetchManager"

    private const val TIMEOUT = 30L

    private var cache: LruCache<PrefetchRequestArgs, CachedObject>? = null
    private var context: Context? = null
    private lateinit var playerConfig: CPCConfig
    private var moduleManager: ModuleManager? = null
    private var playerVersion: String? = null

    private val queue = HashSet<String>()
    /**
     * The synchronized wrapper locks on itself, so isFetching's synchronized block uses the same
     * lock as the set's own methods.
     */
    private val requestQueue: MutableSet<String> = Collections.synchronizedSet(queue)
    /**
     * One second applies until init replaces it with the flag value.
     */
    private var cacheExpirationTime: Long = 1_000L

    /**
     * Volatile so threads that read the flag outside the synchronized init still see the update.
     */
    @Volatile
    var isInitialised = false

    private val internalPreFetchEvents = ClickEventSubject.create<PreFetchEvent>()
    /**
     * Exposed as a plain Observable so outside code can subscribe but cannot emit.
     */
    val prefetchEvents: Observable<PreFetchEvent> = internalPreFetchEvents

    data class CachedObject(
        val mediaItem: CPMediaItem,
        val manifest: ManifestObject,
        val timestamp: Long = SystemClock.elapsedRealtime()
    ) {

        /**
         * The age must be strictly greater than the limit: with a 1000 ms limit and a timestamp of
         * 5000, the entry is still valid at 6000 and expired at 6001.
         */
        fun isExpired(): Boolean = SystemClock.elapsedRealtime() - timestamp > cacheExpirationTime

    }

    class PreFetchEvent private constructor(
        val args: PrefetchRequestArgs,
        val manifest: ManifestObject? = null,
        val error: Throwable? = null
    ) {

        /**
         * Error events always carry a null manifest, so this flag separates the two factories.
         */
        val isSuccess: Boolean = manifest != null

        companion object {
            fun success(args: PrefetchRequestArgs, manifest: ManifestObject) =
                PreFetchEvent(args, manifest)

            fun error(args: PrefetchRequestArgs, throwable: Throwable) =
                PreFetchEvent(args, null, throwable)

        }

    }

    /**
     * As a data class, its equality covers all nine fields, so requests that differ only in rating
     * or zip are separate cache keys.
     */
    data class PrefetchRequestArgs(
        val itemId: String,
        val channelId: String,
        val externalAdId: String,
        val isFree: Boolean,
        val externalUrl: String? = null,
        val mpxAccountId: String? = null,
        val serviceZip: String? = null,
        val rating: String? = null,
        val subRating: String? = null
    ) {

        /**
         * Needs init first because it reads playerConfig. serviceZip is added only when present,
         * since a Hashtable rejects null values.
         */
        fun toAccessData(playerVersion: String): Hashtable<String, Any> {
            val hashtable = Hashtable<String, Any>()
            hashtable["playerVersion"] = playerVersion
            // Falls back to the channel's VOD account when no account id was given
            hashtable["mpxAccountID"] =
                mpxAccountId ?: playerConfig.getChannelById(channelId).vod?.mpxAccountId ?: ""
            serviceZip?.let { hashtable["serviceZip"] = it }
            return hashtable
        }

    }

    private fun getCachedObject(itemId: String): CachedObject? = null

    fun fetchManifest(args: PrefetchRequestArgs) {
    }

    /**
     * Synchronized together with the flag, so a repeat call is a no-op and the first call's
     * arguments win.
     */
    @Synchronized
    fun init(context: Context, playerVersion: String, playerConfig: CPCConfig) {
        if (isInitialised) {
            Log2.trace(TAG, "[init] rejected (already initialized)")
            return
        }
        Log2.warn(TAG, "[init] playerVersion: %s, playerConfig: %s",playerVersion, playerConfig)
        // Stores the application context so the singleton does not keep the caller's context.
        this.context = context.applicationContext
        this.playerVersion = playerVersion
        this.playerConfig = playerConfig
        // The flag is in seconds; for example, 30 becomes 30000 ms.
        this.cacheExpirationTime = LaunchDarklyManager.prefetchCacheExpiryInSeconds * 1000L
        this.moduleManager = ModuleManager(playerConfig.modules)
        isInitialised = true
        cache = LruCache<PrefetchRequestArgs, CachedObject>(
            LaunchDarklyManager.prefetchCacheCapacity
        )
    }

    fun isFetching(itemId: String): Boolean {
        synchronized(requestQueue) {
            val contains = requestQueue.contains(itemId)
            Log2.debug(TAG, "[isFetching] %s -> %s", itemId, contains)
            return contains
        }
    }

    /**
     * The Single succeeds with the first event whose itemId matches. It fails with
     * NoSuchElementException if the stream completes before any event matches.
     */
    fun waitPrefetchEventWith(eventId: String): Single<PreFetchEvent> =
        prefetchEvents.filter { it.args.itemId == eventId }.take(1L).singleOrError()

    fun getCachedManifest(itemId: String): ManifestObject? {
        Log2.debug(TAG, "[getCachedManifest] itemId: %s",itemId)
        return getCachedObject(itemId)?.manifest
    }

    fun getCachedMediaItem(itemId: String): CPMediaItem? {
        Log2.debug(TAG, "[getCachedMediaItem] itemId: %s",itemId)
        return getCachedObject(itemId)?.mediaItem
    }
}
