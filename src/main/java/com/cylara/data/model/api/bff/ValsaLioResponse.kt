package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to a paginated (continuous scroll) query: one section, the next page of a component.
 */
class ValsaLioResponse : Serializable {
    @SerializedName("data")
    var data: ValsaLioData? = null
        private set

    class ValsaLioData : Serializable {
        @SerializedName("paginatedComponent")
        var section: BffSection? = null
            private set
    }
}
