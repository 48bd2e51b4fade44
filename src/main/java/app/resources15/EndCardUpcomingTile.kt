/*
 * Wraps an UpcomingLiveTile as a UtilityHolder for the end-card content builder.
 */
package app.resources15

import com.cylara.data.model.api.bff.items.UpcomingLiveTile

data class EndCardUpcomingTile(val upcomingLiveTile: UpcomingLiveTile) : UtilityHolder()
