/*
 * Receives a whole replacement list of tab items. `TabAdapter` implements it.
 */
package com.cylara.app.feature.adapters.section.linksselectablegroup

interface TabItemsSink {
    fun setItems(items: List<TabItem>)
}
