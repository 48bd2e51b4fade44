/*
 * Closed set of singleton debug levels, each holding its string label in value.
 */
package com.cylara.cpc.core.nielsen

sealed class NielsenDevDebug(val value: String) {
    object INFO : NielsenDevDebug("INFO")
    object WARN : NielsenDevDebug("WARN")
    object ERROR : NielsenDevDebug("ERROR")
    object DEBUG : NielsenDevDebug("DEBUG")
    object NONE : NielsenDevDebug("")
}
