/*
 * Holds the rating and genres that Gson writes into the VideoInfo JSON sent to Amazon.
 */
package amazon.bidding

import com.google.gson.annotations.SerializedName

data class Content(
  @SerializedName("rating")
  val rating: String,
  @SerializedName("genre")
  val genre: List<String>,
)
