package app.resources15

import com.cylara.data.model.api.bff.SeriesTile

/**
 * Holds a series or movie tile for the end-card resolvers.
 */
data class EndCardMovieTile(val seriesTile: SeriesTile) : UtilityHolder()
