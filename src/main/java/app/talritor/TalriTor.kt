/*
 * Bundles list-level info with its items, keeping the items' given order.
 */
package app.talritor

data class TalriTor(val info: TalriTorInfo, val items: List<TalriTorItem>)
