package com.sky.core.player.sdk.debug.stats

/**
 * One sample of a debug statistic (CPU, memory, network, buffer health, ...).
 */
abstract class Data
