package com.sky.core.player.sdk.core

import com.sky.core.player.sdk.di.CoreInjector

/**
 * The pure player engine's registration, on the injector that [CoreSDKImpl] made for it.
 */
internal class RegisteredEngineSDKImpl(internal val injector: CoreInjector) : RegisteredEngineSDK
