/*
 * Passes each successful stream BffResponse to VodRepositoryImpl.sendPageAnalytics and keeps no
 * state of its own.
 */
package app.vod3

import com.cylara.data.model.api.bff.BffResponse

internal class StreamSuccessHandler(private val repository: VodRepositoryImpl) : (BffResponse) -> Unit {
    override fun invoke(response: BffResponse) {
        repository.sendPageAnalytics(response)
    }
}
