/*
 * Keeps, per video URL, a JSON record in SharedPreferences of ad ids already viewed plus the time
 * it was saved, and reports whether a record is still unexpired. newState copies the current ad,
 * the resolved ad cues and the active video source out of the app state into lateinit fields.
 * saveStreamData and breakCompleted read those fields, so newState must have supplied each one
 * first. saveStreamData adds ids to the in-memory set and then merges them with the stored record.
 * updateResource checks the stored record for a resource's first primary CDN URL, and an
 * ad-break-complete event deletes the record for the active source.
 */
package com.solroria.main.components

import android.content.Context
import android.content.SharedPreferences
import com.solroria.common.ApiResult
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.Resource
import com.solroria.common.models.VodResource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.OutboundBus
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.events.AdBreakCompleteEvent
import com.solroria.main.model.CacheUserModel
import com.solroria.main.redux.state.AppState
import com.solroria.main.util.DisposableUtils
import com.solroria.videoadvertising.vast.models.VastAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class UserStateCache(
    val context: Context,
    private val jsonConverter: JsonConverter
) : StoreSubscriber<AppState>, Disposable {

    /**
     * Prefix of every SharedPreferences key; the full key is this prefix directly followed by the
     * source URL.
     */
    private val ALREADYVIEWEDIDS = "alreadyViewedIds"
    /**
     * Set that saveStreamData keeps adding to across calls; it is never cleared here, and it is
     * written whole to whatever URL is being saved.
     */
    private var ids: Set<String> = emptySet()
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.solroria.main", Context.MODE_PRIVATE) // SharedPrefs
    private val compositeDisposable = CompositeDisposable()

    private lateinit var currentAd: VastAd
    private lateinit var resolvedAdCues: List<ResolvedAdCue>
    private lateinit var activeVideoSource: VideoSource

    init {
        // Clear the cached data for the active source when an ad break completes
        compositeDisposable.add(
            OutboundBus.outboundBus
                .observe(AdBreakCompleteEvent::class.java, this)
                .subscribe(Consumer {
                    // Runs on each AdBreakCompleteEvent and reads activeVideoSource, so newState
                    // must have set it before any break completes.
                    breakCompleted()
                })
        )
    }

    private fun breakCompleted() {
        val sourceUrl = activeVideoSource.sourceUrl
        removeCachedData(ALREADYVIEWEDIDS+sourceUrl)
    }

    /**
     * Removing cached data from SharedPrefs for a sourceUrl
     * @param prefsKey - contains the dynamic keyField and dynamic sourceUrl
     */
    private fun removeCachedData(prefsKey: String) {
        // Deleting the key makes the next getVmapFromCached call see an empty string and return
        // false.
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.remove(prefsKey)
        editor.apply()
    }

    override fun dispose() {
        DisposableUtils.dispose(compositeDisposable)
    }

    /**
     * Checks whether cached data for a video exists in SharedPrefs and is not expired;
     * expired data is removed
     * @param maxCachedVideoDuration duration for which the cached data stays valid
     * @param sourceURL video URL
     */
    private suspend fun getVmapFromCached(maxCachedVideoDuration: Int, sourceURL: String): Boolean {
        try {
            if (maxCachedVideoDuration <= 0) {
                return false
            }
            if (sourceURL.trim().isEmpty()) {
                return false
            }

            // A missing key yields the empty default, which is treated the same as a blank stored
            // value.
            val ids = prefs.getString(ALREADYVIEWEDIDS+sourceURL, "")
            if(ids?.trim().isNullOrEmpty()){
                return false
            }
            if (ids?.isNotEmpty()== true) {
                val result = jsonConverter.convert(CacheUserModel::class, ids)
                if (result is ApiResult.Success) {
                    // A successful parse that is not a CacheUserModel also counts as no cache.
                    val userModel: CacheUserModel = (result.value) as? CacheUserModel ?: return false
                    val isNotExpired = userModel.isNotExpired(maxCachedVideoDuration)
                    if (!isNotExpired){
                        // An expired record is deleted so later checks fail fast on the empty key.
                        removeCachedData(ALREADYVIEWEDIDS+sourceURL)
                    }
                    return isNotExpired
                }
            }
            return false
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }


    /**
     * Saving All ad required data in SharedPrefs for Caching
     * @param alreadyViewedIds ids of the ads already viewed for this video
     */
    private suspend fun saveAssetData(alreadyViewedIds: Set<String>, sourceURL: String) {
        if(sourceURL.trim().isEmpty()){
            return
        }
        val editor: SharedPreferences.Editor = prefs.edit()
        var ids: Set<String> = alreadyViewedIds
        // Previously stored ids for this URL are merged in, so repeated saves accumulate rather
        // than replace.
        val exsitVideoIds = prefs.getString(ALREADYVIEWEDIDS+sourceURL, "")
        if(!exsitVideoIds.isNullOrEmpty()){
            val cacheUserModel = jsonConverter.convert(CacheUserModel::class, exsitVideoIds)
            when (cacheUserModel){
                is ApiResult.Failure -> Timber.e(cacheUserModel.error,"Failed to get JSON of CachedData from SharedPrefs")
                is ApiResult.Success -> {
                    ids = (ids union cacheUserModel.value.alreadyViewedIds)
                }
                ApiResult.Empty -> {}
            }
        }
        // The timestamp is reset to now on every save, so expiry is measured from the latest save,
        // not the first.
        val userModel = CacheUserModel(
            System.currentTimeMillis(),
            ids
        )
        // store whole asset data as a single Json string
        editor.putString(ALREADYVIEWEDIDS+sourceURL, jsonConverter.unwrapJson(CacheUserModel::class, userModel))
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    suspend fun saveStreamData(
        isPlayingAd: Boolean
    ) {
        if (isPlayingAd) {
            val currentAdId = currentAd.id
            val resolvedAdCues = resolvedAdCues
            val activeVideoSource = activeVideoSource
            // A null URL becomes empty, which makes saveAssetData return without writing.
            val sourceUrl = activeVideoSource.sourceUrl ?: ""
            val sequence = currentAd.sequence
            var vastAdData: Array<VastAd> = emptyArray()
            var bFound = false
            // Finds the first ad break whose VAST ads contain the current ad id, compared
            // case-insensitively, and keeps that break's whole ad array.
            resolvedAdCues.forEach {
                if (!bFound) {
                    val adBreak = it.vmapAdBreak
                    val vastAd = adBreak.adSource?.vastAdData?.ads ?: emptyArray()
                    vastAd.forEach { it2 ->
                        if (!bFound) {
                            if (it2.id.equals(currentAdId, true)) {
                                bFound = true
                                vastAdData = vastAd
                            }
                        }
                    }
                }
            }
            if (vastAdData.isNotEmpty()) {
                val ads = mutableListOf<VastAd>()
                vastAdData.forEach {
                    // Keeps the ads that come before the current one in its pod, with a null
                    // sequence counted as 0; if the current sequence is 3, ads with sequences 1
                    // and 2 are kept and 3 is not.
                    if ((it.sequence ?: 0) < (sequence ?: 0)) {
                        ads.add(it)
                    }
                }
                val map = ads.map { it.id }
                ids = ids union map
            }
            // Saves even when no matching break was found, writing the existing set with a fresh
            // timestamp.
            saveAssetData(
                ids,
                sourceUrl
            )
        }
    }

    /**
     * Marks whether valid cached data exists for the first primary CDN source of the resource
     * @param resource
     */
    suspend fun updateResource(
        resource: Resource
    ): Resource {
        if (resource !is VodResource) {
            return resource
        }
        // If any link from the first video source down to its first primary CDN URL is missing or
        // blank, the resource is returned untouched and vmapCached keeps its old value.
        val primarySource = resource.leapConfig.videoSources.firstOrNull() ?: return resource
        val sources = primarySource.cdnSources ?: return resource
        val primary = sources.primary ?: return resource
        val videoSource = primary.firstOrNull() ?: return resource
        var sourceUrl = videoSource.sourceUrl ?: return resource
        sourceUrl = sourceUrl.trim()
        if (sourceUrl.isEmpty()) {
            return resource
        }
        val useCachedVmapTimerDuration = resource.useCachedVmapTimerDuration
        val vmapFromCache = getVmapFromCached(useCachedVmapTimerDuration, sourceUrl)
        // Mutates the passed resource and returns the same instance.
        resource.vmapCached = vmapFromCache
        return resource
    }

    /**
     * Only non-null values overwrite the fields, so a null in the new state leaves the previous
     * ad, cues or source in place.
     */
    override fun newState(state: AppState) {
        state.adState?.let { adState ->
            adState.currentAd?.let {
                currentAd = it
            }
            adState.resolvedAdCues?.let {
                resolvedAdCues = it
            }
        }
        state.controllerState?.let {
            it.activeVideoSource?.let { videoSource ->
                activeVideoSource = videoSource
            }
        }
    }


}
