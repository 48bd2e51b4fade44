package com.sky.core.player.sdk.addon.comScore.internal

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

/**
 * The comScore SDK's content metadata: the content type's code as media type, the labels as
 * custom labels.
 */
internal fun StreamingMetadata.toContentMetadata(contentType: ContentType): ContentMetadata =
    ContentMetadata.Builder()
        .mediaType(contentType.type)
        .customLabels(toNative())
        .build()

/**
 * The comScore SDK's advertisement metadata: the ad type's code as media type, the labels as
 * custom labels.
 */
internal fun StreamingMetadata.toAdvertisementMetadata(adType: AdType): AdvertisementMetadata =
    AdvertisementMetadata.Builder()
        .mediaType(adType.type)
        .customLabels(toNative())
        .build()
