package com.sky.core.player.addon.common.metadata

/**
 * A VAST `<Extension>` of an ad, by its type attribute.
 */
sealed class Extension {
    /**
     * type="FreeWheel": the creative parameters and the programmatic ad id.
     */
    class FreewheelExtension : Extension() {
        val creativeParameterList: MutableList<CreativeParameter> = mutableListOf()
        var marketUnifiedAdIdParameter: MarketUnifiedAdIdParameter? = null
    }

    /**
     * type="AdVerifications": the Open Measurement verifications.
     */
    class AdVerificationExtension : Extension() {
        val verificationList: MutableList<AdVerification> = mutableListOf()
    }

    /**
     * Any other type; its content is not read.
     */
    class UnSupportedExtension : Extension()
}

/**
 * The first FreeWheel extension of the list, if any.
 */
fun List<Extension>.getFreewheelExtension(): Extension.FreewheelExtension? =
    filterIsInstance<Extension.FreewheelExtension>().firstOrNull()
