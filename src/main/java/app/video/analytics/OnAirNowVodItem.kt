/*
 * Adapts an on-air-now API item to VodItem so it can be handled with other video items. Tile
 * fields are copied once at construction, with empty-string or zero fallbacks. Most other fields
 * are fixed constants, and the item always reports itself as live. Identity comes from the tile's
 * v4ID, which feeds id, guid, equality and hashing.
 */
package app.video.analytics

import android.graphics.Color
import app.vod.VodItem
import com.cylara.data.model.api.bff.OnAirNowItem

class OnAirNowVodItem(
  val onAirNowItem: OnAirNowItem,
) : VodItem {

  /**
   * Derived from guid, which reads onAirNowItem directly, so it can be computed during
   * construction. Two items with the same v4ID share an id.
   */
  override val id: Long = guid.hashCode().toLong()

  val imageUrl: String = onAirNowItem.tile?.image?.imageUrl ?: ""

  override val title: String = onAirNowItem.tile?.title ?: ""

  private val secondaryTitle: String = onAirNowItem.tile?.secondaryTitle ?: ""

  private val tertiaryTitle: String = ""

  override val summary: String = ""

  private val description: String = ""

  private val accentColor: Int = Color.LTGRAY

  private val progress: Float = onAirNowItem.tile?.progress ?: 0f

  override val label: String = ""

  override val status: String = ""

  override val url: String = ""

  override val thumbnail: String = ""

  override val author: String = ""

  override val isCompleted: Boolean = false

  val blackLogoUrl: String = ""

  val whiteLogoUrl: String = onAirNowItem.tile?.whiteBrandLogo?.imageUrl ?: ""

  private val ariaLabel: String = onAirNowItem.tile?.ariaLabel ?: ""

  override var isAvailable: Boolean = false
    private set

  override var isStarred: Boolean = false
    private set

  override val isLive: Boolean = true

  private val badgeText: String? = onAirNowItem.tile?.badge

  override var isPlayed: Boolean = false
    private set

  private val isAvailableFlag: Boolean = true

  override var isDownloadable: Boolean = false
    private set

  val isPlayable: Boolean = true

  override val guid: String
    get() = onAirNowItem.tile.v4ID

  val brandTitle: String
    get() = onAirNowItem.tile?.brandDisplayTitle ?: ""

  override val payload: Any
    get() = onAirNowItem

  /**
   * Agrees with hashCode, since both depend on guid alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // two on-air-now items compare as equal when their guids match
    if (other !is OnAirNowVodItem) return false
    return guid == other.guid
  }

  override fun hashCode(): Int {
    return guid.hashCode()
  }

  override fun toString(): String {
    return "VodItem()"
  }
}
