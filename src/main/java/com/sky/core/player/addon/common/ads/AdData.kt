/*
 * Holds the metadata of a single ad and derives its programmatic ad id from its FreeWheel
 * extension, recomputing that id on every read rather than storing it.
 */
package com.sky.core.player.addon.common.ads

import com.sky.core.player.addon.common.metadata.BranelioData
import com.sky.core.player.addon.common.metadata.ConvivaAdInsights
import com.sky.core.player.addon.common.metadata.Extension
import com.sky.core.player.addon.common.metadata.HuluCCR
import com.sky.core.player.addon.common.metadata.getFreewheelExtension

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, including the
 * mutable status, so changing status changes equality and hash.
 */
data class AdData(
    val name: String?,
    val identifier: String,
    val advertiser: String?,
    val duration: Long,
    val system: String? = null,
    val streamUrl: String? = null,
    var status: AdStatus,
    val positionWithinAdBreak: AdPosition?,
    val streamFormat: String? = null,
    val clickUrl: String? = null,
    val skipOffset: Long? = null,
    val adTagUrl: String? = null,
    val creativeId: String? = null,
    val creativeAdId: String? = null,
    val adVerificationData: List<AdVerificationData> = emptyList(),
    val convivaAdInsights: ConvivaAdInsights? = null,
    val huluCCR: HuluCCR? = null,
    val extensions: List<Extension> = emptyList(),
    val branelioData: BranelioData? = null
) {
    /**
     * The MarketUnifiedAdId of a programmatic ad, from its FreeWheel extension.
     */
    val programmaticAdId: String?
        get() = extensions.getFreewheelExtension()?.marketUnifiedAdIdParameter?.value

    /**
     * Replaces the generated data-class toString and prints only identifiers, duration, the
     * derived programmaticAdId, Conviva insights and verification data, leaving out stream, click
     * and tag URLs.
     */
    override fun toString(): String {
        return "id=$identifier, name=$name, duration=$duration, creativeId=$creativeId, creativeAdId=$creativeAdId, " +
                "programmaticAdId=$programmaticAdId, convivaAdInsights=$convivaAdInsights, " +
                "adVerificationData=$adVerificationData"
    }
}
