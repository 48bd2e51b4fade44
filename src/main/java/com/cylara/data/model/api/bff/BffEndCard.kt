package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * The end card tile that is fetched later ("LazyEndCard"): its data names the query and the
 * variables that fetch the real end card.
 */
class BffEndCard(
    @SerializedName("data")
    val lazyEndCardData: LazyComponentData? = null
) : Item() {

    override fun canEqual(other: Any?): Boolean = other is BffEndCard

    override fun equals(other: Any?): Boolean =
        other is BffEndCard && other.canEqual(this) && lazyEndCardData == other.lazyEndCardData

    override fun hashCode(): Int = lazyEndCardData?.hashCode() ?: 0
}
