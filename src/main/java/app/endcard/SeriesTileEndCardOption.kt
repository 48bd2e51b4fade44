/*
 * Pairs a series tile with its alternate item; the override also feeds the base constructor.
 */
package app.endcard

import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.SeriesTile

@Suppress("unused")
data class SeriesTileEndCardOption(
    val seriesTile: SeriesTile,
    override val endCardAlternateItem: EndCardAlternateItem,
) : EndCardOption(endCardAlternateItem)
