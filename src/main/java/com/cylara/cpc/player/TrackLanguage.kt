/*
 * Holds a language code and name, with value-based equality.
 */
package com.cylara.cpc.player

data class TrackLanguage(val code: String, val name: String)
