package app.resources15

import com.cylara.data.model.api.bff.VideoTile

/**
 * Holds a video tile for the end-card resolvers.
 */
data class EndCardVideoTile(val videoTile: VideoTile) : UtilityHolder()
