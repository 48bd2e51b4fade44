package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.sdk.addon.DisplayAddonsConfiguration

/**
 * Arguments used to set up the addon manager
 * @property addonManagerDelegate The delegate for the addon manager
 * @property displayAddonsConfiguration The display addons configuration
 * @property obfuscatedProfileIds Obfuscated profile ids by type
 * @property obfuscatedPersonaIds Obfuscated persona ids by type
 */
data class AddonManagerArgs(
    val addonManagerDelegate: AddonManagerDelegate?,
    val displayAddonsConfiguration: DisplayAddonsConfiguration?,
    val obfuscatedProfileIds: Map<ObfuscatedProfileId, String>,
    val obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String>
)
