/*
 * Bridges the addon to the comScore SDK. initialise must run first: it attaches persistent labels
 * to the publisher's existing client, or registers and starts one. It then creates the
 * StreamingAnalytics session that every track and metadata method uses. Before initialise those
 * methods do nothing, since streamingAnalytics is null. trackStop ends the session and clears the
 * publisher's persistent labels.
 */
package com.sky.core.player.sdk.addon.comScore.internal

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.StreamingAnalytics
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.sdk.addon.comScore.ComScoreConfiguration
import com.sky.core.player.sdk.addon.comScore.metadata.PersistentMetadata
import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

internal class ComScoreWrapperImpl(
    val configuration: ComScoreConfiguration,
    val deviceContext: DeviceContext
) : ComScoreWrapper {

    private var streamingAnalytics: StreamingAnalytics? = null

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun initialise(persistentMetadata: PersistentMetadata) {
      // When no publisher configuration exists, the run block is skipped and this local, which
      // shadows the property, stays null.
      val configuration= getPublisherConfiguration()?.run {
            addPersistentLabels(persistentMetadata.toNative())
        }
      if (configuration == null)
          startComScoreAnalytics(persistentMetadata)

        // Each call creates a new session that replaces any earlier one, so after repeated
        // initialise calls only the latest session receives events.
        streamingAnalytics = StreamingAnalytics().apply {
            createPlaybackSession()
        }
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun setAdMetadata(streamingMetadata: StreamingMetadata, adType: AdType) {
        streamingAnalytics?.setMetadata(streamingMetadata.toAdvertisementMetadata(adType))
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun setContentMetdata(streamingMetadata: StreamingMetadata, contentType: ContentType) {
        streamingAnalytics?.setMetadata(streamingMetadata.toContentMetadata(contentType))
    }

    /**
     * Sends the same notifyPlay call as trackPlay.
     */
    override fun trackAdvertStart() {
        streamingAnalytics?.notifyPlay()
    }

    override fun trackPause() {
        streamingAnalytics?.notifyPause()
    }

    override fun trackPlay() {
        streamingAnalytics?.notifyPlay()
    }

    override fun trackSeekStart() {
        streamingAnalytics?.notifySeekStart()
    }

    override fun trackStop() {
        streamingAnalytics?.notifyEnd()
        // Clearing the labels after notifyEnd leaves the publisher client in place, so the next
        // initialise takes the add-labels path with fresh labels.
        removeAllPersistentLabels()
    }

    private fun getPublisherConfiguration(): PublisherConfiguration? {
        val configuration = Analytics.getConfiguration()
        return configuration?.getPublisherConfiguration(this.configuration.publisherId)
    }

    private fun removeAllPersistentLabels() = getPublisherConfiguration()?.removeAllPersistentLabels()

    private fun startComScoreAnalytics(metadata: PersistentMetadata) {
        PublisherConfiguration.Builder()
            .publisherId(configuration.publisherId)
            .persistentLabels(metadata.toNative())
            .secureTransmission(true)
            .build()
            .apply {
                Analytics.getConfiguration().run {
                    addClient(this@apply)
                    setApplicationName(deviceContext.applicationName)
                    setApplicationVersion(configuration.appVersion)
                    // usage properties auto update mode value expected by the comScore SDK
                    setUsagePropertiesAutoUpdateMode(20500)
                }
                // Requires deviceContext to be a DeviceContextImpl, whose context is passed to
                // Analytics.start; any other DeviceContext throws ClassCastException here.
                Analytics.start((this@ComScoreWrapperImpl.deviceContext as DeviceContextImpl).context)
            }
    }
}
