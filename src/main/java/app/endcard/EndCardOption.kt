/*
 * Sealed root for end-card choices, each holding its alternate item.
 */
package app.endcard

import com.cylara.data.model.api.bff.EndCardAlternateItem

@Suppress("unused")
sealed class EndCardOption(open val endCardAlternateItem: EndCardAlternateItem)
