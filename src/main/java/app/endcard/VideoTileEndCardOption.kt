/*
 * Pairs a video tile with its alternate item, which is also handed to the sealed base.
 */
package app.endcard

import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.VideoTile

data class VideoTileEndCardOption(
    val videoTile: VideoTile,
    override val endCardAlternateItem: EndCardAlternateItem
) : EndCardOption(endCardAlternateItem)
