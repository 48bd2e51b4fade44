/*
 * Pairs each device class with the short group code string it carries.
 */
package com.solroria.main.ads.adapters

enum class NielsenDeviceGroup(val device: String) {
    PHONE("PHN"),
    TABLET("TAB"),
    TV("");
}
