package image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// This class provides the information needed to display an image.
data class BasicImage(
  @SerializedName("path") val path: String? = null,
  @SerializedName("width") val width: Int? = null,
  @SerializedName("height") val height: Int? = null
) : Serializable {
  /** Aspect ratio, or 1.0 if it can't be computed. */
  fun getRatio(): Float {
    return if (width != null && height != null && height != 0) {
      // Width over height, e.g. 1920/1080 ≈ 1.78.
      width.toFloat() / height
    } else {
      1.0f
    }
  }
}
