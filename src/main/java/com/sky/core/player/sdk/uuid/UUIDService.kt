package com.sky.core.player.sdk.uuid

/**
 * The SDK's source of unique ids, bound in the core injector (no caller in the tree asks it for one).
 */
interface UUIDService
