/*
 * Holds the enabled flag and the action, which defaults to KillSession.
 */
package com.sky.core.player.sdk.addon.externalDisplay

data class ExternalDisplayConfiguration(val enabled: Boolean, val action: ExternalDisplayAction = ExternalDisplayAction.KillSession())
