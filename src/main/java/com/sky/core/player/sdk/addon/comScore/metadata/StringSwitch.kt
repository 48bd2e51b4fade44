package com.sky.core.player.sdk.addon.comScore.metadata

/**
 * A comScore flag label's value: "1" for true, "0" for false (the complete-episode flag's unset
 * value is "0").
 */
internal fun Boolean.stringSwitch(): String = if (this) "1" else "0"
