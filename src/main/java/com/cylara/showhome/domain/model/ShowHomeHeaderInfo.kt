/*
 * Read-only header contract of non-null text, count, paging and size values, so implementers must
 * supply every one.
 */
package com.cylara.showhome.domain.model

interface ShowHomeHeaderInfo {
    val heading: String
    val subheading: String
    val itemCount: Int
    val isLive: Boolean
    val statusLabel: String
    val width: Int
    val height: Int
    val title: String
    val pageIndex: Int
    val pageSize: Int
    val sortKey: String
    val totalCount: Int
    val color: String
    val maxItems: Int
}
