/*
 * Flattens the verification entries of each AdVerificationExtension in an extension list into
 * AdVerificationData, copying vendor, script URL and parameters; VastAdData's adVerificationData
 * getter calls it.
 */
@file:JvmName("VastAdDataKt")

package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.AdVerificationData
import com.sky.core.player.addon.common.metadata.AdVerification
import com.sky.core.player.addon.common.metadata.Extension

/**
 * Returns a list of AdVerificationData, if present.
 */
internal fun List<Extension>.getAdVerificationData(): List<AdVerificationData> {
    val adVerificationData = mutableListOf<AdVerificationData>()
    // Other extension types are skipped, and output keeps extension order, then each verification
    // list's order.
    filterIsInstance<Extension.AdVerificationExtension>().forEach { adExtension: Extension.AdVerificationExtension ->
        adExtension.verificationList.forEach { omData: AdVerification ->
            adVerificationData.add(
                AdVerificationData(
                    vendor = omData.vendor,
                    url = omData.javaScriptResource?.jsUrl,
                    params = omData.verificationParams,
                ),
            )
        }
    }
    // Empty when no extension carries verifications.
    return adVerificationData
}
