/*
 * Defines how one kind of ad extension, typed by T, is built from either of two ad models.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import com.cylara.cpc.player.ads.AdExtension
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.sky.core.player.addon.common.ads.AdData

interface AdExtensionExtractor<T : AdExtension> {

    fun extractExtension(ad: Ad): T

    /**
     * Gives the same extension type as extractExtension, but is read from AdData instead of Ad.
     */
    fun extractAdDataExtension(ad: AdData): T
}
