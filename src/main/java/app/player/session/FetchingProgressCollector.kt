package app.player.session

import com.sky.core.player.sdk.addon.AddonManager

/**
 * Runs [onFetching] whenever the ads fetch reports that it is still fetching
 */
internal class FetchingProgressCollector(
    private val onFetching: () -> Unit,
) : suspend (AddonManager.AdsFetchProgress) -> Unit {
    /**
     * Any other progress value is ignored, so the callback may run many times or never for one
     * fetch.
     */
    override suspend fun invoke(progress: AddonManager.AdsFetchProgress) {
        if (progress is AddonManager.AdsFetchProgress.Fetching) {
            onFetching()
        }
    }
}
