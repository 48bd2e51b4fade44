/*
 * Lists the SDK's propositions and maps each one onto the common addon configuration's proposition
 * type.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.factory.AppConfiguration

enum class Proposition(val value: String? = null) {
    Peacock,
    OneApp,
    SkyShowtime,
    ShowMax,
    Now,
    SkySportGlobal;

    internal fun toCommon() = when (this) {
        Peacock -> AppConfiguration.Proposition.Peacock
        OneApp -> AppConfiguration.Proposition.OneApp
        SkyShowtime -> AppConfiguration.Proposition.SkyShowtime
        ShowMax -> AppConfiguration.Proposition.ShowMax
        // Two entries map to one common value, so the common value cannot tell Now and
        // SkySportGlobal apart.
        Now, SkySportGlobal -> AppConfiguration.Proposition.Nowtv
    }
}
