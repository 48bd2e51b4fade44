package com.sky.core.player.sdk.addon.di

import org.kodein.type.TypeReference

/**
 * Type capture for Int?, used to look up "BUFFER_LIMIT".
 */
class IntegerTypeReference() : TypeReference<Int?>()
