package com.sky.core.player.sdk.addon.freewheel.service

import org.kodein.di.DI

/**
 * What a Freewheel interactor is built from: the container it takes its services from.
 */
data class FreewheelInteractorArgs(
    val kodein: DI
)
