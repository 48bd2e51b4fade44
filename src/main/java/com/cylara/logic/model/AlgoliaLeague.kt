package com.cylara.logic.model

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * The league of a sports hit; the search reports its title with the hit's analytics.
 */
@Parcel
class AlgoliaLeague(
    @SerializedName("title")
    var title: String? = null
)
