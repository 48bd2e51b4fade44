/*
 * Adapts an upcoming live item to VodItem, reading tile fields once at construction with empty,
 * zero or false fallbacks. These include the short description, progress, live state and upcoming
 * badge. Identity follows the tile pid: id is its hash, hashCode uses it, and equals also compares
 * isAvailable. guid always returns an empty string.
 */
package app.video.analytics

import android.graphics.Color
import app.vod.VodItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

class UpcomingVodItem(
  val upcomingItem: UpcomingLiveItem,
) : VodItem {

  override val id: Long = (upcomingItem.tile?.pid ?: "").hashCode().toLong()

  val imageUrl: String = upcomingItem.tile?.image?.imageUrl ?: ""

  override val title: String = upcomingItem.tile?.title ?: ""

  private val secondaryTitle: String = upcomingItem.tile?.secondaryTitle ?: ""

  private val tertiaryTitle: String = ""

  override val summary: String = ""

  private val description: String = upcomingItem.tile?.shortDescription ?: ""

  private val accentColor: Int = Color.LTGRAY

  private val progress: Float = upcomingItem.tile?.getProgress() ?: 0f

  override val label: String = upcomingItem.tile?.upcomingBadge ?: ""

  override val status: String = ""

  override val url: String = ""

  override val thumbnail: String = ""

  override val author: String = ""

  override val isCompleted: Boolean = false

  val blackLogoUrl: String = ""

  val whiteLogoUrl: String = upcomingItem.tile?.whiteBrandLogo?.imageUrl ?: ""

  private val ariaLabel: String = upcomingItem.tile?.getAriaLabel() ?: ""

  /**
   * Set only for items that carry the "current" treatment, and compared in equals.
   */
  override val isAvailable: Boolean = upcomingItem.hasTreatment("current")

  override var isStarred: Boolean = false
    private set

  /**
   * Taken from the tile, so an upcoming item can report itself as live. With no tile it is false.
   */
  override val isLive: Boolean = upcomingItem.tile?.isLive() ?: false

  private val badgeText: String? = upcomingItem.tile?.liveBadge

  override var isPlayed: Boolean = false
    private set

  private val isAvailableFlag: Boolean = true

  override var isDownloadable: Boolean = false
    private set

  val isPlayable: Boolean = true

  val pid: String = upcomingItem.tile?.pid ?: ""

  override val guid: String
    get() = ""

  val brandTitle: String
    get() = upcomingItem.tile?.brandDisplayTitle ?: ""

  override val payload: Any
    get() = upcomingItem

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpcomingVodItem) return false
    val that = o
    // Two items with equal pid but different isAvailable are unequal yet share a hash code, which
    // the equals and hashCode contract allows.
    if (if (pid != that.pid) false else isAvailable == that.isAvailable) {
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    return pid.hashCode()
  }

  override fun toString(): String {
    return "VodItem(" +
        "pid=" + pid +
        ")"
  }
}
