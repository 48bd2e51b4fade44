/*
 * Models an item to play as either scheduled linear content or on-demand content.
 */
package com.cylara.cpc.player

/**
 * Being sealed, a when over Media can cover both subclasses without an else branch.
 */
sealed class Media {
    abstract val mediaId: String

    data class Linear(
        override val mediaId: String,
        val tmsId: String,
        val nextTmsId: String?,
        val startTime: Long,
        val endTime: Long,
        val actualStreamType: String? = null
    ) : Media()

    data class OnDemand(
        override val mediaId: String
    ) : Media()
}
