package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * The GraphQL __typename of a page's data block: which kind of page it describes. A typename not
 * listed here reads as null.
 */
enum class PageDataType {
    @SerializedName("MoviePageData") MOVIE,
    @SerializedName("VideoPageData") VIDEO
}
