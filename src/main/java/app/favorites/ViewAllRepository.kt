/*
 * Fetches paged search results for the destinations "live-upcoming" and "replays" through one
 * Retrofit service built when the companion object is first used. Each public method picks an
 * index name from EnvConfig by destination and builds a filter string. It puts them with the page
 * and page size into a ViewAllRequestBody, launches the request on a coroutine and reports the
 * result through ViewAllCallback. Any other destination gives an empty index and an empty filter.
 */
package app.favorites

import app.config2.EnvConfig
import app.logging.Log2
import com.cylara.logic.model.viewall.ViewAllRequestBody
import com.cylara.logic.model.viewall.ViewAllResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import favorites.ViewAllApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ViewAllRepository {

    interface ViewAllCallback {
        fun onSuccess(response: ViewAllResponse)
        fun onError(exception: Exception)
    }

    companion object {

        /**
         * Has no initializer; it is set once, in the init block below.
         */
        private val viewAllService: ViewAllApi

        fun getViewAllService(): ViewAllApi = viewAllService

        private val loggingInterceptor = HttpLoggingInterceptor { message ->
            Log2.debug("ViewAllCommonViewModel", message)
        }.apply {
            // At NONE nothing is logged; a higher level sends each HTTP log line to Log2.debug.
            level = HttpLoggingInterceptor.Level.NONE
        }

        private val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        /**
         * Companion members initialize in textual order, so this block must stay below httpClient
         * or it would read an unset client.
         */
        init {
            // The base URL is read once, when the class loads; later EnvConfig changes do not
            // reach this service.
            val retrofit = Retrofit.Builder()
                .baseUrl(EnvConfig.getInstance().parkApiBaseUrl)
                // The response's generated adapters where they stand, else Kotlin reflection.
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .client(httpClient)
                .build()

            viewAllService = retrofit.create(ViewAllApi::class.java)
        }
    }

    /**
     * Start and end are inserted as-is, e.g. "replays", "100", "200" gives "event.startDate >=100
     * AND event.startDate <= 200 AND algoliaProperties.entityType:fullEventReplays".
     */
    private fun buildDateQuery(
        destination: String,
        localStartTimestamp: String,
        localEndTimestamp: String
    ): String = when (destination) {
        "live-upcoming" -> {
            "event.startDate >= $localStartTimestamp AND event.startDate <= $localEndTimestamp" +
                " AND algoliaProperties.entityType:singleLiveEvents"
        }
        "replays" -> {
            "event.startDate >=$localStartTimestamp AND event.startDate <= $localEndTimestamp" +
                " AND algoliaProperties.entityType:fullEventReplays"
        }
        else -> ""
    }

    /**
     * Gives the same entity-type clause as buildDateQuery, with no date range.
     */
    private fun buildEntityTypeFilter(destination: String): String = when (destination) {
        "live-upcoming" -> "algoliaProperties.entityType:singleLiveEvents"
        "replays" -> "algoliaProperties.entityType:fullEventReplays"
        else -> ""
    }

    // Index name queried by getaFilterResults for the destination
    private fun getPrimaryFilter(destination: String): String = when (destination) {
        "live-upcoming" -> EnvConfig.getInstance().algoliaAllDatesLiveIndex ?: ""
        "replays" -> EnvConfig.getInstance().algoliaAllDatesReplayIndex ?: ""
        else -> ""
    }

    // Index name queried by getViewAllResults for the destination
    private fun getSecondaryFilter(destination: String): String = when (destination) {
        "live-upcoming" -> EnvConfig.getInstance().algoliaAllLiveIndex ?: ""
        "replays" -> EnvConfig.getInstance().algoliaAllReplaysIndex ?: ""
        else -> ""
    }

    fun getViewAllResults(
        dateFilter: String,
        localStartTimestamp: String,
        localEndTimestamp: String,
        page: Int,
        pageSize: Int,
        callback: ViewAllCallback,
        destination: String
    ) {
        // This method uses the secondary index, getaFilterResults the primary one.
        val accountIndex = getSecondaryFilter(destination)

        // Only whether dateFilter is empty matters: empty gives the entity-type filter alone, and
        // any other text gives the date range from the two timestamps.
        val filterString = when {
            dateFilter == "" -> buildEntityTypeFilter(destination)
            else -> buildDateQuery(destination, localStartTimestamp, localEndTimestamp)
        }

        val requestBody = ViewAllRequestBody(
            hitsPerPage = pageSize,
            page = page,
            filters = filterString
        )

        // Each call starts a fresh scope that nothing cancels. The call suspends off the main thread
        // (Retrofit), and the callback runs on the main thread, where the view model sets its
        // LiveData.
        CoroutineScope(Dispatchers.Main).launch {
            // runCatching turns any failure of the suspended call, including Retrofit's
            // HttpException for a non-2xx reply, into the onFailure branch.
            runCatching {
                getViewAllService().fetchViewAll(accountIndex, requestBody)
            }.onSuccess { response ->
                callback.onSuccess(response)
            }.onFailure { error ->
                callback.onError(error as Exception)
            }
        }
    }

    /**
     * Always filters by entity type only, with no date range, and calls fetchViewAllRetry rather
     * than fetchViewAll.
     */
    fun getaFilterResults(
        callback: ViewAllCallback,
        destination: String,
        page: Int,
        pageSize: Int
    ) {
        val index = getPrimaryFilter(destination)
        val filterString = buildEntityTypeFilter(destination)

        val requestBody = ViewAllRequestBody(
            hitsPerPage = pageSize,
            page = page,
            filters = filterString
        )

        // Same unscoped Main launch as getViewAllResults, with results delivered to the callback
        // on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                getViewAllService().fetchViewAllRetry(index, requestBody)
            }.onSuccess { response ->
                callback.onSuccess(response)
            }.onFailure { error ->
                callback.onError(error as Exception)
            }
        }
    }
}
