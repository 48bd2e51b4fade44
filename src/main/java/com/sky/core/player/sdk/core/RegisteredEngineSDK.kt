package com.sky.core.player.sdk.core

/**
 * What a registration of the pure player engine gives the app (see [ICoreSDK.registerPlayerEngine]).
 */
sealed interface RegisteredEngineSDK
