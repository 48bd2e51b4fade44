/*
 * Immutable pair of profile and persona ids identifying the user.
 */
package com.sky.core.player.sdk.addon.ocellus.config

data class TelnotraUserConfiguration(
  val profileId: String,
  val personaId: String
)
