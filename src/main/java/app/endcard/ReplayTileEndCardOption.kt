/*
 * Pairs a replay item with its alternate item, also forwarded to the sealed base.
 */
package app.endcard

import com.cylara.data.model.api.bff.EndCardAlternateItem
import replay.ReplayItem

@Suppress("unused")
data class ReplayTileEndCardOption(
    val replayItem: ReplayItem,
    override val endCardAlternateItem: EndCardAlternateItem,
) : EndCardOption(endCardAlternateItem)
