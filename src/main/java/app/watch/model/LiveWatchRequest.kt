/*
 * Top-level Gson body, which holds one Data object under the JSON key data.
 */
package app.watch.model

import com.google.gson.annotations.SerializedName

data class LiveWatchRequest(
        @SerializedName("data") val data: Data,
)
