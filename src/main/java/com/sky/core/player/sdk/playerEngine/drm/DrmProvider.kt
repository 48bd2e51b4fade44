/*
 * Contract for activating DRM for an OVP protection descriptor, reporting the outcome through a
 * completable, and for closing or resetting DRM afterwards.
 */
package com.sky.core.player.sdk.playerEngine.drm

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.emptyCompletable
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.exception.DrmError

internal interface DrmProvider {

    fun activate(
        protection: OVP.Protection,
        completable: Completable<Unit, DrmError> = emptyCompletable()
    )

    fun closeDrm()

    fun resetDrm()

}
