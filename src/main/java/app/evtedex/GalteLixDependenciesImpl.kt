/*
 * Implements GalteLixDependencies as a plain holder: the constructor stores the player, storage
 * and captions provider as read-only overridden properties, with no other logic.
 */
package app.evtedex

import app.component.GalteLixDependencies
import player.track.CaptionsInfoProvider
import player.track.PlayerGalteLix2
import player.track.GalteLixStorage

internal class GalteLixDependenciesImpl(
    override val playerGalteLix: PlayerGalteLix2,
    override val playerGalteLixStorage: GalteLixStorage,
    override val playerGalteLixInfoProvider: CaptionsInfoProvider
) : GalteLixDependencies
