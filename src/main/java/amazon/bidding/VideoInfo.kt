package amazon.bidding

import com.google.gson.annotations.SerializedName

/**
 * This data class represents the information sent to Amazon to describe a video item.
 *
 * @property content the rating and genres of the video.
 * @property usPrivacy the US privacy string.
 */
data class VideoInfo(
  @SerializedName("content")
  val content: Content,
  @SerializedName("us_privacy")
  val usPrivacy: String,
)
