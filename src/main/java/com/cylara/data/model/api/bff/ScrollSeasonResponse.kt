/*
 * Gson response wrapping one BffSection read from data.scrollFromSeason.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ScrollSeasonResponse : Serializable {
    @SerializedName("data")
    var data: ScrollSeasonData? = null
        /**
         * Private setter leaves Kotlin callers read-only; Gson writes the backing field by
         * reflection.
         */
        private set

    inner class ScrollSeasonData : Serializable {
        @SerializedName("scrollFromSeason")
        var section: BffSection? = null
            private set
    }
}
