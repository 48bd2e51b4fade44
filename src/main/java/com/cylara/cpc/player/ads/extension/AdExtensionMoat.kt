/*
 * Carries twenty-two string values as an immutable AdExtension with no logic of its own. Callers
 * read the values by property or by destructuring, and change them only through copy.
 */
package com.cylara.cpc.player.ads.extension

import com.cylara.cpc.player.ads.AdExtension

/**
 * Every field defaults to an empty string, so a caller can build one with named arguments for just
 * the values it has, and no field is ever null.
 */
data class AdExtensionMoat(
    val moatClientLevel1: String = "",
    val moatClientLevel2: String = "",
    val moatClientLevel3: String = "",
    val moatClientLevel4: String = "",
    val zMoatFWNID: String = "",
    val zMoatAFWNID: String = "",
    val zMoatIO: String = "",
    val zMoatEIO: String = "",
    val zMoatAUID: String = "",
    val zMoatSEID: String = "",
    val zMoatSite: String = "",
    val zMoatSection: String = "",
    val zMoatASID: String = "",
    val zMoatASCID: String = "",
    val zMoatRID: String = "",
    val zMoatDUR: String = "",
    val zMoatTPC: String = "",
    val zMoatFWPT: String = "",
    val zMoatProfile: String = "",
    val zMoatCPX: String = "",
    val zMoatTID: String = "",
    val zMoatEventCallbackURL: String = "",
) : AdExtension
