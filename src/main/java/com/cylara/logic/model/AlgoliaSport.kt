/*
 * Holds a sport's nullable title and machine name, filled by Gson or Parceler.
 */
package com.cylara.logic.model

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
class AlgoliaSport(
    @SerializedName("machineName")
    var machineName: String? = null,
    @SerializedName("title")
    var title: String? = null
)
