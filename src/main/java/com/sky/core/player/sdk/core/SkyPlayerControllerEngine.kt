package com.sky.core.player.sdk.core

import com.sky.core.player.sdk.playerController.PlayerController

/**
 * The player controller that [PlayerControllerSDK.create] hands to the app, which starts its sessions on it.
 */
interface SkyPlayerControllerEngine : PlayerController
