package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to a shelf content query (featuredShowsSection): one section with its items.
 */
class ShelfContentResponse : Serializable {
    @SerializedName("data")
    var data: ShelfContentData? = null
        private set

    class ShelfContentData : Serializable {
        @SerializedName("featuredShowsSection")
        var section: BffSection? = null
            private set
    }
}
