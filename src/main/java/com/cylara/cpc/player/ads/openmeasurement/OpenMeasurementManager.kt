package com.cylara.cpc.player.ads.openmeasurement

/**
 * Entry point wrapping the OMID SDK; initialize must come first, before any other call here.
 */
interface OpenMeasurementManager {

    /**
     * Initializes the OMID SDK.
     *
     * This means that all the other methods in this interface should only be called once this method
     * has been called.
     */
    fun initialize(partnerName: String, contentUrl: String)

    /**
     * Registers the given views as friendly obstructions with the OMID SDK.
     */
    fun attachFriendlyObstructions(friendlyViews: List<Any>)

}
