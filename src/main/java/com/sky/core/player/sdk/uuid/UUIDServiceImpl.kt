package com.sky.core.player.sdk.uuid

/**
 * The core injector's [UUIDService].
 */
class UUIDServiceImpl : UUIDService
