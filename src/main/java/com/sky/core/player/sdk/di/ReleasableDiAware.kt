package com.sky.core.player.sdk.di

import org.kodein.di.DIAware

/**
 * An injector that its owner releases when it is done with it (the player controller releases its
 * player injector when its lifecycle is destroyed).
 */
interface ReleasableDiAware : DIAware {

    fun release()
}
