package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to a lazy shelf query (videosSection): the shelf section with its items.
 */
class LazyShelfSectionResponse : Serializable {
    @SerializedName("data")
    var data: LazyShelfSectionResponseData? = null
        private set

    class LazyShelfSectionResponseData : Serializable {
        @SerializedName("videosSection")
        var section: BffSection? = null
            private set
    }
}
