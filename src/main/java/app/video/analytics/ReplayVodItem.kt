/*
 * Adapts a replay item to VodItem. Tile fields are copied once at construction with empty or false
 * fallbacks, and the other fields are fixed values. Identity rests on the tile pid: id is its
 * hash, hashCode uses it, and equals also requires the same isAvailable value. guid is always
 * empty, so it cannot tell replay items apart.
 */
package app.video.analytics

import android.graphics.Color
import app.vod.VodItem
import replay.ReplayItem

class ReplayVodItem(
  val replayItem: ReplayItem,
) : VodItem {

  override val id: Long = (replayItem.tile?.pid ?: "").hashCode().toLong()

  val imageUrl: String = replayItem.tile?.image?.imageUrl ?: ""

  override val title: String = replayItem.tile?.title ?: ""

  private val secondaryTitle: String = replayItem.tile?.secondaryTitle ?: ""

  private val tertiaryTitle: String = replayItem.tile?.tertiaryTitle ?: ""

  override val summary: String = ""

  private val description: String = ""

  private val accentColor: Int = Color.LTGRAY

  override val label: String = replayItem.tile?.labelBadge ?: ""

  override val status: String = ""

  override val url: String = ""

  override val thumbnail: String = ""

  override val author: String = ""

  override val isCompleted: Boolean = false

  val blackLogoUrl: String = ""

  val whiteLogoUrl: String = replayItem.tile?.whiteBrandLogo?.imageUrl ?: ""

  private val ariaLabel: String = replayItem.tile?.ariaLabel ?: ""

  /**
   * True only when the replay item has the "current" treatment. This value takes part in equality.
   */
  override val isAvailable: Boolean = replayItem.hasTreatment("current")

  override val isStarred: Boolean = replayItem.tile?.locked ?: false

  override var isLive: Boolean = false
    private set

  override var isPlayed: Boolean = false
    private set

  private val isAvailableFlag: Boolean = true

  override var isDownloadable: Boolean = false
    private set

  val isPlayable: Boolean = true

  val pid: String = replayItem.tile?.pid ?: ""

  override val guid: String
    get() = ""

  val brandTitle: String
    get() = replayItem.tile?.brandDisplayTitle ?: ""

  override val payload: Any
    get() = replayItem

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ReplayVodItem) return false
    val that = o
    // Equal only when both pid and isAvailable match. For example, same pid with one item current
    // and one not gives false, while hashCode still matches because it uses pid alone.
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
